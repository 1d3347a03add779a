package app.cleaner.core.ui;

import com.selmelor.bjgjercts.R;

/** Picture the search bar shows before its animation plays. */
public final class Drawables {
    public static final int image_2 = R.drawable.ic_search;
}
