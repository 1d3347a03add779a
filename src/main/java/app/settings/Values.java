/*
 * Static factories that build the int, long and string value wrappers. Only the string form checks
 * its argument for null, since the other two take primitives.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

public final class Values {
   public static final LongValue ofLong(long value) {
      return new LongValue(value);
   }

   public static final StringValue ofString(String value) {
     Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
     return new StringValue(value);
   }

   public static final IntValue ofInt(int value) {
     return new IntValue(value);
   }
}
