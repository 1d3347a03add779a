/*
 * Immutable string wrapper with value-based equality, used as a parsed preference value.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

public final class StringValue implements ChildSectionAdapter<String> {
    public final String value;

    public StringValue(String value) {
        // This null check is what lets hashCode and equals use the field without guarding it.
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StringValue)) {
            return false;
        } else {
            StringValue that = (StringValue) other;
            // areEqual compares contents with equals, so two distinct strings with the same
            // characters match.
            return Intrinsics.areEqual(this.value, that.value);
        }
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        String prefix = StringDecoder.decode("");
        return prefix + this.value + ")";
    }

    public String getValue() {
        return this.value;
    }
}
