/*
 * Binds an existing RelativeLayout-rooted view that holds two text views and exposes one of them
 * as totalSize. There is no inflate method. MainBinding.bind calls bind on its included header
 * block.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.ui.R;

public final class ItemTitleBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView totalSize;

    public ItemTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView imageId20,
            @NonNull TextView imageId26) {
        this.root = rootView;
        this.totalSize = imageId20;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemTitleBinding bind(@NonNull View rootView) {
        // Both ids must resolve. Whichever id is held when a lookup fails is the one named in the
        // thrown NullPointerException.
        int id = R.id.imageId_20;
        TextView imageId20 = rootView.findViewById(id);
        if (imageId20 != null) {
            id = R.id.imageId_26;
            TextView imageId26 = rootView.findViewById(id);
            if (imageId26 != null) {
                // rootView must itself be a RelativeLayout, otherwise the cast throws
                // ClassCastException.
                return new ItemTitleBinding((RelativeLayout) rootView, imageId20, imageId26);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        String errorStr = StringDecoder.decode("");
        throw new NullPointerException(errorStr.concat(resourceName));
    }
}
