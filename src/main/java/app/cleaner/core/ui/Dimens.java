package app.cleaner.core.ui;

import com.selmelor.bjgjercts.R;

/** Distances of the search bar's slide-in (from the anchor view to the bar's start). */
public final class Dimens {
    public static final int dimens_17 = R.dimen.dimens_17;
    public static final int dimens_96 = R.dimen.dimens_96;
}
