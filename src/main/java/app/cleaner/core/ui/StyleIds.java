package app.cleaner.core.ui;

import com.selmelor.bjgjercts.R;

/** Dialog theme of the WeChat detail screen's delete progress. */
public final class StyleIds {
    public static final int SU2_dialog = R.style.LoadingDialogTheme;
}
