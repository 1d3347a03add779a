/*
 * Turns any object into a map keyed by field name, and fills a new instance from a JSON object by
 * reflection. It stops before Object, so Object's own fields are never touched. Field values
 * recurse through JsonSerializer.toSerializable and JsonDeserializer.deserialize, so nested beans
 * become nested maps and back. Because supports matches every type, this converter is last in both
 * registries and acts as their fallback.
 */
package app.info.json;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import org.json.alipay.JSONObject;

/**
 * Converts beans to sorted maps of their non-null fields and JSON objects back to beans,
 * walking up the class hierarchy. Reflection errors are rethrown unchanged.
 */
public final class BeanConverter implements Deserializer, Serializer {

    @Override
    public Object serialize(Object object) {
        try {
            // A TreeMap orders output keys alphabetically, not by declaration order. If a subclass
            // and a superclass both declare a field with one name, the superclass is visited
            // later, so its non-null value replaces the subclass's entry.
            Map<String, Object> serializerObject = new TreeMap<>();
            Class<?> clz = object.getClass();
            while (true) {
                Field[] fields = clz.getDeclaredFields();
                // The check comes after getDeclaredFields but before any use, so Object's fields
                // are never read.
                if (clz.equals(Object.class)) {
                    break;
                }
                if (fields != null && fields.length > 0) {
                    for (Field field : fields) {
                        Object fieldValue = null;
                        // this$0 is the synthetic field that holds a non-static inner class's
                        // enclosing instance. Skipping it keeps the outer object out of the map.
                        // Static fields are not filtered here.
                        if (field != null && object != null && !"this$0".equals(field.getName())) {
                            boolean accessFlag = field.isAccessible();
                            field.setAccessible(true);
                            Object innerObj = field.get(object);
                            if (innerObj != null) {
                                field.setAccessible(accessFlag);
                                fieldValue = JsonSerializer.toSerializable(innerObj);
                            }
                        }
                        // Null-valued fields are left out of the map entirely rather than written
                        // as JSON null.
                        if (fieldValue != null) {
                            serializerObject.put(field.getName(), fieldValue);
                        }
                    }
                }
                clz = clz.getSuperclass();
            }
            return serializerObject;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean supports(Class<?> type) {
        return true;
    }

    @Override
    public Object deserialize(Object object, Type type) {
        try {
            // Input other than a JSONObject returns null, so the registry tries its next
            // deserializer.
            if (object.getClass().equals(JSONObject.class)) {
                JSONObject jsonObject = (JSONObject) object;
                Class<?> clz = (Class<?>) type;
                // This needs an accessible no-argument constructor. Its reflective exceptions
                // leave through sneakyThrow.
                Object obj = clz.newInstance();
                while (!clz.equals(Object.class)) {
                    Field[] fields = clz.getDeclaredFields();
                    if (fields != null && fields.length > 0) {
                        for (Field field : fields) {
                            String fieldName = field.getName();
                            // The generic type carries type arguments. For example, a Set<Integer>
                            // field passes a ParameterizedType, and SetConverter then reads
                            // Integer as the element type.
                            Type fieldType = field.getGenericType();
                            // Static fields are never assigned, so class-level state is not
                            // overwritten from JSON.
                            if (jsonObject.b(fieldName) && !Modifier.isStatic(field.getModifiers())) {
                                field.setAccessible(true);
                                field.set(obj, JsonDeserializer.deserialize(jsonObject.a(fieldName), fieldType));
                            }
                        }
                    }
                    clz = clz.getSuperclass();
                }
                return obj;
            }
            return null;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /** Rethrows any throwable without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
