package lib.ui.anim.dialog.base;

import android.app.Dialog;
import android.content.Context;

/* Base of the app's themed dialogs (app.dialog3.TimedMessageDialog). */
public class AttributionContext extends Dialog {
    public AttributionContext(Context context, int themeResId) {
        super(context, themeResId);
    }
}
