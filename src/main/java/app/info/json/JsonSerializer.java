/*
 * Converts an object graph to JSON text in two stages. First, toSerializable uses the first
 * matching serializer to reduce the graph to simple values, lists and maps. Then toJsonString
 * wraps that result in a JSONArray or JSONObject. Converters call back into toSerializable for
 * nested values, so registry order decides which converter claims each type.
 */
package app.info.json;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.alipay.JSONArray;
import org.json.alipay.JSONObject;

import app.sdk.core.info.util.TypeUtils;

/**
 * Converts objects to JSON text using the first registered serializer that
 * supports the object's class and returns a non-null value.
 */
public final class JsonSerializer {
    /**
     * Order matters. BeanConverter matches every class and always returns a map, so any serializer
     * added after it would never be reached.
     */
    public static List<Serializer> serializers = new ArrayList<>();

    static {
        serializers.add(new IdentityConverter());
        serializers.add(new EnumConverter());
        serializers.add(new DateConverter());
        serializers.add(new CollectionConverter());
        serializers.add(new MapConverter());
        serializers.add(new ArrayConverter());
        serializers.add(new BeanConverter());
    }

    public static String toJsonString(Object object) {
        if (object == null) {
            return null;
        }
        Object serialized = toSerializable(object);
        if (TypeUtils.isSimpleType(serialized.getClass())) {
            // A simple value becomes a quoted JSON string of its toString. For example, the
            // integer 5 becomes the text "5" with its quotes.
            return JSONObject.quote(serialized.toString());
        } else if (Collection.class.isAssignableFrom(serialized.getClass())) {
            // ArrayConverter's result is an ArrayList, which satisfies this cast.
            List<Object> array = (List<Object>) serialized;
            return new JSONArray(array).toString();
        } else if (Map.class.isAssignableFrom(serialized.getClass())) {
            // BeanConverter's result is a TreeMap with String keys.
            Map<String, Object> map = (Map<String, Object>) serialized;
            return new JSONObject(map).toString();
        } else {
            throw new IllegalArgumentException("Unsupported Class : " + serialized.getClass());
        }
    }

    public static Object toSerializable(Object object) {
        if (object == null) {
            return null;
        }
        for (Serializer serializer : serializers) {
            if (serializer.supports(object.getClass())) {
                Object result = serializer.serialize(object);
                // A null result moves on to the next serializer instead of ending the search.
                if (result != null) {
                    return result;
                }
            }
        }
        // This is reached only when no registered serializer returned a non-null value.
        throw new IllegalArgumentException("Unsupported Class : " + object.getClass());
    }
}
