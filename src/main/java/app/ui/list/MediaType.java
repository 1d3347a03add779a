package app.ui.list;

import com.selmelor.bjgjercts.R;

/** The theme the bottom dialogs (app.prompt2.BottomDialog) open with. */
public final class MediaType {
    public static final int activity = R.style.DialogTheme;
}
