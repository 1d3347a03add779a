package app.info.json;

import java.lang.reflect.Type;

/**
 * Turns a parsed JSON value into an instance of the given type.
 */
public interface Deserializer {
    boolean supports(Class<?> clazz);

    /**
     * Returning null makes JsonDeserializer try the next registered deserializer.
     */
    Object deserialize(Object object, Type type);
}
