/*
 * Shows a list of app entries from RunningProcessesViewModel in a RecyclerView, each row with an
 * icon, a title and a button that launches that entry's intent. initView builds the views and
 * adapter and subscribes to the view model's LiveData, and onResume asks the view model to
 * refresh. Each emission is turned into ListItem objects and copied into the shared items list
 * that the adapter reads. Tapping the outer frame finishes the activity.
 */
package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseActivity;
import app.ui.base.StatusBarUtils;
import app.common.StringDecoder;
import app.attribution.AnimResourceIds;
import app.attribution.PrimaryResourceIds;
import app.ui.binding.EmptyRecyclerBinding;
import app.ui.binding.RoundCardBinding;
import app.applist.AppEntry;
import app.ui.viewmodel.RunningProcessesViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.env.probe.device.ContextUtil;
import com.qmuiteam.qmui.kotlin.ViewKtKt;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import lib.widget.decoration.SectionDecoration;

import me.jessyan.autosize.utils.AutoSizeUtils;

import androidx.core.content.ContextCompat;

public final class ItemListActivity extends BaseActivity<EmptyRecyclerBinding> {
    /**
     * Static helper for launching this screen from any Context.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Backing data for the adapter; its size and order must match what the adapter has been
     * notified of, so it is only replaced in updateList$lambda$4.
     */
    public final List<ListItem> items = new ArrayList<>();
    /**
     * Scoped to this activity's ViewModelStore with the default factory, so the same view model
     * survives configuration changes; it is created on the first getValue call.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RunningProcessesViewModel.class), new Function0<ViewModelStore>() {
        @Override
        public final ViewModelStore invoke() {
            return ItemListActivity.this.getViewModelStore();
        }
    }, new Function0<ViewModelProvider.Factory>() {
        @Override
        public final ViewModelProvider.Factory invoke() {
            return ItemListActivity.this.getDefaultViewModelProviderFactory();
        }
    });

    // Replaces the shown items with the loaded entries and toggles the empty view.
    public static final void updateList$lambda$4(EmptyRecyclerBinding emptyRecyclerBinding, ItemListActivity itemListActivity, List list) {
        // The empty view is shown or hidden before the rows are rebuilt, so an empty list still
        // clears any old rows below.
        if (list.isEmpty()) {
            emptyRecyclerBinding.emptyView.show(false, null, itemListActivity.getString(PrimaryResourceIds.RES_1), null, null);
        } else {
            emptyRecyclerBinding.emptyView.hide();
        }
        Iterable iterable = list;
        // Sizes the new list from the input when it is a Collection; otherwise
        // collectionSizeOrDefault falls back to 10.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            final AppEntry appEntry = (AppEntry) it.next();
            // Each row's action captures its own AppEntry, so a button tap launches that entry's
            // intent through ContextUtil.startActivity.
            arrayList.add(new ListItem(appEntry.getLabel(), appEntry.getIcon(), new Function0<Unit>() {
                @Override
                public final Unit invoke() {
                    ContextUtil.startActivity(itemListActivity, appEntry.getIntent(), true);
                    return Unit.INSTANCE;
                }
            }));
        }
        // If no adapter is set yet, the mapped rows are dropped and items stays unchanged.
        RecyclerView.Adapter adapter = emptyRecyclerBinding.recyclerView.getAdapter();
        if (adapter != null) {
            // The old size is read before clearing so the removal notice covers exactly the rows
            // that existed; for example, 3 old and 5 new entries give remove(0, 3) and then
            // insert(0, 5).
            int itemCount = itemListActivity.items.size();
            itemListActivity.items.clear();
            adapter.notifyItemRangeRemoved(0, itemCount);
            itemListActivity.items.addAll((Collection) arrayList);
            adapter.notifyItemRangeInserted(0, itemListActivity.items.size());
        }
    }

    /**
     * The first call creates the view model through the lazy delegate.
     */
    public final RunningProcessesViewModel getViewModel() {
        return (RunningProcessesViewModel) this.viewModel.getValue();
    }

    /**
     * Lets the anonymous adapter and click handlers read items.
     */
    public static final List access$getItems$p(ItemListActivity itemListActivity) {
        return itemListActivity.items;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the foreground; the results reach the screen through the observer
        // registered in initView.
        getViewModel().updateRunningProcesses(this);
    }

    @Override
    public void initView(final EmptyRecyclerBinding emptyRecyclerBinding, Bundle bundle) {
        // Makes the status bar translucent with dark icons, then pads the layout so content does
        // not sit under it.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        StatusBarUtils.applyStatusBarPadding(emptyRecyclerBinding);
        FrameLayout frameLayout = emptyRecyclerBinding.frameLayout;
        // The outer frame closes the screen; 200 is passed as the QMUI click helper's interval
        // argument.
        ViewKtKt.onClick((View) frameLayout, 200L, new Function1() {
            @Override
            public Object invoke(Object view) {
                onClick((View) view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                ItemListActivity.this.finish();
            }
        });
        RecyclerView recyclerView = emptyRecyclerBinding.recyclerView;
        // Draws the rows as rounded sections with a 12 dp corner radius, converted to pixels for
        // this context.
        SectionDecoration.Builder builder = new SectionDecoration.Builder(recyclerView.getContext());
        builder.setRadius(AutoSizeUtils.dp2px(this, 12.0f));
        builder.setBackgroundColor(ContextCompat.getColor(recyclerView.getContext(), AnimResourceIds.RES_1));
        recyclerView.addItemDecoration(builder.build());
        // Orientation 1 is vertical, and false keeps the layout unreversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        recyclerView.setAdapter(new RecyclerView.Adapter<ItemViewHolder>() {
            @Override
            public void onBindViewHolder(ItemListActivity.ItemViewHolder itemViewHolder, final int i) {
                // Reads the row at position i from items on each bind, and installs a new button
                // listener for that position on each bind.
                itemViewHolder.getBinding().imageView.setImageDrawable(((ListItem) ItemListActivity.access$getItems$p(ItemListActivity.this).get(i)).getIcon());
                itemViewHolder.getBinding().textView.setText(((ListItem) ItemListActivity.access$getItems$p(ItemListActivity.this).get(i)).getTitle());
                QMUIRoundButton qMUIRoundButton = itemViewHolder.getBinding().button;
                ViewKtKt.onClick((View) qMUIRoundButton, 200L, new Function1() {
                    @Override
                    public Object invoke(Object view) {
                        onClick((View) view);
                        return Unit.INSTANCE;
                    }

                    public final void onClick(View view) {
                        ((ItemListActivity.ListItem) ItemListActivity.access$getItems$p(ItemListActivity.this).get(i)).getAction().invoke();
                    }
                });
            }

            @Override
            public ItemListActivity.ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                // Inflated without a parent view group.
                RoundCardBinding inflate = RoundCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
                return new ItemListActivity.ItemViewHolder(inflate);
            }

            @Override
            public int getItemCount() {
                return ItemListActivity.access$getItems$p(ItemListActivity.this).size();
            }
        });
        ((EmptyRecyclerBinding) getBinding()).emptyView.setLoadingShowing(true);
        // Tied to this activity's lifecycle, so updates arrive only while it is active, and every
        // emission replaces the whole list.
        getViewModel().getProcesses().observe(this, list -> updateList$lambda$4(emptyRecyclerBinding, this, (List) list));
    }

    @Override
    public EmptyRecyclerBinding inflateBinding(LayoutInflater layoutInflater) {
        EmptyRecyclerBinding inflate = EmptyRecyclerBinding.inflate(layoutInflater);
        return inflate;
    }

    /**
     * Holds the row binding so onBindViewHolder can reach the image, text and button directly.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final RoundCardBinding binding;

        public final RoundCardBinding getBinding() {
            return this.binding;
        }

        public ItemViewHolder(RoundCardBinding roundCardBinding) {
            super(roundCardBinding.getRoot());
            this.binding = roundCardBinding;
        }
    }

    /**
     * Immutable row model built from an AppEntry: display title, optional icon and the click
     * action.
     */
    public static final class ListItem {
        public final CharSequence title;
        public final Drawable icon;
        public final Function0<Unit> action;

        public ListItem(CharSequence title, Drawable icon, Function0<Unit> action) {
            this.title = title;
            this.icon = icon;
            this.action = action;
        }

        @Override
        public boolean equals(Object other) {
            // Equal only when title, icon and action are all equal; for lambdas created per entry
            // this is in effect an identity check.
            if (this == other) {
                return true;
            }
            if (!(other instanceof ListItem)) {
                return false;
            }
            ListItem listItem = (ListItem) other;
            if (!Intrinsics.areEqual(title, listItem.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(icon, listItem.icon)) {
                return false;
            }
            if (!Intrinsics.areEqual(action, listItem.action)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the standard 31 multiplier chain; title is dereferenced directly and must be
            // non-null, while a null icon counts as 0.
            int result = title.hashCode() * 31;
            Drawable drawable = icon;
            return (result + (drawable == null ? 0 : drawable.hashCode())) * 31 + action.hashCode();
        }

        @Override
        public String toString() {
            // Joins the decoded label text with each field's string form and closes with a
            // parenthesis.
            return StringDecoder.decode("") + title
                    + StringDecoder.decode("") + icon
                    + StringDecoder.decode("") + action + ")";
        }

        public final Drawable getIcon() {
            return icon;
        }

        public final Function0<Unit> getAction() {
            return action;
        }

        public final CharSequence getTitle() {
            return title;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Builds an explicit intent for this activity.
         */
        public final void start(Context context) {
            Intent intent = new Intent(context, (Class<?>) ItemListActivity.class);
            // When the caller is not an Activity, such as an application or service context, a
            // flag is added to the intent before starting it.
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            context.startActivity(intent);
        }
    }
}
