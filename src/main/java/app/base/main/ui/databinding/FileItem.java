/*
 * Binds a text-only item layout to typed fields. inflate inflates the layout and hands its root to
 * bind, which finds four text views in order and builds the binding only if all exist. Otherwise
 * it throws with the missing id's name. The root and three of the labels become fields.
 */
package app.base.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.attribution.shim.IdResources;
import app.attribution.shim.ImageIds;
import app.common.StringDecoder;

public final class FileItem implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView label1;

    public final TextView label2;

    public final TextView label4;

    /**
     * label3 is required by bind and passed in, but it has no field.
     */
    public FileItem(ConstraintLayout root, TextView label1, TextView label2, TextView label3, TextView label4) {
        this.root = root;
        this.label1 = label1;
        this.label2 = label2;
        this.label4 = label4;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FileItem inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FileItem inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params, and attaching happens separately below when
        // asked for, so a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(IdResources.text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FileItem bind(View rootView) {
        // Holds the id of the most recent lookup. If label3 is missing, id is ImageIds.label3 when
        // the exception is built.
        int id;
        id = ImageIds.label1;
        TextView label1 = rootView.findViewById(id);
        if (label1 != null) {
            id = ImageIds.label2;
            TextView label2 = rootView.findViewById(id);
            if (label2 != null) {
                id = ImageIds.label3;
                TextView label3 = rootView.findViewById(id);
                if (label3 != null) {
                    id = ImageIds.label4;
                    TextView label4 = rootView.findViewById(id);
                    if (label4 != null) {
                        // ClassCastException results if the root view is not a ConstraintLayout.
                        return new FileItem((ConstraintLayout) rootView, label1, label2, label3, label4);
                    }
                }
            }
        }
        // Names the first required view that the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
