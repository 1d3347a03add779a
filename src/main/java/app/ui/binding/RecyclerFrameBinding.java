/*
 * Gives typed access to the frame and list of recycler_frame_layout, a view tree rooted in a
 * LinearLayout. inflate builds the tree and hands its root to bind. bind resolves frameLayout and
 * then recyclerView, and constructs the holder only after both are found, so a returned instance
 * has both references set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.ui.R;

public final class RecyclerFrameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerFrameBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no container to produce its LayoutParams and is
        // left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_frame_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerFrameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.frameLayout;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast, not looked up, so any root type other than LinearLayout fails here
            // with ClassCastException after both lookups have succeeded.
            return new RecyclerFrameBinding((LinearLayout) rootView, frameLayout, recyclerView);
        }
        // Reached only through a break, so id is the view that was absent. getResourceName turns
        // it into its package:type/name form, which ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("")
                .concat(missingId));
    }
}
