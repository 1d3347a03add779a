/*
 * Wraps any string as a StringValue; parsing never fails for non-null input.
 */
package app.settings;

import com.google.common.base.Optional;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

public final class StringParser implements Parser<String, StringValue> {
    public static final StringParser INSTANCE = new StringParser();

    @Override
    public Optional<StringValue> parse(String from) {
        Intrinsics.checkNotNullParameter(from, StringDecoder.decode(""));
        // Optional.of is used because Values.ofString always returns an instance, so the result is
        // always present.
        Optional optional = Optional.of(Values.ofString(from));
        Intrinsics.checkNotNullExpressionValue(optional, StringDecoder.decode(""));
        return optional;
     }
}
