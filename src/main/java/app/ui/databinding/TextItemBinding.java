/*
 * Holds the delete-count dialog's root layout and its message, cancel and confirm views, each
 * found once at inflation, so callers reach them as fields instead of looking them up again.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selmelor.bjgjercts.R;

/** Binding of the delete-count dialog (written: com.galtavel.cleaner.app.dialog.AppContextHolder names it, the tree lacks it). */
public final class TextItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView message;
    public final TextView cancelButton;
    public final TextView confirmButton;

    public TextItemBinding(LinearLayout rootView, TextView message, TextView cancelButton, TextView confirmButton) {
        this.rootView = rootView;
        this.message = message;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached to anything and gets no layout params
     * from a container; whoever shows it must attach it. The cast assumes the layout's root is a
     * LinearLayout, and an id missing from the layout leaves that field null.
     */
    public static TextItemBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.delete_count_dialog, null, false);
        return new TextItemBinding((LinearLayout) view, view.findViewById(R.id.message),
                view.findViewById(R.id.cancelButton), view.findViewById(R.id.confirmButton));
    }
}
