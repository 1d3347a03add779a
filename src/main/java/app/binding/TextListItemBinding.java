/*
 * Wraps the message_dialog layout: a RelativeLayout root with four TextViews used as title,
 * message and two buttons. Its single inflate builds the tree without a parent and stores the
 * views straight from findViewById, with no check for missing ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selmelor.bjgjercts.R;

/** Binding of the message dialog (written: MessageDialogFragment names it, the tree lacks it). */
public final class TextListItemBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final TextView titleView;
    public final TextView messageView;
    public final TextView confirmButton;
    public final TextView cancelButton;

    public TextListItemBinding(RelativeLayout rootView, TextView titleView, TextView messageView, TextView confirmButton, TextView cancelButton) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.messageView = messageView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static TextListItemBinding inflate(LayoutInflater inflater) {
        // With a null parent the root comes back unattached; the caller adds getRoot where it
        // belongs.
        View view = inflater.inflate(R.layout.message_dialog, null, false);
        // A ClassCastException here means the layout's root is not a RelativeLayout.
        return new TextListItemBinding((RelativeLayout) view, view.findViewById(R.id.titleView), view.findViewById(R.id.messageView),
                view.findViewById(R.id.confirmButton), view.findViewById(R.id.cancelButton));
    }
}
