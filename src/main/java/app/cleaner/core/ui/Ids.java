/*
 * Holds the four view ids the search bar's code looks up inside its inflated layout.
 */
package app.cleaner.core.ui;

import com.selmelor.bjgjercts.R;

/** Views of the search bar (layout search_bar). */
public final class Ids {
    public static final int back_icon = R.id.back_icon;
    public static final int etSearch = R.id.etSearch;
    public static final int lottie_animation_view = R.id.lottie_animation_view;
    public static final int magnifying_glass = R.id.magnifying_glass;
}
