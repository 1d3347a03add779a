/*
 * Writes an enum constant as its name() and reads it back by that name.
 */
package app.info.json;

import java.lang.reflect.Type;

/**
 * Converts enum constants to and from their names.
 */
public final class EnumConverter implements Deserializer, Serializer {

    @Override
    public Object serialize(Object object) {
        return ((Enum) object).name();
    }

    @Override
    public boolean supports(Class<?> type) {
        return Enum.class.isAssignableFrom(type);
    }

    @Override
    public Object deserialize(Object object, Type type) {
        // valueOf throws IllegalArgumentException for a name the target enum lacks. toString lets
        // non-string JSON values be looked up by their text.
        return Enum.valueOf((Class) type, object.toString());
    }
}
