/*
 * Binds relative_text_layout, whose RelativeLayout root holds a StatusImageView and a TextView.
 * Callers either use one of the inflate overloads or pass an already inflated root to bind. Both
 * paths end in bind, which checks statusImage before textView and throws on the first one that is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import defPackage.StatusImageView;

import app.common.StringDecoder;
import app.ui.R;

public final class RelativeTextBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final StatusImageView statusImage;

    @NonNull
    public final TextView textView;

    public RelativeTextBinding(@NonNull RelativeLayout rootView,
            @NonNull StatusImageView statusImage, @NonNull TextView textView) {
        this.rootView = rootView;
        this.statusImage = statusImage;
        this.textView = textView;
    }

    /**
     * Narrows the View return type of ViewBinding to RelativeLayout, so callers get the concrete
     * root without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativeTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then adding the root by hand means the returned
        // View is always the layout root, even when a parent is supplied.
        View root = inflater.inflate(R.layout.relative_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.statusImage;
            StatusImageView statusImage = rootView.findViewById(id);
            if (statusImage == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // rootView itself is cast rather than searched, so the view passed to bind must be the
            // layout's RelativeLayout root and not a child or wrapper of it.
            return new RelativeTextBinding((RelativeLayout) rootView, statusImage, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("")
                .concat(missingId));
    }
}
