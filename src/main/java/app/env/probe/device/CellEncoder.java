/*
 * Reads the SIM and network operator codes from the Android telephony service, caches them in
 * static fields, and maps the first three characters of a code to a value from a static table
 * filled when the class loads. Reads go through readSimOperator and readNetworkOperator, which
 * call cacheOperators only while a field still holds its initial empty string. The getCached
 * methods never touch the telephony service, so they return an empty string until some earlier
 * read has filled the cache. The name and country methods pass a code to lookupOperator, while
 * hasSimCard queries the SIM state directly and bypasses the cache. All state is static and shared
 * by every caller in the process.
 */
package app.env.probe.device;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.common.StringDecoder;

import java.util.HashMap;
import java.util.Locale;

public class CellEncoder {

    /**
     * Decoded once during class initialisation and used only by hasCountryPrefix as a startsWith
     * test against the SIM operator code.
     */
    public static final String countryPrefix = StringDecoder.decode("");

    // Maps the first three digits of an operator code to a looked-up value
    public static final HashMap<String, String> operatorMap = new HashMap<>();
    /**
     * Written only by cacheOperators. The initial empty string is what lets readSimOperator
     * trigger the first telephony read. Once the field is set to null, neither read method queries
     * telephony for it again, and only a direct call to cacheOperators can refresh it.
     */
    public static String simOperator = "";
    /**
     * Follows the same three states as simOperator. Because cacheOperators writes both fields
     * together, a read triggered for either code refreshes the other one as well.
     */
    public static String networkOperator = "";

    /**
     * Goes through readSimOperator, so it may perform the first telephony read. It returns an
     * empty string for a missing or short code, null when the prefix is not in the table, and
     * otherwise the mapped value.
     */
    public static String getSimOperatorName(Context context) {
        String operatorCode = getSimOperator(context);
        return lookupOperator(context, operatorCode);
    }

    /**
     * Fetches the service through ContextUtil using a decoded service name and casts the result to
     * TelephonyManager. Both operator fields are then refreshed in one pass. Only the calls inside
     * the try are guarded; the service lookup and the cast above it are not.
     */
    public static void cacheOperators(Context context) {
        TelephonyManager manager = (TelephonyManager) ContextUtil.getAppSystemService(context, StringDecoder.decode(""));
        try {
            // If manager is null, the exception thrown here is swallowed by the catch and both
            // fields keep their previous values. With the initial empty strings still in place,
            // the next read method call retries.
            simOperator = manager.getSimOperator();
            // If this call throws, simOperator already holds the raw value from the line above and
            // skips the empty-to-null step below. For example, an empty SIM code would remain an
            // empty string instead of becoming null.
            networkOperator = manager.getNetworkOperator();
            // TextUtils.isEmpty treats null and an empty string alike. Both become null, which is
            // the marker the read methods use to stop retrying.
            if (TextUtils.isEmpty(simOperator)) {
                simOperator = null;
            }
            if (TextUtils.isEmpty(networkOperator)) {
                networkOperator = null;
            } else networkOperator.substring(0, 3);
        } catch (Exception exc) {}
    }

    /**
     * Delegates straight to readSimOperator, so it has the same caching behaviour and the same
     * possible null result on the first read.
     */
    public static String getSimOperator(Context context) {
        return readSimOperator(context);
    }

    /**
     * Asks the context directly for the service instead of going through ContextUtil, and neither
     * reads nor writes the cached fields.
     */
    public static boolean hasSimCard(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));

        try {
            // Any state other than SIM_STATE_ABSENT counts as present, including unknown or
            // not-ready states.
            return manager.getSimState() != TelephonyManager.SIM_STATE_ABSENT;
        } catch (IllegalStateException e) {
            // Both caught exception types are answered with true, so a state that cannot be read
            // is reported as a SIM being present. Exceptions of any other type propagate to the
            // caller.
            return true;
        } catch (SecurityException e) {
            return true;
        }
    }

    /**
     * Never queries telephony. It returns an empty string both when the code has not been read yet
     * and when it was read as absent, so callers cannot tell these two cases apart.
     */
    public static String getCachedSimOperator() {
        if (!TextUtils.isEmpty(simOperator)) return simOperator;
        else return "";
    }

    /**
     * Uses only the cached code, so it returns an empty string from lookupOperator if no read
     * method has run yet.
     */
    public static String getCachedSimOperatorName(Context context) {
        String operatorCode = getCachedSimOperator();
        return lookupOperator(context, operatorCode);
    }

    // A null cache means no operator is available; an empty one is filled on first read
    public static String readSimOperator(Context context) {
        // After a read has stored null, this returns an empty string without asking telephony
        // again.
        if (simOperator == null) {
            return "";
        }
        if (!TextUtils.isEmpty(simOperator)) return simOperator;
        else {
            // The service is queried only while the cache still holds its initial empty string.
            cacheOperators(context);
            // cacheOperators may have just set simOperator to null, so the call that performs the
            // first read can return null. Trace: telephony reports an empty string, cacheOperators
            // stores null, and this line returns null; the next call then stops at the null check
            // and returns an empty string. If cacheOperators failed before assigning, this returns
            // an empty string and the next call retries.
            return simOperator;
        }
    }

    /**
     * May trigger the first telephony read through readSimOperator.
     */
    public static boolean hasCountryPrefix(Context context) {
        String operator = readSimOperator(context);
        // This check also covers the null that readSimOperator can return on its first read, so
        // startsWith below is never called on null.
        if (isEmptyOrUnknown(operator)) return false;
        return operator.startsWith(countryPrefix);
    }

    /**
     * Performs the same table lookup as getNetworkOperatorName but uses only the cached network
     * code, never querying telephony.
     */
    public static String getCachedNetworkCountry(Context context) {
        String operatorCode = getCachedNetworkOperator();
        return lookupOperator(context, operatorCode);
    }

    /**
     * Mirrors readSimOperator for the network code, including the same null-on-first-read
     * behaviour after caching.
     */
    public static String readNetworkOperator(Context context) {
        if (networkOperator == null) {
            return "";
        }
        if (!TextUtils.isEmpty(networkOperator)) return networkOperator;
        else {
            // This call also overwrites simOperator with a fresh value.
            cacheOperators(context);
            return networkOperator;
        }
    }

    /**
     * Delegates straight to readNetworkOperator.
     */
    public static String getNetworkOperator(Context context) {
        return readNetworkOperator(context);
    }

    /**
     * Goes through readNetworkOperator, so this may perform the first read of both codes before
     * the table lookup.
     */
    public static String getNetworkOperatorName(Context context) {
        String operatorCode = getNetworkOperator(context);
        return lookupOperator(context, operatorCode);
    }

    /**
     * Never queries telephony. It returns an empty string for both the unread and the absent
     * state.
     */
    public static String getCachedNetworkOperator() {
        if (!TextUtils.isEmpty(networkOperator)) return networkOperator;
        else return "";
    }

    /**
     * The context parameter is not used in the body; the result depends only on the code and on
     * operatorMap.
     */
    public static String lookupOperator(Context context, String operatorCode) {
        // Guards both null and codes shorter than three characters, which the substring below
        // would reject with an exception.
        if (TextUtils.isEmpty(operatorCode) || operatorCode.length() < 3) return "";
        // Example: the code "31026" yields the key "310", while "12" was already turned into an
        // empty string by the guard above.
        String id = operatorCode.substring(0, 3);
        // HashMap.get returns null for an absent key, so callers receive one of three results: an
        // empty string for unusable input, null for an unknown prefix, or the mapped value.
        return operatorMap.get(id);
    }

    public static boolean isEmptyOrUnknown(String operator) {
        // Null and empty strings count as unknown. Any other value is lowercased with Locale.US,
        // so the case folding does not depend on the device locale, and is then tested for
        // containing a decoded marker string.
        if (operator == null) return true;
        else if (operator.equals("")) return true;
        else
            return operator.toLowerCase(Locale.US).contains(StringDecoder.decode(""));
    }

    static {

        // The static initialiser runs once when the class loads, before any method can read the
        // table, and decodes every key and value at that moment.
        operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
// HashMap.put replaces the value for a key that is already present, so if two entries decode to
// the same key, the later one wins.
operatorMap.put(StringDecoder.decode(""),StringDecoder.decode(""));
    }
}
