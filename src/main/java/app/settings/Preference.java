/*
 * Binds a key to a default value and a parser. Subclasses supply lookup, which fetches the raw
 * string for a key, and get turns that string into a typed value. toString reports the key, the
 * current raw value and the default.
 */
package app.settings;

import com.google.common.base.MoreObjects;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

public abstract class Preference<ValueType extends ChildSectionAdapter<?>> {
    public final String key;
    public final ValueType defaultValue;
    public final Parser<String, ValueType> parser;

    /**
     * All three arguments must be non-null; a null throws before any field is set.
     */
    public Preference(String key, ValueType defaultValue, Parser<String, ValueType> parser) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(defaultValue, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(parser, StringDecoder.decode(""));

        this.key = key;
        this.defaultValue = defaultValue;
        this.parser = parser;
    }

    // Falls back to the default when the key is absent or its value cannot be parsed.
    public final ValueType get() {
        String raw = this.lookup(this.key);
        Object result;
        if (raw == null) {
            result = this.defaultValue;
        } else {
            // A parse that yields absent also returns the default. For example, with IntParser and
            // a default of 5, a stored "abc" gives 5.
            Object parsed = this.parser.parse(raw).or(this.defaultValue);
            Intrinsics.checkNotNullExpressionValue(parsed, StringDecoder.decode(""));
            result = parsed;
        }

        return (ValueType) result;
    }

    public abstract String lookup(String name);

    @Override
    public String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper((Object)this);
        String label = StringDecoder.decode("");
        helper.add(label, this.key);
        label = StringDecoder.decode("");
        // Calls lookup again, so the string reflects the value stored now, not at construction.
        String current = this.lookup(this.key);
        helper.add(label, current);
        label = StringDecoder.decode("");
        helper.add(label, this.defaultValue);
        String text = helper.toString();
        Intrinsics.checkNotNullExpressionValue(text, StringDecoder.decode(""));
        return text;
    }
}
