/*
 * Converts Java arrays into lists for serialization and rebuilds typed arrays from JSON arrays for
 * deserialization. Both directions recurse element by element through
 * JsonSerializer.toSerializable or JsonDeserializer.deserialize, so nested arrays and beans
 * convert in one pass.
 */
package app.info.json;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.JSONArray;

/**
 * Converts arrays to lists and JSON arrays back to typed arrays.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ArrayConverter implements Deserializer, Serializer {


    @Override
    public Object serialize(Object object) {
        // Accepts object and primitive arrays. Each element goes through the full serializer chain, so nested
        // arrays become nested lists.
        int length = Array.getLength(object);
        List<Object> result = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            result.add(JsonSerializer.toSerializable(Array.get(object, i)));
        }
        return result;
    }

    @Override
    public boolean supports(Class<?> type) {
        // Only array classes match. In both registries this converter sits just before
        // BeanConverter, which accepts every type, so arrays must be claimed here.
        return type.isArray();
    }

    @Override
    public Object deserialize(Object object, Type type) {
        // The check is on the exact class. Any other input returns null, so the registry moves on
        // to its next deserializer.
        if (object.getClass().equals(JSONArray.class)) {
            JSONArray array = (JSONArray) object;
            Type arrayType = type;
            if (arrayType instanceof GenericArrayType) {
                throw new IllegalArgumentException("Does not support generic array!");
            }
            Class<?> classType = (Class<?>) arrayType;
            Class<?> componentType = classType.getComponentType();
            int length = array.length();
            // For int[].class the component type is int, so a three-element JSON array yields an
            // int[3] whose elements Array.set unboxes.
            Object dataTmp = Array.newInstance(componentType, length);
            for (int i = 0; i < length; i++) {
                Array.set(dataTmp, i, JsonDeserializer.deserialize(array.a(i), componentType));
            }
            return dataTmp;
        }
        return null;
    }
}
