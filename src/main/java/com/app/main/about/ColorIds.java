package com.app.main.about;

import com.selmelor.bjgjercts.R;

/** Tab title colours of the tab host: selected and unselected. */
public final class ColorIds {
    public static final int colorPrimary = R.color.tab_text_selected;
    public static final int colorSecondary = R.color.tab_text_normal;

    private ColorIds() {
    }
}
