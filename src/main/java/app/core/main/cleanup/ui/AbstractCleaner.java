/*
 * A fragment that shows a list of CleanItem entries in a recycler view, keeps a running total of
 * their sizes and lets the user select and remove entries. onBindingCreated sums the sizes,
 * registers with EventBus and wires up three things: the select-all checkbox, the text2 delete tap
 * and a LoadCallback binder. items, selectedItems and totalSize are shared by every handler.
 * Select-all copies items into selectedItems. A confirmed delete removes the selected entries from
 * items and subtracts their sizes. A DownCleanItemBean event of type 0 removes entries with a
 * matching path from both lists.
 */
package app.core.main.cleanup.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import trade.cleanup.matrices.videocleaning.bean.DownCleanItemBean;

import app.ui.base.BaseFragment;
import app.attribution.shim.ListenerBase;
import app.ui.databinding.RecyclerListBinding;
import app.prompt3.SelectCallback;
import app.core.main.cleanup.list.LoadCallback;
import app.ui.tabs.util.SizeDateFormatter;
import app.common.StringDecoder;
import me.drakeet.multitype.MultiTypeAdapter;
import defPackage.VideoPlayerActivity;
import app.clean.result.CleanItem;

public final class AbstractCleaner extends BaseFragment<RecyclerListBinding> {

   /**
    * The caller's list is held here, and the adapter is built over this same list, so removals
    * here show up after notifyDataSetChanged.
    */
   public  final ArrayList<CleanItem> items;
   public  MultiTypeAdapter adapter;
   /**
    * Must equal the sum of getSize over items: it is set in onBindingCreated and reduced on each
    * removal, so items sized 3 and 5 give 8, and removing the 3 leaves 5.
    */
   public long totalSize;
   public static final Companion companion;
   /**
    * The same list object is handed to the LoadCallback binder, so clearing or filling it here
    * changes what the binder sees and counts.
    */
   public ArrayList<CleanItem> selectedItems = new ArrayList<>();

    static {
       companion = new Companion(null);
    }

    /**
     * The body is empty, so Companion.onSelected has no effect.
     */
    public static final void ignore(CleanItem fileItem) {
    }

    public AbstractCleaner(ArrayList<CleanItem> arrayList) {
         items = arrayList;
    }

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public  Companion() {
        }

        public final void onSelected(CleanItem fileItem) {

            AbstractCleaner.ignore(fileItem);
        }
    }

    public static final void onDeleteClick$lambda$2(final AbstractCleaner abstractCleaner, final RecyclerListBinding binding, View view) {
        // Nothing happens when no item is selected or when the fragment has no activity.
        if (abstractCleaner.selectedItems.size() <= 0) {
            return;
        }
        FragmentActivity activity = abstractCleaner.getActivity();
        if (activity != null) {
            SelectCallback selectCallback = new SelectCallback(activity, abstractCleaner.selectedItems.size()) {
                @Override
                public void onConfirm() {
                    ArrayList<CleanItem> list = abstractCleaner.selectedItems;
                    final RecyclerListBinding recyclerListBinding = binding;
                    new ListenerBase(list) {
                        @Override
                        public void refresh() {
                            // Sizes come off one selected item at a time, so a total of 8 with a
                            // selected item of 5 becomes 3. The selection is then cleared so no
                            // removed item stays selected.
                            Iterator<CleanItem> it = abstractCleaner.selectedItems.iterator();
                            while (it.hasNext()) {
                                CleanItem item = it.next();
                                abstractCleaner.items.remove(item);
                                abstractCleaner.totalSize -= item.getSize();
                            }
                            abstractCleaner.selectedItems.clear();
                            // Notifies only after both lists are updated, so the redraw sees the
                            // final state.
                            abstractCleaner.adapter.notifyDataSetChanged();
                            recyclerListBinding.text2.setText(StringDecoder.decode(""));
                            dismiss();
                        }
                    };
                }
            };
            selectCallback.show();
        }
    }

    public static final  void onSelectAllClick$lambda$1(RecyclerListBinding recyclerListBinding, AbstractCleaner abstractCleaner, View view) {

        TextView textView;
        boolean z;
        // By the time the click handler runs, the click has already toggled the checkbox, so
        // checked means select all and unchecked means clear the selection.
        if (recyclerListBinding.checkBox.isChecked()) {
            // Clearing before addAll keeps already selected items from being added twice.
            abstractCleaner.selectedItems.clear();
            abstractCleaner.selectedItems.addAll(abstractCleaner.items);
            abstractCleaner.adapter.notifyDataSetChanged();
            recyclerListBinding.text2.setText(Intrinsics.stringPlus(StringDecoder.decode(""), SizeDateFormatter.formatSize(abstractCleaner.totalSize)));
            textView = recyclerListBinding.text2;
            z = true;
        } else {
            abstractCleaner.selectedItems.clear();
            abstractCleaner.adapter.notifyDataSetChanged();
            recyclerListBinding.text2.setText(StringDecoder.decode(""));
            textView = recyclerListBinding.text2;
            z = false;
        }
        textView.setSelected(z);
    }


    /**
     * Because the subscription is sticky, an event posted before registration is still delivered
     * when onBindingCreated registers, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public final void receiveSound(DownCleanItemBean objAudioInfo) {
        ArrayList<CleanItem> arrayList = new ArrayList<>();
        arrayList.add(objAudioInfo.getItem());
        // Only type 0 removes entries; other types just redraw the list. Every entry whose path
        // matches is removed, duplicates included, and each one's size is subtracted.
        if (objAudioInfo.getType() == 0) {
            ListIterator<CleanItem> listIterator = items.listIterator();
            while (listIterator.hasNext()) {
                CleanItem next = listIterator.next();
                if (Intrinsics.areEqual(next.getPath(), objAudioInfo.getItem().getPath())) {
                    totalSize -= next.getSize();
                    // Removing through the iterator avoids a ConcurrentModificationException
                    // during the loop.
                    listIterator.remove();
                }
            }
            ListIterator<CleanItem> listIterator2 = selectedItems.listIterator();
            while (listIterator2.hasNext()) {
                CleanItem next2 = listIterator2.next();
                if (Intrinsics.areEqual(next2.getPath(), objAudioInfo.getItem().getPath())) {
                    // No size is subtracted here, because totalSize tracks items, not the
                    // selection.
                    listIterator2.remove();
                }
            }
        }
        adapter.notifyDataSetChanged();

        new ListenerBase(arrayList){
            @Override
            public void refresh() {
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBindingCreated(RecyclerListBinding binding, Bundle bundle) {
         adapter = new MultiTypeAdapter(this.items);
        // EventBus throws if the same subscriber registers twice, so this check guards against a
        // second binding.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reset before summing so that rebinding does not add the sizes twice.
        this.totalSize = 0L;
        Iterator<CleanItem> it = this.items.iterator();
        while (it.hasNext()) {
            this.totalSize += it.next().getSize();
        }
        binding.text1.setText(SizeDateFormatter.formatSize(this.totalSize) + StringDecoder.decode("") + this.items.size() + StringDecoder.decode(""));
        binding.checkBox.setOnClickListener(given0 -> onSelectAllClick$lambda$1(binding, this, given0));
        adapter.register(CleanItem.class, new LoadCallback(selectedItems, 2) {
            @Override
            public void onItemChecked(CleanItem fileItem, boolean isChecked) {
                // Opens VideoPlayerActivity with the item and its checked state, but only when a
                // context is available.
                companion.onSelected(fileItem);
                Context context = AbstractCleaner.this.getContext();
                if (context != null) {
                    AbstractCleaner.this.startActivity(VideoPlayerActivity.Companion.createIntent(context, fileItem, isChecked));
                }

            }

            @Override
            public void onSuccess(String fromHtml) {
                binding.text2.setText(Intrinsics.stringPlus(StringDecoder.decode(""), fromHtml));
                if (getSelectedCount().size() > 0) {
                   binding.text2.setSelected(true);
                }
                // Checked only when the list is non-empty and every item is selected: 4 of 4
                // checks the box, while 0 items leaves it unchecked.
                binding.checkBox.setChecked(items.size() > 0 && getSelectedCount().size() == items.size());
            }

            @Override
            public void onError(String fromHtml) {
                binding.text2.setText(Intrinsics.stringPlus(StringDecoder.decode(""), fromHtml));
                // onSuccess only turns the selected state on, and this branch only turns it off
                // once nothing is selected.
                if (getSelectedCount().size() == 0) {
                    binding.text2.setSelected(false);
                }
                binding.checkBox.setChecked(items.size() > 0 && getSelectedCount().size() == items.size());
            }
        });
        binding.recyclerView.setAdapter(adapter);
        if (!(this.items != null && !this.items.isEmpty())) {
            // An empty list offers nothing to select, so the checkbox is hidden.
            binding.checkBox.setVisibility(View.GONE);

        }
        binding.text2.setOnClickListener(new View.OnClickListener()
         {
            @Override
            public final void onClick(View view) {
                onDeleteClick$lambda$2(AbstractCleaner.this, binding, view);
            }
        });
    }

    /**
     * For callers that change items or selectedItems from outside the fragment's own handlers.
     */
    public final void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }


    @Override
    public RecyclerListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        RecyclerListBinding inflate = RecyclerListBinding.inflate(inflater, container, false);
        return inflate;
    }

    /**
     * Returns the live list the adapter displays, not a copy.
     */
    public final ArrayList<CleanItem> getItems() {
        return items;
    }

}
