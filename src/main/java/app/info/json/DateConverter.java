/*
 * Writes a Date, or any subclass of Date, as its epoch-millisecond long, and rebuilds a Date from
 * that long.
 */
package app.info.json;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Converts dates to and from epoch milliseconds.
 */
public final class DateConverter implements Deserializer, Serializer {

    @Override
    public Object serialize(Object object) {
        return ((Date) object).getTime();
    }

    @Override
    public boolean supports(Class<?> type) {
        return Date.class.isAssignableFrom(type);
    }

    @Override
    public Object deserialize(Object object, Type type) {
        // The JSON value must already be a Long. The result is a plain Date even when the target
        // type is a subclass.
        return new Date((Long) object);
    }
}
