/*
 * Gives direct references to the views of R.layout.dialog_layout, so callers avoid repeated
 * lookups. The inflate overloads build the view tree, attach it to a parent only on request, and
 * pass the root to bind. bind looks up seven child ids in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.ui.R;

/**
 * The fields are final and set once in the constructor, so a binding stays tied to the tree it was
 * bound to; a new tree needs a new binding.
 */
public final class DialogBinding implements ViewBinding {
    @NonNull
    public final Button deleteButton;

    @NonNull
    public final CheckBox selectAllCheckBox;

    @NonNull
    public final ImageView cancelButton;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    public DialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button imageId05,
            @NonNull CheckBox imageId29, @NonNull ImageView imageId09,
            @NonNull RelativeLayout imageId27, @NonNull RelativeLayout imageId28,
            @NonNull RecyclerView imageId14, @NonNull TextView imageId02) {
        this.root = rootView;
        this.deleteButton = imageId05;
        this.selectAllCheckBox = imageId29;
        this.cancelButton = imageId09;
        this.recyclerView = imageId14;
        this.messageText = imageId02;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with false lets the inflater take layout params from the parent. The
        // returned view stays the layout's own root rather than the parent, and that root is what
        // bind needs.
        View root = inflater.inflate(R.layout.dialog_layout, parent, false);
        if (attachToParent) {
            // Attaching is done here by hand, so a caller passing attachToParent as true must also
            // supply a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup fails it still holds the missing id. For
        // example, if the check box is absent, id equals R.id.imageId_29 when control reaches the
        // throw.
        int id = R.id.imageId_05;
        Button imageId05 = rootView.findViewById(id);
        if (imageId05 != null) {
            id = R.id.imageId_29;
            CheckBox imageId29 = rootView.findViewById(id);
            if (imageId29 != null) {
                id = R.id.imageId_09;
                ImageView imageId09 = rootView.findViewById(id);
                if (imageId09 != null) {
                    id = R.id.imageId_27;
                    RelativeLayout imageId27 = rootView.findViewById(id);
                    if (imageId27 != null) {
                        id = R.id.imageId_28;
                        RelativeLayout imageId28 = rootView.findViewById(id);
                        if (imageId28 != null) {
                            id = R.id.imageId_14;
                            RecyclerView imageId14 = rootView.findViewById(id);
                            if (imageId14 != null) {
                                id = R.id.imageId_02;
                                TextView imageId02 = rootView.findViewById(id);
                                if (imageId02 != null) {
                                    // The cast requires the root to be a ConstraintLayout; any
                                    // other root type raises ClassCastException.
                                    return new DialogBinding((ConstraintLayout) rootView, imageId05,
                                            imageId29, imageId09, imageId27, imageId28, imageId14,
                                            imageId02);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a null lookup. getResourceName turns the saved id into its
        // full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        String errorStr = StringDecoder.decode("");
        throw new NullPointerException(errorStr.concat(resourceName));
    }
}
