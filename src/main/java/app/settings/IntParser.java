/*
 * Parses decimal text into an IntValue, wrapped in a Guava Optional.
 */
package app.settings;

import com.google.common.base.Optional;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.common.StringDecoder;

public final class IntParser implements Parser<String, IntValue> {
    public static final IntParser INSTANCE = new IntParser();

    @Override
    public Optional<IntValue> parse(String from) {
        Intrinsics.checkNotNullParameter(from, StringDecoder.decode(""));
        Integer parsed = StringsKt.toIntOrNull(from);
        // toIntOrNull yields null for non-numeric or out-of-range text, which gives an absent
        // Optional. For example, "42" gives an IntValue of 42, while "3000000000" gives absent.
        Optional optional = Optional.fromNullable(parsed != null ? Values.ofInt(parsed) : null);
        Intrinsics.checkNotNullExpressionValue(optional, StringDecoder.decode(""));
        return optional;
     }
}
