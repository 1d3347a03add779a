/*
 * Validates and normalizes single key/value entries of Android Bundles for events. Keys carrying a
 * decoded type suffix are checked against their value's type, and the value is re-stored under the
 * key without that suffix. Over-long strings are cut down to a short marker. sanitize and
 * checkValue are the two chains: each first checks the key, then normalizes the entry, then
 * applies length limits. Rejected entries are passed to ReportSender.report and the method returns
 * false, except a key over 60 characters, which throws ConfigException. The class holds no fields,
 * so the only shared state is the Bundle or list the caller passes in.
 */
package app.bundle;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;

import app.cache.util.store.NetworkUtils;
import app.channel2.ReportSender;

import app.common.StringDecoder;

import exceptions.ConfigException;

@SuppressLint("LongLogTag")
public class BundleSanitizer {

    /**
     * Any Number subtype counts, for example an Integer 5 or a Double 2.5, as do String and
     * Boolean; every other type is rejected.
     */
    public static boolean isSupportedValue(Object value) {
        if (value instanceof Number) {
            return true;
        }
        if (value instanceof String) {
            return true;
        }
        if (value instanceof Boolean) {
            return true;
        }
        // A null value also ends here, since instanceof is false for null.
        return false;
    }

    /**
     * Normalizes the entry, then shortens string values longer than 1024 characters
     * and reports them.
     */
    public static boolean sanitizeString(
            String eventName,
            String bundleKey,
            Object value,
            Bundle modifiableEventContent,
            Bundle eventMetaData) {
        // sanitizeEntry runs first and may already have removed bundleKey and stored the value
        // under the stripped key; if it rejects the entry, the length check is skipped.
        if (!sanitizeEntry(eventName, bundleKey, value, modifiableEventContent, eventMetaData)) {
            return false;
        }
        if (value instanceof String) {
            String strVal = (String) value;
            int valLength = strVal.length();
            // The limit is strict: a 1024-character string is kept as is, and a 1025-character one
            // is shortened. Because the length is over 1024, substring(0, 50) cannot go out of
            // range.
            if (valLength > 1024) {
                ReportSender.report(
                        eventName,
                        bundleKey,
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""));
                // sanitizeEntry may have moved the value to the key without its suffix
                String key = modifiableEventContent.containsKey(bundleKey)
                        ? bundleKey
                        : bundleKey.substring(0, bundleKey.length() - StringDecoder.decode("").length());
                // The replacement is the first 50 characters, then three decoded pieces, then the
                // original length. For example, a 2000-character value becomes its first 50
                // characters, followed by those pieces, ending in "2000".
                modifiableEventContent.putString(
                        key,
                        strVal.substring(0, 50)
                                + StringDecoder.decode("")
                                + StringDecoder.decode("")
                                + StringDecoder.decode("")
                                + valLength);
            }
        }
        return true;
    }

    /**
     * Reports an empty key and returns false; throws if the key is longer than 60 characters.
     */
    public static boolean isValidKey(String eventName, String key, Object value, String reason) {
        // TextUtils.isEmpty is true for both null and "", so a null key is reported and rejected
        // here rather than failing later on a key method call.
        if (TextUtils.isEmpty(key)) {
            ReportSender.report(
                    eventName, key, StringDecoder.decode(""), StringDecoder.decode(""), reason);
            return false;
        }
        int keyLength = key.length();
        // A key of exactly 60 characters passes; 61 throws.
        if (keyLength > 60) {
            // The exception is not caught in this class, so it escapes through checkValue and
            // sanitize to their callers instead of giving a false result.
            throw new ConfigException(
                    eventName
                            + StringDecoder.decode("")
                            + key
                            + StringDecoder.decode("")
                            + "60"
                            + StringDecoder.decode("")
                            + keyLength);
        }
        return true;
    }

    /**
     * Entry point for a plain Bundle entry: the key check comes first, so an empty key is rejected
     * before any Bundle change, and an over-long key throws before any change.
     */
    public static boolean checkValue(
            String tag,
            int count,
            String key,
            Object value,
            Bundle metaData,
            boolean parseFromBundle) {
        // The decoded string is passed as the reason that isValidKey hands to the report for an
        // empty key.
        if (!isValidKey(tag, key, value, StringDecoder.decode(""))) {
            return false;
        }
        if (!checkStringLength(tag, count, key, value, metaData, parseFromBundle)) {
            return false;
        }
        return true;
    }

    public static boolean checkStringLength(
            String eventName,
            int count,
            String bundleKey,
            Object bundleValue,
            Bundle bundle,
            boolean parseFromBundle) {
        // A null value passes this check so that sanitizeSimpleEntry can store a null string. Any
        // other unsupported type, such as a nested Bundle, is rejected here without a report.
        if (bundleValue != null && !isSupportedValue(bundleValue)) {
            return false;
        }
        // On success for a suffixed key, the value now sits under the stripped key and bundleKey
        // has been removed.
        if (!sanitizeSimpleEntry(eventName, count, bundleKey, bundleValue, bundle)) {
            return false;
        }
        if (bundleValue instanceof String) {
            String value = (String) bundleValue;
            int len = value.length();

            // The length limit is 10240 when parsing from a bundle, 1024 otherwise
            if (parseFromBundle) {
                if (len > 10240) {
                    ReportSender.report(
                            eventName,
                            bundleKey,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    // Unlike sanitizeString, the target key is always the stripped key, so
                    // bundleKey must be at least as long as the decoded suffix, or substring
                    // throws StringIndexOutOfBoundsException.
                    String key = bundleKey.substring(
                            0, bundleKey.length() - StringDecoder.decode("").length());
                    // This overwrites the full string that sanitizeSimpleEntry stored under the
                    // same key. For example, with parseFromBundle true, a 12000-character value
                    // becomes 50 characters, the decoded pieces and "12000".
                    bundle.putString(
                            key,
                            value.substring(0, 50)
                                    + StringDecoder.decode("")
                                    + StringDecoder.decode("")
                                    + StringDecoder.decode("")
                                    + len);
                }
            } else {
                // Same strict limit as sanitizeString: 1024 characters are kept, 1025 are
                // shortened.
                if (len > 1024) {
                    ReportSender.report(
                            eventName,
                            bundleKey,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    String key = bundleKey.substring(
                            0, bundleKey.length() - StringDecoder.decode("").length());
                    bundle.putString(
                            key,
                            value.substring(0, 50)
                                    + StringDecoder.decode("")
                                    + StringDecoder.decode("")
                                    + StringDecoder.decode("")
                                    + len);
                }
            }
        }
        return true;
    }

    /**
     * Re-stores a value whose key ends with a type suffix under the key without that
     * suffix, if the value has the matching type; otherwise reports it and returns false.
     */
    public static boolean sanitizeSimpleEntry(
            String eventName,
            int count,
            String bundleKey,
            Object bundleValue,
            Bundle bundle) {
        // Branches are tested in order and the first match wins. A key matching the decoded prefix
        // is accepted unchanged, with no type check and no Bundle change.
        if (bundleKey.startsWith(StringDecoder.decode(""))) {
            return true;
        } else if (bundleKey.endsWith(StringDecoder.decode(""))) {
            if (NetworkUtils.isString(bundleValue)) {
                // The original key is removed before the put because the new key differs from it;
                // without the remove, both keys would stay in the Bundle.
                bundle.remove(bundleKey);
                bundle.putString(
                        bundleKey.substring(
                                0, bundleKey.length() - StringDecoder.decode("").length()),
                        (String) bundleValue);
                return true;
            } else if (bundleValue == null) {
                bundle.remove(bundleKey);
                bundle.putString(
                        bundleKey.substring(
                                0, bundleKey.length() - StringDecoder.decode("").length()),
                        null);
                return true;
            } else {
                // A non-null value that fails NetworkUtils.isString is reported and left in place
                // under its original key.
                ReportSender.report(
                        eventName,
                        bundleKey,
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""));
                return false;
            }
        } else if (bundleKey.endsWith(StringDecoder.decode(""))) {
            if (NetworkUtils.isIntegral(bundleValue)) {
                bundle.remove(bundleKey);
                // The boxed type picks the put method, so an Integer stays an int and a Long stays
                // a long under the stripped key.
                if (bundleValue instanceof Integer) {
                    bundle.putInt(
                            bundleKey.substring(
                                    0, bundleKey.length() - StringDecoder.decode("").length()),
                            ((Integer) bundleValue).intValue());
                } else if (bundleValue instanceof Long) {
                    bundle.putLong(
                            bundleKey.substring(
                                    0, bundleKey.length() - StringDecoder.decode("").length()),
                            ((Long) bundleValue).longValue());
                }
                return true;
            }
            ReportSender.report(
                    eventName,
                    bundleKey,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return false;
        } else if (bundleKey.endsWith(StringDecoder.decode(""))) {
            if (NetworkUtils.isFloatingPoint(bundleValue)) {
                bundle.remove(bundleKey);
                // Double and Float are each stored with their own put method, so the stored type
                // follows the boxed type.
                if (bundleValue instanceof Double) {
                    bundle.putDouble(
                            bundleKey.substring(
                                    0, bundleKey.length() - StringDecoder.decode("").length()),
                            ((Double) bundleValue).doubleValue());
                } else if (bundleValue instanceof Float) {
                    bundle.putFloat(
                            bundleKey.substring(
                                    0, bundleKey.length() - StringDecoder.decode("").length()),
                            ((Float) bundleValue).floatValue());
                }
                return true;
            }
            ReportSender.report(
                    eventName,
                    bundleKey,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return false;
        } else if (bundleKey.endsWith(StringDecoder.decode(""))) {
            if (NetworkUtils.isBoolean(bundleValue)) {
                bundle.remove(bundleKey);
                bundle.putBoolean(
                        bundleKey.substring(
                                0, bundleKey.length() - StringDecoder.decode("").length()),
                        ((Boolean) bundleValue).booleanValue());
                return true;
            }
            ReportSender.report(
                    eventName,
                    bundleKey,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return false;
        }
        // A key that matches neither the prefix nor any suffix is reported and rejected, and the
        // Bundle is left untouched.
        ReportSender.report(
                eventName,
                bundleKey,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""));
        return false;
    }

    /**
     * Like sanitizeSimpleEntry, but also converts a string list taken from the meta data
     * into a JSON array string.
     */
    public static boolean sanitizeEntry(
            String eventName,
            String bundleKey,
            Object bundleValue,
            Bundle modifiableEventContent,
            Bundle eventMetaData) {
        // Same branch order and remove-then-put rules as sanitizeSimpleEntry, applied to
        // modifiableEventContent, with one extra branch for string lists.
        if (bundleKey.startsWith(StringDecoder.decode(""))) {
            return true;
        } else if (bundleKey.endsWith(StringDecoder.decode(""))) {
            if (NetworkUtils.isString(bundleValue)) {
                modifiableEventContent.remove(bundleKey);
                modifiableEventContent.putString(
                        bundleKey.substring(
                                0, bundleKey.length() - StringDecoder.decode("").length()),
                        (String) bundleValue);
                return true;
            } else if (bundleValue == null) {
                modifiableEventContent.remove(bundleKey);
                modifiableEventContent.putString(
                        bundleKey.substring(
                                0, bundleKey.length() - StringDecoder.decode("").length()),
                        null);
                return true;
            } else {
                ReportSender.report(
                        eventName,
                        bundleKey,
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""));
                return false;
            }
        } else if (bundleKey.endsWith(StringDecoder.decode(""))) {
            if (NetworkUtils.isIntegral(bundleValue)) {
                modifiableEventContent.remove(bundleKey);
                if (bundleValue instanceof Integer) {
                    modifiableEventContent.putInt(
                            bundleKey.substring(
                                    0, bundleKey.length() - StringDecoder.decode("").length()),
                            ((Integer) bundleValue).intValue());
                } else if (bundleValue instanceof Long) {
                    modifiableEventContent.putLong(
                            bundleKey.substring(
                                    0, bundleKey.length() - StringDecoder.decode("").length()),
                            ((Long) bundleValue).longValue());
                }
                return true;
            }
            ReportSender.report(
                    eventName,
                    bundleKey,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return false;
        } else if (bundleKey.endsWith(StringDecoder.decode(""))) {
            if (NetworkUtils.isFloatingPoint(bundleValue)) {
                modifiableEventContent.remove(bundleKey);
                if (bundleValue instanceof Double) {
                    modifiableEventContent.putDouble(
                            bundleKey.substring(
                                    0, bundleKey.length() - StringDecoder.decode("").length()),
                            ((Double) bundleValue).doubleValue());
                } else if (bundleValue instanceof Float) {
                    modifiableEventContent.putFloat(
                            bundleKey.substring(
                                    0, bundleKey.length() - StringDecoder.decode("").length()),
                            ((Float) bundleValue).floatValue());
                }
                return true;
            }
            ReportSender.report(
                    eventName,
                    bundleKey,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return false;
        } else if (bundleKey.endsWith(StringDecoder.decode(""))) {
            if (NetworkUtils.isBoolean(bundleValue)) {
                modifiableEventContent.remove(bundleKey);
                modifiableEventContent.putBoolean(
                        bundleKey.substring(
                                0, bundleKey.length() - StringDecoder.decode("").length()),
                        ((Boolean) bundleValue).booleanValue());
                return true;
            }
            ReportSender.report(
                    eventName,
                    bundleKey,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return false;
        } else if (bundleKey.endsWith(StringDecoder.decode(""))) {
            // The list is read from eventMetaData by the same key, not from bundleValue;
            // bundleValue only decides below whether the list is accepted.
            List<String> bundleVals =
                    eventMetaData.getStringArrayList(bundleKey);
            JSONArray tempJson = new JSONArray();
            // No list in the meta data gives a null string under the stripped key, whatever
            // bundleValue holds.
            if (bundleVals == null) {
                modifiableEventContent.remove(bundleKey);
                modifiableEventContent.putString(
                        bundleKey.substring(
                                0, bundleKey.length() - StringDecoder.decode("").length()),
                        null);
                return true;
            }
            for (int index = 0; index < bundleVals.size(); index++) {
                String value = bundleVals.get(index);
                // trimListItem may replace the item in the list, so the item is read again with
                // get(index) instead of using value. Null items are left out of the array; for
                // example, ["a", null, "b"] becomes the JSON text ["a","b"].
                if (trimListItem(eventName, bundleKey, index, value, bundleVals)) {
                    tempJson.put(bundleVals.get(index));
                }
            }
            // The array is built before this type check, so list items are trimmed and reported
            // even when the entry is then rejected.
            if (NetworkUtils.isStringArray(bundleValue)) {
                modifiableEventContent.remove(bundleKey);
                modifiableEventContent.putString(
                        bundleKey.substring(
                                0, bundleKey.length() - StringDecoder.decode("").length()),
                        tempJson.toString());
                return true;
            } else if (bundleValue == null) {
                modifiableEventContent.remove(bundleKey);
                modifiableEventContent.putString(
                        bundleKey.substring(
                                0, bundleKey.length() - StringDecoder.decode("").length()),
                        null);
                return true;
            }
            // A bundleValue that is neither a string array nor null is reported. The array built
            // above is dropped, and bundleKey stays in the Bundle.
            ReportSender.report(
                    eventName,
                    bundleKey,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return false;
        }
        ReportSender.report(
                eventName,
                bundleKey,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""));
        return false;
    }

    /**
     * Reports a null item and returns false; shortens an item longer than 1024
     * characters in place in the list.
     */
    public static boolean trimListItem(
            String tag,
            String key,
            int index,
            String item,
            List<String> eventContentList) {
        // A null item is reported and returns false, which tells sanitizeEntry to leave it out of
        // the JSON array.
        if (item == null) {
            ReportSender.report(
                    tag,
                    key,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return false;
        }
        int valueSize = item.length();
        // Items of 1024 characters or fewer are returned unchanged; only 1025 and longer are
        // shortened.
        if (valueSize > 1024) {
            ReportSender.report(
                    tag,
                    key,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            // The list is changed in place, so eventContentList must be mutable. The shortened
            // form matches the Bundle values: 50 characters, three decoded pieces and the original
            // length.
            eventContentList.set(
                    index,
                    item.substring(0, 50)
                            + StringDecoder.decode("")
                            + StringDecoder.decode("")
                            + StringDecoder.decode("")
                            + valueSize);
        }
        // Both an unchanged item and a shortened one give true, so the caller adds either to its
        // array.
        return true;
    }

    /**
     * Entry point for event content that has separate meta data; only this chain can turn a string
     * list from eventMetaData into JSON text.
     */
    public static boolean sanitize(
            String eventName,
            String bundleKey,
            Object bundleValue,
            Bundle modifiableEventContent,
            Bundle eventMetaData) {
        // The key check comes first, so an empty key leaves modifiableEventContent untouched, and
        // a key over 60 characters throws before any change.
        if (!isValidKey(eventName, bundleKey, bundleValue, StringDecoder.decode(""))) {
            return false;
        }
        // sanitizeString runs the type normalization and then the 1024-character limit. Its result
        // becomes the result of the whole chain.
        if (!sanitizeString(
                eventName, bundleKey, bundleValue, modifiableEventContent, eventMetaData)) {
            return false;
        }
        return true;
    }
}
