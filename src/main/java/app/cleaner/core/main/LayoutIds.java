package app.cleaner.core.main;

import com.selmelor.bjgjercts.R;

/** Layouts of the duplicate screen. */
public final class LayoutIds {
    public static final int sortPopup = R.layout.popup_sort;
}
