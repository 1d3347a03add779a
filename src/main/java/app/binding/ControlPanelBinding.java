/*
 * View binding for the control_panel layout. inflate builds the view tree, and bind looks up the
 * confirm and cancel buttons. bind fails at once when either button is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.selmelor.bjgjercts.R;

/** Binding of the permission prompt (PromptDialog): its confirm and cancel buttons. */
public final class ControlPanelBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button confirmButton;
    public final Button cancelButton;

    public ControlPanelBinding(LinearLayout rootView, Button confirmButton, Button cancelButton) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ControlPanelBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ControlPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false, so the root is added to the parent below only when
        // asked. If attachToParent is true but parent is null, the addView call below throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.control_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ControlPanelBinding bind(View root) {
        Button confirmButton = root.findViewById(R.id.confirmButton);
        Button cancelButton = root.findViewById(R.id.cancelButton);
        // Both buttons are required. The exception names the first missing id, checking confirm
        // before cancel: if only cancelButton is absent, it names that one.
        if (confirmButton == null || cancelButton == null) {
            int id = confirmButton == null ? R.id.confirmButton : R.id.cancelButton;
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The root view must be a LinearLayout, or this cast throws ClassCastException.
        return new ControlPanelBinding((LinearLayout) root, confirmButton, cancelButton);
    }
}
