/*
 * Binds a list screen rooted at a RelativeLayout that contains an included detail block and a
 * RecyclerView. bind resolves the included block into a ConstraintDetailBinding before it looks up
 * the list. The returned binding gives typed access to the detail views through detail and to the
 * list through recycler.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.about.LayoutIds;
import app.about.ResourceIds;
import app.common.StringDecoder;

public final class RelativeListBinding implements ViewBinding {
    public final ConstraintDetailBinding detail;
    public final RecyclerView recycler;
    public final RelativeLayout root;

    public RelativeListBinding(RelativeLayout relativeLayout, ConstraintDetailBinding constraintDetailBinding, RecyclerView recyclerView) {
        this.root = relativeLayout;
        this.detail = constraintDetailBinding;
        this.recycler = recyclerView;
    }

    /**
     * The nested bind runs as soon as detailContainer is found. If the included view is
     * incomplete, it throws its own exception naming the detail child, and listRecycler is never
     * searched. The included view must be a ConstraintLayout for the nested cast to succeed.
     */
    public static RelativeListBinding bind(View view) {
        int i = ResourceIds.detailContainer;
        View findViewById = view.findViewById(i);
        if (findViewById != null) {
            ConstraintDetailBinding bind = ConstraintDetailBinding.bind(findViewById);
            i = ResourceIds.listRecycler;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
            if (recyclerView != null) {
                return new RelativeListBinding((RelativeLayout) view, bind, recyclerView);
            }
        }
        // i holds detailContainer or listRecycler, whichever lookup came back null.
        throw new NullPointerException(StringDecoder.decode("")
                .concat(view.getResources().getResourceName(i)));
    }

    public static RelativeListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static RelativeListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated detached; z controls the later addView, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(LayoutIds.LAYOUT_RELATIVE_LIST, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }
}
