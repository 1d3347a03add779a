/*
 * Exposes the component's default style resource id under a local name.
 */
package app.clipboard.dialog;

import com.selmelor.bjgjercts.R;

public final class StyleIds {
    public static final int defaultStyle = R.style.ComponentCenterStyle;
}
