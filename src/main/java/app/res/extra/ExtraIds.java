package app.res.extra;

import app.ui.R;

final public class ExtraIds {
    public static final int extraId;

    static {
        extraId = R.color.extra_id;
    }
}
