/*
 * Binds a RelativeLayout screen that shows a header title, an inner RelativeLayout, a RecyclerView
 * of items and an included detail header. inflate builds it from LAYOUT_RELATIVE_RECYCLER, and
 * bind collects the views. bind turns the included header into a ConstraintDetailBinding through
 * that class's own bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.about.LayoutIds;
import app.about.ResourceIds;
import app.common.StringDecoder;

public final class RelativeRecyclerBinding implements ViewBinding {
    public final ConstraintDetailBinding detail;
    public final RecyclerView recycler;
    public final RelativeLayout root;
    public final TextView title;

    public RelativeRecyclerBinding(RelativeLayout relativeLayout, TextView textView, RelativeLayout relativeLayout2, RecyclerView recyclerView, ConstraintDetailBinding constraintDetailBinding) {
        this.root = relativeLayout;
        this.title = textView;
        this.recycler = recyclerView;
        this.detail = constraintDetailBinding;
    }

    /**
     * Lookups go headerTitle, recyclerContainer, itemsRecycler, then detailHeader. The detail
     * header is found last and bound only while the constructor arguments are evaluated. A missing
     * child inside it therefore surfaces as ConstraintDetailBinding's exception, after all outer
     * views were found.
     */
    public static RelativeRecyclerBinding bind(View view) {
        int i = ResourceIds.headerTitle;
        TextView textView = (TextView) view.findViewById(i);
        if (textView != null) {
            i = ResourceIds.recyclerContainer;
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
            if (relativeLayout != null) {
                i = ResourceIds.itemsRecycler;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
                if (recyclerView != null) {
                    i = ResourceIds.detailHeader;
                    View findViewById = view.findViewById(i);
                    if (findViewById != null) {
                        // The nested bind casts the header view to ConstraintLayout, so the
                        // included layout's root must be of that type.
                        return new RelativeRecyclerBinding((RelativeLayout) view, textView, relativeLayout, recyclerView, ConstraintDetailBinding.bind(findViewById));
                    }
                }
            }
        }
        // Names the outer id that failed; for example, a missing itemsRecycler leaves i at
        // itemsRecycler.
        throw new NullPointerException(StringDecoder.decode("")
                .concat(view.getResources().getResourceName(i)));
    }

    public static RelativeRecyclerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static RelativeRecyclerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false. When z is true, viewGroup must be non-null, since the
        // view is then added to it by hand.
        View inflate = layoutInflater.inflate(LayoutIds.LAYOUT_RELATIVE_RECYCLER, viewGroup, false);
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
