/*
 * Shows a HomeFragment's action items in a RecyclerView. Row count and bound item both come from
 * the fragment's action item list, read through a synthetic accessor, so that list and this
 * adapter must change together. Each row's TextView is filled by the item's own view binder. A
 * debounced click on the row root runs a ViewContextAction built from that item and the
 * RecyclerView.
 */
package app.clipboard.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.StringDecoder;
import app.ui.binding4.SingleTextBinding;
import com.qmuiteam.qmui.kotlin.ViewKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemAdapter extends RecyclerView.Adapter<HomeFragment.TileViewHolder> {
    public final HomeFragment homeFragment;
    public final RecyclerView recyclerView;

    public ItemAdapter(RecyclerView recyclerView, HomeFragment homeFragment) {
        this.recyclerView = recyclerView;
        this.homeFragment = homeFragment;
    }

    @Override
    public HomeFragment.TileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
        // Inflates with the RecyclerView's context and no parent, so the binding's root gets no
        // layout params from the parent.
        SingleTextBinding inflate = SingleTextBinding.inflate(LayoutInflater.from(this.recyclerView.getContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return new HomeFragment.TileViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(HomeFragment.TileViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        // Position indexes the same list getItemCount measures. If the list changes without a
        // notify call, this can read the wrong item or go out of range.
        final HomeFragment.ActionItem item = (HomeFragment.ActionItem) HomeFragment.access$getActionItems$p(this.homeFragment).get(position);
        Function1<TextView, Unit> viewBinder = item.getViewBinder();
        TextView titleView = holder.getBinding().text;
        Intrinsics.checkNotNullExpressionValue(titleView, StringDecoder.decode(""));
        // The item decides text and styling. For example, a HeaderStyler binder writes the
        // two-line colored header into this view.
        viewBinder.invoke(titleView);
        RelativeLayout root = holder.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(""));
        final RecyclerView recyclerView = this.recyclerView;
        // Default interval (mask bit 1), click handled by the item
        ViewKtKt.onClick(root, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                new ViewContextAction(item, recyclerView).invoke(view);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero items gives an empty list with no rows.
        return HomeFragment.access$getActionItems$p(this.homeFragment).size();
    }
}
