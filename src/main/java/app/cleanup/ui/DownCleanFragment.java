/*
 * Shows a list of cleanable items in a RecyclerView with their combined size, a select-all box and
 * an action label that removes the selected items after a confirmation dialog. The items list is
 * passed in by the constructor and shared by reference with the adapter, so every removal from it
 * must be followed by notifyDataSetChanged. totalSize is computed when the binding is created and
 * then lowered each time items leave the list. Sticky EventBus events posted from elsewhere can
 * also remove items while the fragment is registered.
 */
package app.cleanup.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import trade.cleanup.matrices.videocleaning.bean.DownCleanItemBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.ui.base.BaseFragment;
import app.attribution.shim.ListenerBase;
import app.ui.databinding.RecyclerListBinding;
import app.prompt3.SelectCallback;
import app.ui.tabs.util.SizeDateFormatter;
import app.core.main.cleanup.list.LoadCallback;
import app.common.StringDecoder;
import app.clean.result.CleanItem;
import defPackage.DownloadDetailActivity;
import androidx.fragment.app.FragmentActivity;
import data.stats.core.log.MessageHelper;
import me.drakeet.multitype.MultiTypeAdapter;

public final class DownCleanFragment extends BaseFragment<RecyclerListBinding> {

    public static final Companion Companion = new Companion();

    public MultiTypeAdapter adapter;
    public long totalSize;

    /**
     * Shared with the adapter, so changes made here become visible once the adapter is notified.
     */
    public final ArrayList<CleanItem> items;
    /**
     * Only the selection callback, the select-all box and the event handler change this list; the
     * dialog empties it after removal.
     */
    public ArrayList<CleanItem> selectedItems;

    public DownCleanFragment(ArrayList<CleanItem> arrayList) {
        this.items = arrayList;
        this.selectedItems = new ArrayList<>();
    }

    /**
     * Returns the adapter field so the static helpers below can notify it.
     */
    public static final MultiTypeAdapter access$getAdapter$p(DownCleanFragment downCleanFragment) {
        return downCleanFragment.adapter;
    }

    public static final ArrayList access$getSelectedItems$p(DownCleanFragment downCleanFragment) {
        return downCleanFragment.selectedItems;
    }

    public static final void access$handleSelect(CleanItem fileItem) {

    }

    // A type 0 event drops the reported item from both the item list and the selection.
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void receiveSound(DownCleanItemBean downCleanItemBean) {
        // Built for the ListenerBase at the end of the method; only the event's own item goes in
        // it.
        ArrayList arrayList = new ArrayList();
        arrayList.add(downCleanItemBean.getItem());
        if (downCleanItemBean.getType() == 0) {
            // Matching is by id through Objects.equals, so two null ids also count as a match, and
            // every match is removed, not just the first. For example, two entries of 100 and 50
            // bytes sharing one id lower totalSize by 150.
            ListIterator listIterator = this.items.listIterator();
            while (listIterator.hasNext()) {
                Object next = listIterator.next();
                if (Objects.equals(((CleanItem) next).getId(), downCleanItemBean.getItem().getId())) {
                    this.totalSize -= ((CleanItem) next).getSize();
                    listIterator.remove();
                }
            }
            // The selection is pruned by the same id test so it never keeps an item that is no
            // longer in the list.
            ListIterator listIterator2 = this.selectedItems.listIterator();
            while (listIterator2.hasNext()) {
                Object next2 = listIterator2.next();
                if (Objects.equals(((CleanItem) next2).getId(), downCleanItemBean.getItem().getId())) {
                    listIterator2.remove();
                }
            }
        }
        // Notifies for every event type, not only type 0; registration happens after the adapter
        // is built, so the field is set here.
        MultiTypeAdapter downCleanAdapter = this.adapter;
        downCleanAdapter.notifyDataSetChanged();
        new ListenerBase(arrayList) {
            @Override
            public void refresh() {

            }
        };

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onBindingCreated so events stop arriving once the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBindingCreated(RecyclerListBinding recyclerListBinding, Bundle bundle) {
        // The adapter holds the same items list, so later removals need only a notify.
        this.adapter = new MultiTypeAdapter(this.items);
        // EventBus throws if a subscriber registers twice, so registration is guarded for when the
        // binding is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reset before summing so a repeated binding does not count the sizes twice.
        this.totalSize = 0L;
        for (CleanItem fileItem : this.items) {
            this.totalSize += fileItem.getSize();
        }
        recyclerListBinding.text1.setText(SizeDateFormatter.formatSize(this.totalSize) + StringDecoder.decode("") + this.items.size() + StringDecoder.decode(""));
        recyclerListBinding.checkBox.setOnClickListener(v -> toggleSelectAll(recyclerListBinding, this, v));
        MultiTypeAdapter downCleanAdapter = this.adapter;
        downCleanAdapter.register(CleanItem.class, new LoadCallback(this.selectedItems, 4) {

            @Override
            public void onSuccess(String str) {
                recyclerListBinding.text2.setText(StringDecoder.decode("") + str);
                // Reads the selection size from the callback's getSelectedCount rather than from
                // selectedItems directly.
                int size = getSelectedCount().size();
                boolean z = true;
                if (size > 0) {
                    recyclerListBinding.text2.setSelected(true);
                }
                CheckBox checkBox;
                // The box is ticked only for a non-empty list whose selection count equals the
                // item count: 3 of 3 ticks it, 2 of 3 or 0 of 0 does not.
                if (DownCleanFragment.this.getItems().size() > 0
                        && getSelectedCount().size() == DownCleanFragment.this.getItems().size()) {
                    checkBox = recyclerListBinding.checkBox;
                } else {
                    checkBox = recyclerListBinding.checkBox;
                    z = false;
                }
                checkBox.setChecked(z);
            }

            @Override
            public void onError(String str) {
                recyclerListBinding.text2.setText(StringDecoder.decode("") + str);
                int size = getSelectedCount().size();
                boolean z = false;
                // The label is only cleared of its selected state when nothing remains selected;
                // otherwise it keeps its previous state.
                if (size == 0) {
                    recyclerListBinding.text2.setSelected(false);
                }
                CheckBox checkBox;
                if (DownCleanFragment.this.getItems().size() > 0
                        && getSelectedCount().size() == DownCleanFragment.this.getItems().size()) {
                    checkBox = recyclerListBinding.checkBox;
                    z = true;
                } else {
                    checkBox = recyclerListBinding.checkBox;
                }
                checkBox.setChecked(z);
            }

            @Override
            public void onItemChecked(CleanItem fileItem, boolean z) {
                DownCleanFragment.Companion.onSelect(fileItem);
                MessageHelper.getInstance().showMessage(StringDecoder.decode(""), StringDecoder.decode(""));
                                Context context = DownCleanFragment.this.getContext();
                // getContext returns null when the fragment is detached, in which case no detail
                // screen is started.
                if (context != null) {
                    DownCleanFragment.this.startActivity(DownloadDetailActivity.Companion.createIntent(context, fileItem, z));
                }

            }
        });
        RecyclerView recyclerView = recyclerListBinding.recyclerView;
        MultiTypeAdapter downCleanAdapter2 = this.adapter;
        recyclerView.setAdapter(downCleanAdapter2);
        Collection collection = this.items;
        // With no items the select-all box is hidden.
        if (collection == null || collection.isEmpty()) {
            View view = recyclerListBinding.checkBox;
            view.setVisibility(View.GONE);
        }
        recyclerListBinding.text2.setOnClickListener(v -> showConfirmDialog(this, recyclerListBinding, v));
    }

    public final ArrayList<CleanItem> getItems() {
        return this.items;
    }

    public final void refresh() {
        MultiTypeAdapter downCleanAdapter = this.adapter;
        downCleanAdapter.notifyDataSetChanged();
    }

    // Asks for confirmation before removing the selected items from the list.
    public static final void showConfirmDialog(DownCleanFragment fragment, RecyclerListBinding binding, View view) {
        // Nothing selected means no dialog is shown.
        if (access$getSelectedItems$p(fragment).size() <= 0) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        // getActivity is null when the fragment is detached, so no dialog can be built then.
        if (activity != null) {
            final int size = access$getSelectedItems$p(fragment).size();
            new SelectCallback(activity, size) {
                @Override
                public void onConfirm() {
                    ArrayList list = DownCleanFragment.access$getSelectedItems$p(fragment);
                    final SelectCallback dialog = this;
                    new ListenerBase(list) {

                        @Override
                        public void refresh() {
                            // Subtracts each selected item's size from totalSize as it is removed
                            // from the list; the selection is emptied only after this loop
                            // finishes.
                            for (CleanItem fileItem : (Iterable<CleanItem>) DownCleanFragment.access$getSelectedItems$p(fragment)) {
                                fragment.getItems().remove(fileItem);
                                fragment.totalSize -= fileItem.getSize();
                            }
                            DownCleanFragment.access$getSelectedItems$p(fragment).clear();
                            DownCleanFragment.access$getAdapter$p(fragment).notifyDataSetChanged();
                            dialog.dismiss();
                            // Resets the action label once the selection is gone.
                            binding.text2.setText(StringDecoder.decode(""));
                        }
                    };
                    dismiss();
                }
            }.show();
        }
    }

    // Selects every item or clears the selection, following the select-all box.
    public static final void toggleSelectAll(RecyclerListBinding binding, DownCleanFragment fragment, View view) {
        TextView label;
        boolean selected;
        // The box's state has already flipped when the click listener runs, so checked means the
        // user asked to select everything.
        if (binding.checkBox.isChecked()) {
            // Clearing before addAll keeps each item in the selection once.
            fragment.selectedItems.clear();
            fragment.selectedItems.addAll(fragment.getItems());
            fragment.adapter.notifyDataSetChanged();
            // With every item selected the selected size equals totalSize, so that value is shown
            // without summing again.
            binding.text2.setText(StringDecoder.decode("") + SizeDateFormatter.formatSize(fragment.totalSize));
            label = binding.text2;
            selected = true;
        } else {
            fragment.selectedItems.clear();
            fragment.adapter.notifyDataSetChanged();
            binding.text2.setText(StringDecoder.decode(""));
            label = binding.text2;
            selected = false;
        }
        label.setSelected(selected);
    }

    public static final class Companion {
        public Companion() {

        }

        /**
         * Forwards the checked item to access$handleSelect.
         */
        public final void onSelect(CleanItem fileItem) {
            DownCleanFragment.access$handleSelect(fileItem);
        }
    }

    @Override
    public RecyclerListBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false leaves attaching the inflated view to the parent for the fragment
        // machinery.
        RecyclerListBinding DownCleanBinding = RecyclerListBinding.inflate(layoutInflater, viewGroup, false);

        return DownCleanBinding;
    }

}
