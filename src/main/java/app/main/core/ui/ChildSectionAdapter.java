package app.main.core.ui;

import com.selmelor.bjgjercts.R;

/** View ids the loading and confirm dialogs of app.ui.dialog5 look up. */
public final class ChildSectionAdapter {
    public static final int animationView = R.id.animationView;
    public static final int messageView = R.id.messageView;
    public static final int titleView = R.id.titleView;
    public static final int confirmButton = R.id.confirmButton;
    public static final int cancelButton = R.id.cancelButton;
}
