/*
 * Gives typed access to the frame, empty-state view and list inside empty_recycler_layout, whose
 * root is a LinearLayout. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each child by id and builds the holder only when all three are found. If one is
 * missing it throws, so a returned instance never carries a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIEmptyView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.ui.R;

public final class EmptyRecyclerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final QMUIEmptyView emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the views exactly as given and does no lookup or check; only the bind path checks
     * that each view exists.
     */
    public EmptyRecyclerBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout frameLayout, @NonNull QMUIEmptyView emptyView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from parent while still
        // returning the layout root rather than parent. Adding the root afterwards keeps bind
        // working on that root. With attachToParent true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.empty_recycler_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyRecyclerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out while id still holds the id just tried, so the throw below
        // names the first missing view in lookup order: frameLayout, then emptyView, then
        // recyclerView.
        missingId: {
            id = R.id.frameLayout;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.emptyView;
            QMUIEmptyView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new EmptyRecyclerBinding((LinearLayout) rootView, frameLayout, emptyView,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("")
                .concat(missingId));
    }
}
