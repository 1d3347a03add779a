/*
 * Binds the header row layout R.layout.item_header, a RelativeLayout whose three image views
 * become the imageView, headerView and moreView fields. inflate creates the row under a parent and
 * adds it only when asked. It then passes the row to bind, which checks the three ids in order and
 * throws a NullPointerException naming the first missing one.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.ui.R;

public final class ItemHeaderBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView headerView;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView moreView;

    public ItemHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageId18,
            @NonNull ImageView imageId07, @NonNull ImageView imageId19) {
        this.root = rootView;
        this.imageView = imageId18;
        this.headerView = imageId07;
        this.moreView = imageId19;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but the false flag keeps the returned view as the row
        // root, which bind needs.
        View root = inflater.inflate(R.layout.item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderBinding bind(@NonNull View rootView) {
        // If the second lookup fails, id holds R.id.imageId_07 when control reaches the throw, so
        // the message names that view.
        int id = R.id.imageId_18;
        ImageView imageId18 = rootView.findViewById(id);
        if (imageId18 != null) {
            id = R.id.imageId_07;
            ImageView imageId07 = rootView.findViewById(id);
            if (imageId07 != null) {
                id = R.id.imageId_19;
                ImageView imageId19 = rootView.findViewById(id);
                if (imageId19 != null) {
                    // The cast requires the row root to be a RelativeLayout.
                    return new ItemHeaderBinding((RelativeLayout) rootView, imageId18, imageId07,
                            imageId19);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        String errorStr = StringDecoder.decode("");
        throw new NullPointerException(errorStr.concat(resourceName));
    }
}
