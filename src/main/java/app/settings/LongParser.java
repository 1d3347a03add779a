/*
 * Parses decimal text into a LongValue, wrapped in a Guava Optional.
 */
package app.settings;

import com.google.common.base.Optional;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.common.StringDecoder;

public final class LongParser implements Parser<String, LongValue> {
   public static final LongParser INSTANCE = new LongParser();

   @Override
   public Optional<LongValue> parse(String from) {
      Intrinsics.checkNotNullParameter(from, StringDecoder.decode(""));
      Long parsed = StringsKt.toLongOrNull(from);
      // Text that is not a number or exceeds the long range, such as 9223372036854775808, yields
      // absent rather than throwing.
      Optional optional = Optional.fromNullable(parsed != null ? Values.ofLong(parsed) : null);
      Intrinsics.checkNotNullExpressionValue(optional, StringDecoder.decode(""));
      return optional;
   }
}
