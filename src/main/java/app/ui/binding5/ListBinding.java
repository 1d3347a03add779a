/*
 * Binds the list section layout R.layout.item_list, a LinearLayout containing a RecyclerView and
 * text views for the title, count and size. inflate builds the view under a parent, adds it only
 * on request, and hands it to bind. bind resolves four ids in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.ui.R;

public final class ListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView count;

    @NonNull
    public final TextView sizeView;

    public ListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView imageId14,
            @NonNull TextView imageId25, @NonNull TextView imageId23, @NonNull TextView imageId17) {
        this.root = rootView;
        this.recyclerView = imageId14;
        this.title = imageId25;
        this.count = imageId23;
        this.sizeView = imageId17;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but with false keeps the item_list root as the returned view.
        // bind therefore sees the layout's own LinearLayout rather than the parent.
        View root = inflater.inflate(R.layout.item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListBinding bind(@NonNull View rootView) {
        // The lookup order is recycler view, title, count, then size. For example, a layout
        // missing only the size view fails at the last step with id set to R.id.imageId_17.
        int id = R.id.imageId_14;
        RecyclerView imageId14 = rootView.findViewById(id);
        if (imageId14 != null) {
            id = R.id.imageId_25;
            TextView imageId25 = rootView.findViewById(id);
            if (imageId25 != null) {
                id = R.id.imageId_23;
                TextView imageId23 = rootView.findViewById(id);
                if (imageId23 != null) {
                    id = R.id.imageId_17;
                    TextView imageId17 = rootView.findViewById(id);
                    if (imageId17 != null) {
                        // The cast requires the root of item_list to be a LinearLayout.
                        return new ListBinding((LinearLayout) rootView, imageId14, imageId25,
                                imageId23, imageId17);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        String errorStr = StringDecoder.decode("");
        throw new NullPointerException(errorStr.concat(resourceName));
    }
}
