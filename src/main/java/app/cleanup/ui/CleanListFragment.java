/*
 * Shows a list of cleanable items where the user can tick rows, select all, and delete the
 * selection after a confirmation dialog. onBindingCreated must run first: it builds the adapter
 * over items, attaches ItemCheckCallback for rows, sums totalSize, wires the checkbox and text2
 * listeners, and registers with EventBus. The fields items, selected and totalSize are shared
 * state. The delete action, select-all and the receiveSound event handler all change them, and
 * each change is followed by notifyDataSetChanged. ItemCheckCallback keeps text2 and the
 * select-all checkbox in step with the selection and opens a preview for tapped items.
 */
package app.cleanup.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.ThreadMode;

import trade.cleanup.matrices.videocleaning.bean.DownCleanItemBean;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.clean.result.CleanItem;
import app.ui.base.BaseFragment;
import app.common.StringDecoder;
import app.attribution.shim.ListenerBase;
import app.core.main.cleanup.list.LoadCallback;
import app.ui.databinding.RecyclerListBinding;
import app.prompt3.SelectCallback;
import app.ui.tabs.util.SizeDateFormatter;
import defPackage.VideoPreviewActivity;
import me.drakeet.multitype.MultiTypeAdapter;

public final class CleanListFragment extends BaseFragment<RecyclerListBinding> {

    /**
     * Single shared instance; ItemCheckCallback forwards item taps through it.
     */
    public static final Companion companion = new Companion(null);

    /** @name 数据集合
    */
    public final ArrayList<CleanItem> items;

    /**
     * Ticked items; onBindingCreated passes this same list to ItemCheckCallback, and the fragment
     * clears or refills it in place rather than replacing it.
     */
    public ArrayList<CleanItem> selected = new ArrayList<>();

    /**
     * Stays null until onBindingCreated; every method here that reads it throws an
     * uninitialized-property exception before then.
     */
    public MultiTypeAdapter adapter;

    /** @name 全部条目总大小
    */
    public long totalSize;

    public CleanListFragment(ArrayList<CleanItem> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, StringDecoder.decode(""));
        // Keeps the caller's list reference, so removals made by this fragment also change the
        // caller's list.
        this.items = arrayList;
    }

    public static final void handleItemClick(CleanItem cleanItem) {
    }

    /**
     * Static getter that lets the anonymous classes in onActionClick read adapter.
     */
    public static final MultiTypeAdapter access$getAdapter$p(
        CleanListFragment cleanListFragment) {
        return cleanListFragment.adapter;
    }

    /**
     * Handles taps on text2, which acts as the delete action for the current selection.
     */
    public static final void onActionClick(
        final CleanListFragment fragment,
        final RecyclerListBinding binding,
        View it
    ) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        // With nothing selected, no dialog is shown.
        if (fragment.selected.size() <= 0) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity to host the dialog, so the tap is ignored.
        if (activity == null) {
            return;
        }
        // The dialog is given the number of selected items, e.g. 3 when three rows are ticked.
        final SelectCallback selectCallback = new SelectCallback(activity, fragment.selected.size()) {
            @Override
            public void onConfirm() {
                // the deletion callback closes this dialog when it is done
                final SelectCallback dialog = this;
                // Hands the selected list to ListenerBase; the refresh override below updates the
                // fragment's state when ListenerBase calls it.
                new ListenerBase(CleanListFragment.access$getSelected$p(fragment)) {
                    @Override
                    public void refresh() {
                        Iterable<CleanItem> iterable = CleanListFragment.access$getSelected$p(fragment);
                        CleanListFragment cleanListFragment = fragment;
                        // Removes each selected item from items and subtracts its size. For
                        // example, a total of 350 with a selected 100-byte item leaves 250. The
                        // loop walks selected while removing from items, so the list being
                        // iterated is never modified.
                        for (CleanItem cleanItem : iterable) {
                            cleanListFragment.getItems().remove(cleanItem);
                            cleanListFragment.totalSize -= cleanItem.getSize();
                        }
                        // Cleared only after the loop, because clearing inside it would modify the
                        // list being iterated.
                        CleanListFragment.access$getSelected$p(fragment).clear();
                        RecyclerView.Adapter adapter2 = CleanListFragment.access$getAdapter$p(fragment);
                        if (adapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                            throw null;
                        }
                        adapter2.notifyDataSetChanged();
                        // Uses the captured dialog reference because this refers to the
                        // ListenerBase inside this method.
                        dialog.dismiss();
                        // The selection is now empty, so the action label is reset.
                        binding.text2.setText(StringDecoder.decode(""));
                    }
                };
            }
        };
        selectCallback.show();
    }

    /**
     * Handles taps on the select-all checkbox; by the time this runs, the click has already
     * toggled the checked state.
     */
    public static final void onSelectAllClick(RecyclerListBinding recyclerListBinding, final CleanListFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(recyclerListBinding, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        if (recyclerListBinding.checkBox.isChecked()) {
            fragment.selected.clear();
            fragment.selected.addAll(fragment.getItems());
            RecyclerView.Adapter adapter = fragment.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            adapter.notifyDataSetChanged();
            // Shows the full totalSize, which is the selection's size because every item is now
            // selected.
            recyclerListBinding.text2.setText(Intrinsics.stringPlus(StringDecoder.decode(""), SizeDateFormatter.formatSize(fragment.totalSize)));
            recyclerListBinding.text2.setSelected(true);
            return;
        }
        // Unchecked branch: empties the selection and resets the label to its unselected state.
        fragment.selected.clear();
        RecyclerView.Adapter adapter2 = fragment.adapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        adapter2.notifyDataSetChanged();
        recyclerListBinding.text2.setText(StringDecoder.decode(""));
        recyclerListBinding.text2.setSelected(false);
    }

    public static final ArrayList access$getSelected$p(CleanListFragment cleanListFragment) {
        return cleanListFragment.selected;
    }

    /**
     * Sticky and main-thread delivery: an event posted before registration arrives as soon as
     * onBindingCreated registers, and UI work runs on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void receiveSound(DownCleanItemBean downCleanItemBean) {
        Intrinsics.checkNotNullParameter(downCleanItemBean, StringDecoder.decode(""));
        ArrayList<CleanItem> arrayList = new ArrayList<>();
        arrayList.add(downCleanItemBean.getItem());
        // Only type 0 removes the item; any other type just redraws the list.
        if (downCleanItemBean.getType() == 0) {
            // ListIterator.remove allows deleting while iterating. Every entry whose key matches
            // is removed, so duplicates all go and each one's size is subtracted.
            ListIterator<CleanItem> it = this.items.listIterator();
            Intrinsics.checkNotNullExpressionValue(it, StringDecoder.decode(""));
            while (it.hasNext()) {
                CleanItem next = it.next();
                Intrinsics.checkNotNullExpressionValue(next, StringDecoder.decode(""));
                if (Intrinsics.areEqual(next.getKey(), downCleanItemBean.getItem().getKey())) {
                    this.totalSize -= next.getSize();
                    it.remove();
                }
            }
            // Also drops the item from the selection, so a later delete or select-all does not
            // count it again.
            ListIterator<CleanItem> it2 = this.selected.listIterator();
            Intrinsics.checkNotNullExpressionValue(it2, StringDecoder.decode(""));
            while (it2.hasNext()) {
                CleanItem next2 = it2.next();
                Intrinsics.checkNotNullExpressionValue(next2, StringDecoder.decode(""));
                if (Intrinsics.areEqual(next2.getKey(), downCleanItemBean.getItem().getKey())) {
                    it2.remove();
                }
            }
        }
        // Registration in onBindingCreated happens after adapter is assigned, so sticky events
        // delivered at that moment find it set.
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        adapter.notifyDataSetChanged();
        // ListenerBase receives a one-element list holding the event's item, and its refresh does
        // nothing here.
        new ListenerBase(arrayList) {
            @Override
            public void refresh() {
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onBindingCreated, so the bus no longer holds this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBindingCreated(final RecyclerListBinding recyclerListBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(recyclerListBinding, StringDecoder.decode(""));
        // Must come before EventBus registration; see receiveSound.
        this.adapter = new MultiTypeAdapter(this.items);
        // EventBus throws when the same subscriber registers twice. The check matters because the
        // binding can be created again while this instance is still registered, since only
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MultiTypeAdapter downCleanAdapter = this.adapter;
        if (downCleanAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        // Every CleanItem row is handled by ItemCheckCallback, which shares the selected list.
        downCleanAdapter.register(CleanItem.class, new ItemCheckCallback(recyclerListBinding, this, this.selected));
        RecyclerView recyclerView = recyclerListBinding.recyclerView;
        MultiTypeAdapter downCleanAdapter2 = this.adapter;
        if (downCleanAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        recyclerView.setAdapter(downCleanAdapter2);
        // Reset before summing so a repeated binding does not double-count; sizes 100 and 250 give
        // 350.
        this.totalSize = 0L;
        for (CleanItem cleanItem : this.items) {
            this.totalSize += cleanItem.getSize();
        }
        // The header combines the formatted total size and the item count.
        recyclerListBinding.text1.setText(SizeDateFormatter.formatSize(this.totalSize) + StringDecoder.decode("") + this.items.size() + StringDecoder.decode(""));
        recyclerListBinding.checkBox.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                CleanListFragment.onSelectAllClick(recyclerListBinding, CleanListFragment.this, view);
            }
        });
        Collection collection = this.items;
        // With no items, the select-all checkbox is hidden entirely (GONE).
        if (collection == null || collection.isEmpty()) {
            View view = recyclerListBinding.checkBox;
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            view.setVisibility(8);
        }
        recyclerListBinding.text2.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                CleanListFragment.onActionClick(CleanListFragment.this, recyclerListBinding, view);
            }
        });
    }

    /**
     * Redraws the list; it throws if called before onBindingCreated has created the adapter.
     */
    public final void refresh() {
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        throw null;
    }

    public final ArrayList<CleanItem> getItems() {
        return this.items;
    }

    @Override
    public RecyclerListBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        // Inflated without attaching to viewGroup; the parent only supplies layout params.
        RecyclerListBinding divider = RecyclerListBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(divider, StringDecoder.decode(""));
        return divider;
    }

    /**
     * Row callback that updates the label and select-all checkbox when given a status string, and
     * opens a preview when an item is checked.
     */
    public static final class ItemCheckCallback extends LoadCallback {

        public final RecyclerListBinding binding;

        public final CleanListFragment fragment;

        public ItemCheckCallback(RecyclerListBinding binding, CleanListFragment fragment, ArrayList<CleanItem> list) {
            super(list, 1);
            this.binding = binding;
            this.fragment = fragment;
        }

        @Override
        public void onError(String str) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            this.binding.text2.setText(Intrinsics.stringPlus(StringDecoder.decode(""), str));
            // On error, the label is switched off only when nothing is selected.
            if (getSelectedCount().size() == 0) {
                this.binding.text2.setSelected(false);
            }
            // The checkbox is checked only when items is non-empty and the selected count equals
            // the item count. For example, 3 of 3 is checked, while 2 of 3 or 0 of 0 is unchecked.
            if (this.fragment.getItems().size() <= 0 || getSelectedCount().size() != this.fragment.getItems().size()) {
                this.binding.checkBox.setChecked(false);
            } else {
                this.binding.checkBox.setChecked(true);
            }
        }

        @Override
        public void onSuccess(String str) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            this.binding.text2.setText(Intrinsics.stringPlus(StringDecoder.decode(""), str));
            // On success, the label is only switched on, never off.
            if (getSelectedCount().size() > 0) {
                this.binding.text2.setSelected(true);
            }
            if (this.fragment.getItems().size() <= 0 || getSelectedCount().size() != this.fragment.getItems().size()) {
                this.binding.checkBox.setChecked(false);
            } else {
                this.binding.checkBox.setChecked(true);
            }
        }

        @Override
        public void onItemChecked(CleanItem cleanItem, boolean z) {
            Intrinsics.checkNotNullParameter(cleanItem, StringDecoder.decode(""));
            // Forwards the tap through the companion to handleItemClick.
            CleanListFragment.companion.notifyItemClick(cleanItem);
            Context contextSafe = this.fragment.getContext();
            // getContext is null once the fragment is detached, and the preview is skipped then.
            if (contextSafe != null) {
                // The checked flag is passed to the preview activity unchanged, along with the
                // item.
                this.fragment.startActivity(VideoPreviewActivity.Companion.createIntent(contextSafe, cleanItem, z));
            }
        }
    }

    public static final class Companion {
        /**
         * The marker overload just delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker constructor) {
            this();
        }

        public Companion() {
        }

        public final void notifyItemClick(CleanItem item) {
            CleanListFragment.handleItemClick(item);
        }
    }
}
