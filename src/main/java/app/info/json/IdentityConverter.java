/*
 * Returns values unchanged in both directions. It is first in both registries, so types accepted
 * by TypeUtils.isSimpleType are settled here before the other converters are asked.
 */
package app.info.json;

import java.lang.reflect.Type;

import app.sdk.core.info.util.TypeUtils;

/**
 * Passes simple values through unchanged.
 */
public final class IdentityConverter implements Deserializer, Serializer {


    @Override
    public Object serialize(Object object) {
        return object;
    }

    @Override
    public boolean supports(Class<?> type) {
        return TypeUtils.isSimpleType(type);
    }

    @Override
    public Object deserialize(Object object, Type type) {
        return object;
    }
}
