/*
 * Re-exports the generated resource ids for the corner views under stable names, so code in this
 * package can reference them without importing the app's R class.
 */
package app.clipboard.dialog;

import com.selmelor.bjgjercts.R;

public final class CornerIds {
    public static final int cornerBottom = R.id.cornerBottom;

    public static final int cornerAll = R.id.cornerAll;

    public static final int cornerTop = R.id.cornerTop;

    public static final int cornerTopLeft = R.id.cornerTopLeft;

    public static final int cornerTopRight = R.id.cornerTopRight;

    public static final int cornerBottomLeft = R.id.cornerBottomLeft;

    public static final int cornerBottomRight = R.id.cornerBottomRight;
}
