package app.bundle;

import android.os.Bundle;

import java.util.ArrayList;

import app.cache.util.store.NetworkUtils;

/**
 * The value types an event carries: text, flags, whole and decimal numbers and lists. Events and
 * collected statistics hold only these.
 */
public final class PromptUtils {
    private PromptUtils() {
    }

    public static boolean isSupported(Object value) {
        return NetworkUtils.isString(value) || NetworkUtils.isBoolean(value) || NetworkUtils.isInteger(value)
                || NetworkUtils.isFloatingPoint(value) || NetworkUtils.isArrayList(value);
    }

    /** An event is reported when it has an id and each of its values is of a type it can carry. */
    public static boolean shouldReport(int eventId, Bundle params) {
        if (eventId == 0) {
            return false;
        }
        if (params != null) {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (value != null && !isSupported(value)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Puts the value into target under its type; values of other types are left out. */
    @SuppressWarnings("unchecked")
    public static void copyEntry(String key, Object value, Bundle target, Bundle source) {
        if (NetworkUtils.isString(value)) {
            target.putString(key, (String) value);
        } else if (NetworkUtils.isBoolean(value)) {
            target.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            target.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            target.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            target.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            target.putDouble(key, (Double) value);
        } else if (NetworkUtils.isArrayList(value)) {
            target.putSerializable(key, (ArrayList<Object>) value);
        }
    }
}
