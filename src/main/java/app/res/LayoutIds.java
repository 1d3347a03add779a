package app.res;

import com.selmelor.bjgjercts.R;

public final class LayoutIds {
    public static final int layoutId;

    static {
        layoutId = R.layout.layout_id;
    }
}
