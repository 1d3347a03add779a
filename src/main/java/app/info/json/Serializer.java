package app.info.json;

/**
 * Turns an object into a JSON-compatible value.
 */
public interface Serializer {
    /**
     * Returning null lets the next registered serializer try.
     */
    Object serialize(Object object);

    boolean supports(Class<?> clazz);
}
