package app.res;

import app.ui.R;

public final class LayoutIds {
    public static final int layoutId;

    static {
        layoutId = R.layout.layout_id;
    }
}
