package app.sdk.core.info.util;

/**
 * Type checks of the JSON converters (app.info.json).
 */
public final class TypeUtils {
    private TypeUtils() {
    }

    /**
     * True for the types a JSON value holds as they are: primitives, their boxes, numbers and
     * strings.
     */
    public static boolean isSimpleType(Class<?> type) {
        return type.isPrimitive() || String.class.equals(type) || Boolean.class.equals(type)
                || Character.class.equals(type) || Number.class.isAssignableFrom(type);
    }
}
