package app.info.json;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.JSONArray;
import org.json.alipay.JSONObject;

import app.sdk.core.info.util.TypeUtils;

/**
 * Builds typed values from JSON using the first registered deserializer that
 * supports the target type and returns a non-null value.
 */
public final class JsonDeserializer {
    /**
     * IdentityConverter comes first and BeanConverter last as the catch-all. SetConverter is
     * reached only when CollectionConverter declines or returns null.
     */
    public static List<Deserializer> deserializers = new ArrayList<>();

    static {
        deserializers.add(new IdentityConverter());
        deserializers.add(new EnumConverter());
        deserializers.add(new DateConverter());
        deserializers.add(new CollectionConverter());
        deserializers.add(new SetConverter());
        deserializers.add(new MapConverter());
        deserializers.add(new ArrayConverter());
        deserializers.add(new BeanConverter());
    }

    @SuppressWarnings("unchecked")
    public static final <T> T deserialize(final Object object, final Type type) {
        for (Deserializer deserializer : deserializers) {
            // The support check uses the class from TypeUtils.themeAttrs, while deserialize
            // receives the full type with its generic arguments.
            if (deserializer.supports(TypeUtils.themeAttrs(type))) {
                T result = (T) deserializer.deserialize(object, type);
                if (result != null) {
                    return result;
                }
            }
        }
        // Null when no deserializer produced a value.
        return null;
    }

    /**
     * Parses bracketed text as a JSON array, braced text as a JSON object,
     * and passes any other text on as a plain string.
     */
    public static final Object parse(String source, final Type type) {
        // Null or empty text gives null without consulting any deserializer.
        if (source == null || source.length() == 0) {
            return null;
        }
        source = source.trim();
        Object obj = null;
        // Only the outer characters are checked. "[1,2]" becomes a JSONArray, while "abc" stays a
        // String for the deserializers.
        if (source.startsWith("[") && source.endsWith("]")) {
            obj = new JSONArray(source);
        } else if (source.startsWith("{") && source.endsWith("}")) {
            obj = new JSONObject(source);
        } else {
            obj = source;
        }
        return deserialize(obj, type);
    }
}
