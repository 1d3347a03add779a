package app.ui.layout;

import com.selmelor.bjgjercts.R;

/** Colours of the WeChat clean screens. */
public final class ResourceIdTableD {
    public static final int statusBarColor = R.color.delete_status_bar;
}
