/*
 * Binds the dialog layout's child views to typed fields so callers skip repeated lookups. inflate
 * builds the layout, optionally attaches it, then hands it to bind. bind finds each required child
 * by id in a fixed order. The binding is constructed only when all five are found; otherwise the
 * first missing view's resource name goes into a NullPointerException message.
 */
package app.startup3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.common.StringDecoder;
import app.startup3.IconIds;
import app.startup3.LayoutIds;

public final class DialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView hint;

    public DialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
                          @NonNull CheckBox checkBox, @NonNull RelativeLayout empty, @NonNull RecyclerView list,
                          @NonNull TextView hint) {
        this.root = rootView;
        this.button = button;
        this.checkBox = checkBox;
        this.list = list;
        this.hint = hint;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogBinding bind(@NonNull View view) {
        int id = IconIds.iconClose;
        Button button = view.findViewById(id);
        if (button != null) {
            id = IconIds.iconCheckAll;
            CheckBox checkBox = view.findViewById(id);

            if (checkBox != null) {
                id = IconIds.iconEmpty;
                RelativeLayout empty = view.findViewById(id);

                if (empty != null) {
                    id = IconIds.iconList;
                    RecyclerView list = view.findViewById(id);

                    if (list != null) {
                        id = IconIds.iconHint;
                        TextView hint = view.findViewById(id);

                        if (hint != null) {
                            // The root view must itself be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            return new DialogBinding((ConstraintLayout) view,
                                    button,
                                    checkBox,
                                    empty,
                                    list,
                                    hint
                            );
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup fails, and id still holds that lookup's id. For
        // example, if button and checkBox resolve but the RelativeLayout does not, the resource
        // name of IconIds.iconEmpty is reported.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("") + missingId);
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root instead of parent, while a
        // non-null parent still supplies its layout params. parent must be non-null when
        // attachToParent is true, or addView throws NullPointerException.
        View view = inflater.inflate(LayoutIds.layoutDialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return DialogBinding.bind(view);
    }
}
