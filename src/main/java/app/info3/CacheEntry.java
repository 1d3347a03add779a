/*
 * Immutable holder pairing a string key and value with an enabled flag and a timestamp. Equality,
 * hashing and text form all use these four fields. The constructor rejects a null key or value
 * through Kotlin's intrinsic checks, so equals and hashCode call methods on both without null
 * guards.
 */
package app.info3;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

public final class CacheEntry {

    public final boolean enabled;
    public final String key;
    public final long timestamp;
    public final String value;

    public CacheEntry(String key, boolean enabled, long timestamp, String value) {
        // The null check runs before any field is assigned, so the constructor throws without
        // storing anything.
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
        this.key = key;
        this.enabled = enabled;
        this.timestamp = timestamp;
        this.value = value;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheEntry)) {
            return false;
        }
        CacheEntry other = (CacheEntry) obj;
        // Fields are compared in the order key, enabled, timestamp, value, stopping at the first
        // mismatch; entries are equal only when all four match.
        return !Intrinsics.areEqual(this.key, other.key) ? false : this.enabled != other.enabled ? false : this.timestamp != other.timestamp ? false : Intrinsics.areEqual(this.value, other.value);
    }

    public int hashCode() {
        int result = this.key.hashCode();
        int result2 = result * 31;
        int result3 = this.enabled ? 1 : 0;
        if (result3 != 0) {
            result3 = 1;
        }
        // Each field is folded in as h = h * 31 + fieldHash, in the same order equals compares
        // them, with enabled counting as 1 or 0, so equal entries always hash alike.
        return ((((result2 + result3) * 31) + Long.hashCode(this.timestamp)) * 31) + this.value.hashCode();
    }

    public String toString() {
        String prefix = StringDecoder.decode("");
        String middle = StringDecoder.decode("");
        String suffix = StringDecoder.decode("");
        String end = StringDecoder.decode("");
        // Decoded label pieces sit between the four fields, and a closing parenthesis ends the
        // text.
        return prefix + this.key + middle + this.enabled + suffix + this.timestamp + end + this.value + ")";
    }
}
