/*
 * Rounds any Number to a fixed count of decimal places and returns it as a BigDecimal or a plain
 * string. The five-argument overloads replace arguments with defaults chosen by bits in a mask,
 * then delegate to the three-argument forms.
 */
package app.files.opener;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.common.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class NumberRounder {
  public static final String formatRounded(Number $this$formatRounded, int scale, RoundingMode mode) {
    Intrinsics.checkNotNullParameter($this$formatRounded, StringDecoder.decode(""));
    Intrinsics.checkNotNullParameter(mode, StringDecoder.decode(""));
    // toPlainString avoids the exponent notation that stripTrailingZeros can produce: 100 at scale
    // 2 becomes 1E+2 but prints as 100.
    String str = round($this$formatRounded, scale, mode).toPlainString();
    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
    return str;
  }

  public static final BigDecimal round(Number $this$round, int scale, RoundingMode roundingMode) {
    Intrinsics.checkNotNullParameter($this$round, StringDecoder.decode(""));
    Intrinsics.checkNotNullParameter(roundingMode, StringDecoder.decode(""));
    // Going through toString keeps a Double's decimal text, so 0.1 stays 0.1 instead of its binary
    // expansion. NaN or infinity makes the BigDecimal constructor throw NumberFormatException. For
    // example, 1.2399 at scale 2 with DOWN gives 1.23, and 1.50 ends as 1.5.
    BigDecimal stripTrailingZeros = new BigDecimal($this$round.toString()).setScale(scale, roundingMode).stripTrailingZeros();
    Intrinsics.checkNotNullExpressionValue(stripTrailingZeros, StringDecoder.decode(""));
    return stripTrailingZeros;
  }

  // Bit 1 of defaults selects scale 2, bit 2 selects RoundingMode.DOWN.
  public static BigDecimal round(Number $this$round, int scale, RoundingMode roundingMode, int defaults, Object marker) {
    if ((defaults & 1) != 0) {
        scale = 2;
    }
    if ((defaults & 2) != 0) {
        roundingMode = RoundingMode.DOWN;
    }
    return round($this$round, scale, roundingMode);
  }

  // Bit 1 of defaults selects scale 2, bit 2 selects RoundingMode.DOWN.
  public static String formatRounded(Number $this$formatRounded, int scale, RoundingMode roundingMode, int defaults, Object marker) {
    if ((defaults & 1) != 0) {
        scale = 2;
    }
    if ((defaults & 2) != 0) {
        roundingMode = RoundingMode.DOWN;
    }
    return formatRounded($this$formatRounded, scale, roundingMode);
  }
}
