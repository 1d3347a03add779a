/*
 * Wraps a dialog layout whose RelativeLayout root must contain two buttons and four text views:
 * title, message, subtitle and footer. bind checks all six in a fixed order, buttons first, and
 * builds the binding only when every one is found. The binding exposes the root and the two
 * buttons. The inflate overloads create the layout and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.about.LayoutIds;
import app.about.ResourceIds;
import app.common.StringDecoder;

public final class DialogButtonsBinding implements ViewBinding {

    public final RelativeLayout rootView;
    public final Button okButton;
    public final Button cancelButton;

    public DialogButtonsBinding(RelativeLayout rootView, Button okButton, Button cancelButton, TextView title, TextView message, TextView subtitle, TextView footer) {
        this.rootView = rootView;
        this.okButton = okButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static DialogButtonsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating with attachToRoot false and calling addView afterwards lets the parent supply
     * layout params without the inflater attaching the view. attachToParent true therefore needs a
     * non-null viewGroup.
     */
    public static DialogButtonsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(LayoutIds.LAYOUT_DIALOG_BUTTONS, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static DialogButtonsBinding bind(View view) {
        int resourceId = ResourceIds.okButton;
        Button okButton = view.findViewById(resourceId);
        if (okButton != null) {
            resourceId = ResourceIds.cancelButton;
            Button cancelButton = view.findViewById(resourceId);
            if (cancelButton != null) {
                // A layout that lacks any of the four text views throws here, even when both
                // buttons exist.
                resourceId = ResourceIds.titleText;
                TextView title = view.findViewById(resourceId);
                if (title != null) {
                    resourceId = ResourceIds.messageText;
                    TextView message = view.findViewById(resourceId);
                    if (message != null) {
                        resourceId = ResourceIds.subtitleText;
                        TextView subtitle = view.findViewById(resourceId);
                        if (subtitle != null) {
                            resourceId = ResourceIds.footerText;
                            TextView footer = view.findViewById(resourceId);
                            if (footer != null) {
                                return new DialogButtonsBinding((RelativeLayout)view, okButton, cancelButton, title, message, subtitle, footer);
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as one lookup returns null. resourceId then still holds that id, so
        // getResourceName reports which child was absent, and the decoded prefix is put in front
        // of it.
        throw new NullPointerException(StringDecoder.decode("").concat(view.getResources().getResourceName(resourceId)));
    }
}
