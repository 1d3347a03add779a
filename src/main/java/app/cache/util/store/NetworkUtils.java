/*
 * Helpers for copying Bundle entries and for classifying boxed values by their runtime type.
 */
package app.cache.util.store;

import android.os.Bundle;

import java.util.ArrayList;

import app.common.StringDecoder;
import app.bundle.PromptUtils;

public class NetworkUtils {
    static {
        StringDecoder.decode("PAA=");
        StringDecoder.decode("PAg=");
        StringDecoder.decode("PA4=");
        StringDecoder.decode("PB8=");
        StringDecoder.decode("PB8E");
    }

    /**
     * Iterates the destination's keys, not the source's, and passes each key, its current
     * destination value and both bundles to PromptUtils.copyEntry; keys present only in src are
     * never visited here.
     */
    public static void copyBundle(Bundle src, Bundle dst) {
        for (String key : dst.keySet()) {
            PromptUtils.copyEntry(key, dst.get(key), src, dst);
        }
    }

    public static boolean isArrayList(Object o) {
        if (o instanceof ArrayList) {
            return true;
        }
        return false;
    }

    public static void report(int level, String msg) {
    }

    /**
     * instanceof is false for null, so each of these checks returns false for a null argument.
     */
    public static boolean isString(Object obj) {
        if (obj instanceof String) {
            return true;
        }
        return false;
    }

    public static boolean isBoolean(Object obj) {
        if (obj instanceof Boolean) {
            return true;
        }
        return false;
    }

    /**
     * Only Double and Float count; other Number types such as BigDecimal return false.
     */
    public static boolean isFloatingPoint(Object obj) {
        if (obj instanceof Double || obj instanceof Float) {
            return true;
        }
        return false;
    }

    /**
     * Only Integer and Long count; Short and Byte return false, so callers handling those need a
     * separate check.
     */
    public static boolean isInteger(Object obj) {
        if (obj instanceof Integer || obj instanceof Long) {
            return true;
        }
        return false;
    }
}
