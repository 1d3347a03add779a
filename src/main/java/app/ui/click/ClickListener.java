package app.ui.click;

import android.view.View;

/** A click handler written as a class, for the dialogs' buttons. */
public abstract class ClickListener implements View.OnClickListener {
    @Override
    public abstract void onClick(View view);
}
