/*
 * Shows a list of downloaded cleanup items in a RecyclerView, lets the user select entries one by
 * one or all at once, and deletes the selection after a confirmation dialog. The items list, the
 * selected list and totalSize are shared state. onBindingCreated builds the adapter, sums
 * totalSize and wires the select-all checkbox and the delete button. The delete flow and sticky
 * DownCleanItemBean events from EventBus both shrink items and selected and lower totalSize.
 * EventBus registration happens in onBindingCreated and is undone in onDestroy.
 */
package app.cleanup.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import trade.cleanup.matrices.videocleaning.bean.DownCleanItemBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.attribution.shim.ListenerBase;
import app.prompt3.SelectCallback;
import app.core.main.cleanup.list.LoadCallback;
import app.clean.result.CleanItem;
import app.common.StringDecoder;
import app.ui.base.BaseFragment;
import app.ui.databinding.RecyclerListBinding;
import me.drakeet.multitype.MultiTypeAdapter;
import androidx.fragment.app.FragmentActivity;
import data.stats.core.log.MessageHelper;
import app.ui.tabs.util.SizeDateFormatter;
import defPackage.DownloadDetailActivity;

//清理下载文件ui
public final class DownCleanListFragment extends BaseFragment<RecyclerListBinding> {
    /**
     * Single shared Callbacks instance that item-check handling goes through.
     */
    public static final Callbacks Companion = new Callbacks();
    /**
     * The caller's list is kept as given, not copied, so removals here also change the caller's
     * list.
     */
    public final ArrayList<CleanItem> items;
    public MultiTypeAdapter adapter;
    /**
     * Entries the user has ticked; the adapter callback and the select-all and delete handlers all
     * read and modify it.
     */
    public ArrayList<CleanItem> selected;
    /**
     * Sum of item sizes, set in onBindingCreated and lowered as items are removed.
     */
    public long totalSize;

    public DownCleanListFragment(ArrayList<CleanItem> list) {
        this.items = list;
        this.selected = new ArrayList<>();
    }

    /**
     * Uses adapter without a check, so it must only be called after onBindingCreated has run.
     */
    public final void refresh() {
        MultiTypeAdapter downCleanAdapter = this.adapter;
        downCleanAdapter.notifyDataSetChanged();
    }

    public final ArrayList<CleanItem> getItems() {
        return this.items;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onBindingCreated so the fragment stops receiving events
        // once destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public RecyclerListBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        RecyclerListBinding inflate = RecyclerListBinding.inflate(layoutInflater, viewGroup, false);
        return inflate;
    }


    //接收下载的音频文件
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void receiveSound(DownCleanItemBean downCleanItemBean) {
        // Wraps the event's single item in a one-element list for the ListenerBase built below.
        final ArrayList<CleanItem> arrayList = new ArrayList<>();
        arrayList.add(downCleanItemBean.getItem());
        // Only type 0 removes anything; for other types the list is just redrawn.
        if (downCleanItemBean.getType() == 0) {
            ListIterator<CleanItem> listIterator = this.items.listIterator();
            while (listIterator.hasNext()) {
                CleanItem next = listIterator.next();
                if (Objects.equals(next.getKey(), downCleanItemBean.getItem().getKey())) {
                    // Every entry whose key matches is removed and its size subtracted, so
                    // duplicates are all dropped; e.g. items A(10) and B(20) with an event for B
                    // leave totalSize at 10 and items as [A].
                    this.totalSize -= next.getSize();
                    listIterator.remove();
                }
            }
            // The matching entry is also dropped from the selection so it cannot be deleted a
            // second time.
            ListIterator<CleanItem> listIterator2 = this.selected.listIterator();
            while (listIterator2.hasNext()) {
                CleanItem next2 = listIterator2.next();
                if (Objects.equals(next2.getKey(), downCleanItemBean.getItem().getKey())) {
                    listIterator2.remove();
                }
            }
        }
        MultiTypeAdapter downCleanAdapter = this.adapter;
        downCleanAdapter.notifyDataSetChanged();
        new ListenerBase(arrayList) {
            @Override
            public void refresh() {
            }
        };
    }


    //绑定进入adapter
    @Override
    public void onBindingCreated(final RecyclerListBinding binding, Bundle bundle) {
        // The adapter is built over items, so items must be filled before this runs.
        this.adapter = new MultiTypeAdapter(this.items);
        // The check prevents a second registration when the binding is created again; EventBus
        // rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MultiTypeAdapter downCleanAdapter = this.adapter;
        // The callback is given the selected list, so item taps change the same list that
        // select-all and delete use.
        downCleanAdapter.register(CleanItem.class, new LoadCallback(this.selected, 3) {

            @Override
            public void onError(String summaryText) {
                binding.text2.setText(StringDecoder.decode("") + summaryText);
                // The delete button only loses its selected look once nothing is ticked.
                if (getSelectedCount().size() == 0) {
                    binding.text2.setSelected(false);
                }
                // The select-all box is ticked only for a non-empty list with every item selected;
                // e.g. 3 of 3 ticks it, 2 of 3 or an empty list clears it.
                if (DownCleanListFragment.this.getItems().size() > 0 && getSelectedCount().size() == DownCleanListFragment.this.getItems().size()) {
                    binding.checkBox.setChecked(true);
                } else {
                    binding.checkBox.setChecked(false);
                }
            }

            @Override
            public void onSuccess(String summaryText) {
                binding.text2.setText(StringDecoder.decode("") + summaryText);
                // Mirror of onError: any selection gives the delete button its selected look.
                if (getSelectedCount().size() > 0) {
                    binding.text2.setSelected(true);
                }
                if (DownCleanListFragment.this.getItems().size() > 0 && getSelectedCount().size() == DownCleanListFragment.this.getItems().size()) {
                    binding.checkBox.setChecked(true);
                } else {
                    binding.checkBox.setChecked(false);
                }
            }

            @Override
            public void onItemChecked(CleanItem item, boolean z) {
                DownCleanListFragment.Companion.onItemSelected(item);
                MessageHelper.getInstance().showMessage(StringDecoder.decode(""), StringDecoder.decode(""));
                Context context = DownCleanListFragment.this.getContext();
                if (context != null) {
                    // getContext is null once the fragment is detached, so the detail screen is
                    // opened only while attached.
                    DownCleanListFragment.this.startActivity(DownloadDetailActivity.Companion.createIntent(context, item, z));
                }
            }
        });
        binding.recyclerView.setAdapter(this.adapter);
        // Reset before summing so a second binding does not add the sizes twice; items of 10 and
        // 20 give 30.
        this.totalSize = 0L;
        Iterator<CleanItem> it = this.items.iterator();
        while (it.hasNext()) {
            CleanItem next = it.next();
            this.totalSize += next.getSize();
        }
        // Header built from the formatted total size and the item count.
        binding.text1.setText(SizeDateFormatter.formatSize(this.totalSize) + StringDecoder.decode("") + this.items.size() + StringDecoder.decode(""));
        binding.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DownCleanListFragment.onSelectAllClick(binding, DownCleanListFragment.this, view);
            }
        });
        Collection<CleanItem> collection = this.items;
        // View.GONE hides select-all when there is nothing to select.
        if (collection == null || collection.isEmpty()) {
            View view = binding.checkBox;
            view.setVisibility(8);
        }
        binding.text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                DownCleanListFragment.onDeleteClick(DownCleanListFragment.this, binding, view2);
            }
        });
    }

    //全选按钮
    public static final void onSelectAllClick(RecyclerListBinding recyclerListBinding, DownCleanListFragment downCleanListFragment, View view) {
        // The box has already toggled when the click arrives, so a checked state means select
        // everything and show the full totalSize on the delete button.
        if (recyclerListBinding.checkBox.isChecked()) {
            downCleanListFragment.selected.clear();
            downCleanListFragment.selected.addAll(downCleanListFragment.getItems());
            MultiTypeAdapter downCleanAdapter = downCleanListFragment.adapter;
            downCleanAdapter.notifyDataSetChanged();
            recyclerListBinding.text2.setText(StringDecoder.decode("") + SizeDateFormatter.formatSize(downCleanListFragment.totalSize));
            recyclerListBinding.text2.setSelected(true);
            return;
        }
        // Unchecked: clear the whole selection and reset the delete button.
        downCleanListFragment.selected.clear();
        MultiTypeAdapter downCleanAdapter2 = downCleanListFragment.adapter;
        downCleanAdapter2.notifyDataSetChanged();
        recyclerListBinding.text2.setText(StringDecoder.decode(""));
        recyclerListBinding.text2.setSelected(false);
    }

    //确认后删除所选条目
    public static final void onDeleteClick(final DownCleanListFragment downCleanListFragment, final RecyclerListBinding binding, View view) {
        // Deleting with nothing selected does nothing.
        if (downCleanListFragment.selected.size() <= 0) {
            return;
        }
        // A detached fragment has no activity to host the dialog, so the flow stops.
        FragmentActivity childAdapter = downCleanListFragment.getActivity();
        if (childAdapter == null) {
            return;
        }
        int size = downCleanListFragment.selected.size();
        new SelectCallback(childAdapter, size) {
                @Override
                public void onConfirm() {
                    // The selected list itself is handed over, not a copy.
                    ArrayList list = DownCleanListFragment.getSelected(downCleanListFragment);
                    final SelectCallback dialog = this;
                    new ListenerBase(list) {
                        @Override
                        public void refresh() {
                            // Each selected item is removed from items by equality and its size
                            // taken off totalSize; e.g. deleting B(20) from A(10), B(20) leaves
                            // 10.
                            for (CleanItem item : (Iterable<CleanItem>) DownCleanListFragment.getSelected(downCleanListFragment)) {
                                downCleanListFragment.getItems().remove(item);
                                downCleanListFragment.totalSize -= item.getSize();
                            }
                            // Cleared after the loop, since removing during the for-each would
                            // fail on concurrent modification.
                            DownCleanListFragment.getSelected(downCleanListFragment).clear();
                            RecyclerView.Adapter adapter = DownCleanListFragment.getAdapter(downCleanListFragment);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                            binding.text2.setText(StringDecoder.decode(""));
                        }
                    };
                }
            }.show();
    }

    /**
     * Static accessor so the nested anonymous classes can reach the adapter from a fragment
     * reference.
     */
    public static final MultiTypeAdapter getAdapter(DownCleanListFragment downCleanListFragment) {
        return downCleanListFragment.adapter;
    }

    /**
     * Returns the live selection list, not a copy, so callers that clear it change the fragment's
     * state.
     */
    public static final ArrayList getSelected(DownCleanListFragment downCleanListFragment) {
        return downCleanListFragment.selected;
    }

    public static final void handleItem(CleanItem cleanItem) {
    }

    public static final class Callbacks {
        public Callbacks() {
        }

        /**
         * Forwards the checked item to the static handleItem.
         */
        public final void onItemSelected(CleanItem cleanItem) {
            DownCleanListFragment.handleItem(cleanItem);
        }
    }
}
