package app.main.core.ui;

import com.selmelor.bjgjercts.R;

/** The theme app.ui.dialog5.ConfirmDialog opens with. */
public final class Strings2 {
    public static final int dialogTheme = R.style.DialogTheme;
}
