/*
 * Converts between dp and pixels with the context's display density, and checks for API level 30
 * or later.
 */
package app.files.opener;

import android.content.Context;
import android.os.Build;

import app.common.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class DensityConverter {
  public static final DensityConverter INSTANCE = new DensityConverter();

  public final int dpToPx(Context $this$dpToPx, float dp) {
    Intrinsics.checkNotNullParameter($this$dpToPx, StringDecoder.decode(""));
    // Adding 0.5 before the int cast rounds to nearest for non-negative results. For example,
    // density 2.625 and 10 dp give 26.25 + 0.5, which truncates to 26.
    return (int) ((((float) $this$dpToPx.getResources().getDisplayMetrics().density) * dp) + 0.5f);
  }

  public final int pxToDp(Context $this$pxToDp, float px) {
    Intrinsics.checkNotNullParameter($this$pxToDp, StringDecoder.decode(""));
    return (int) ((px / ((float) $this$pxToDp.getResources().getDisplayMetrics().density)) + 0.5f);
  }

  public final boolean isApi30OrHigher() {
    return Build.VERSION.SDK_INT >= 30;
  }
}
