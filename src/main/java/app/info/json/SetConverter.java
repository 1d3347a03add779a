/*
 * Builds sets from JSON arrays, deserializing each element through the registry with the set's
 * declared element type. It is only a deserializer.
 */
package app.info.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.json.alipay.JSONArray;

/**
 * Builds a {@link HashSet} from a JSON array.
 */
public final class SetConverter implements Deserializer {
    @Override
    public boolean supports(Class<?> type) {
        return Set.class.isAssignableFrom(type);
    }

    @Override
    public Object deserialize(Object object, Type type) {
        if (object.getClass().equals(JSONArray.class)) {
            JSONArray array = (JSONArray) object;
            // The result is a HashSet whatever Set type is requested. Its iteration order need not
            // match the JSON order.
            Collection<Object> dataTmp = new HashSet<>();
            Type valueType = Object.class;
            // With a raw Set the element type stays Object. With Set<Integer> each element is
            // deserialized as Integer, and duplicates collapse, so [1,1,2] yields two elements.
            if (type instanceof ParameterizedType) {
                valueType = ((ParameterizedType) type).getActualTypeArguments()[0];
            }
            for (int i = 0; i < array.length(); i++) {
                dataTmp.add(JsonDeserializer.deserialize(array.a(i), valueType));
            }
            return dataTmp;
        }
        return null;
    }
}
