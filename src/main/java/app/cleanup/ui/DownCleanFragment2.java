/*
 * Shows a list of download cleanup items with a total-size header, per-item selection, a
 * select-all checkbox and a delete button that asks for confirmation. The fragment owns the item
 * list and the selection list, and keeps a running byte total in step with both. onBindingCreated
 * must run first: it builds the adapter over the item list, registers with EventBus and wires the
 * click handlers. After that, item-binder callbacks, sticky DownCleanItemBean events and button
 * clicks all change the two lists and then redraw the adapter.
 */
package app.cleanup.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import trade.cleanup.matrices.videocleaning.bean.DownCleanItemBean;

import app.core.main.cleanup.list.LoadCallback;
import app.attribution.shim.ListenerBase;
import app.prompt3.SelectCallback;
import app.clean.result.CleanItem;
import app.common.StringDecoder;
import defPackage.DownloadCleanActivity;
import app.ui.base.BaseFragment;
import app.ui.databinding.RecyclerListBinding;
import me.drakeet.multitype.MultiTypeAdapter;
import app.ui.tabs.util.SizeDateFormatter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The adapter field stays null until onBindingCreated runs, so every handler that reads it first
 * checks it and throws if it is still unset.
 */
public final class DownCleanFragment2 extends BaseFragment<RecyclerListBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * The adapter is built over this same list, so removing an entry here removes its row on the
     * next notifyDataSetChanged.
     */
    public final ArrayList<CleanItem> items;
    public MultiTypeAdapter adapter;
    /**
     * Items the user has ticked; it is handed to the item binder at registration and is filled,
     * cleared or trimmed by the select-all, delete and event handlers.
     */
    public ArrayList<CleanItem> selected;
    /**
     * Sum of getSize() over items, for example 100 + 250 = 350; each removal subtracts that item's
     * size so the header total and the select-all label stay in step.
     */
    public long totalSize;


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void consume(CleanItem item) {
            DownCleanFragment2.onItemConsumed(item);
        }
    }


    /**
     * The item list is required non-null and is kept by reference, not copied.
     */
    public DownCleanFragment2(ArrayList<CleanItem> items) {
        super();
        Intrinsics.checkNotNullParameter(items, StringDecoder.decode(""));
        this.items = items;
        this.selected = new ArrayList<>();
    }

    public final ArrayList<CleanItem> getItems() {
        return this.items;
    }

    public static final void onItemConsumed(CleanItem item){
    }

    /**
     * Being sticky, the last posted DownCleanItemBean is delivered as soon as onBindingCreated
     * registers, on the main thread. Type 0 removes every entry with the bean item's id from both
     * lists; any other type only redraws.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void receiveSound(DownCleanItemBean bean) {
        Intrinsics.checkNotNullParameter(bean, StringDecoder.decode(""));

        ArrayList<CleanItem> cleanItemList = new ArrayList<>();
        cleanItemList.add(bean.getItem());

        if(bean.getType() == 0) {
            ListIterator<CleanItem> iterator = this.items.listIterator();
            Intrinsics.checkNotNullExpressionValue(iterator, StringDecoder.decode(""));
            while (iterator.hasNext()) {
                CleanItem item = iterator.next();
                Intrinsics.checkNotNullExpressionValue(item, StringDecoder.decode(""));
                if (Intrinsics.areEqual(item.getId(), bean.getItem().getId())) {
                    // Subtract before removing so totalSize matches the remaining items, e.g. 350
                    // − 100 = 250 when the 100-byte entry goes.
                    this.totalSize -= item.getSize();
                    iterator.remove();
                }
            }

            // The same id is dropped from the selection too, so a later delete or select-all never
            // counts an item that is no longer listed.
            ListIterator<CleanItem> selectedIterator = this.selected.listIterator();
            Intrinsics.checkNotNullExpressionValue(selectedIterator, StringDecoder.decode(""));
            while (selectedIterator.hasNext()) {
                CleanItem item = selectedIterator.next();
                Intrinsics.checkNotNullExpressionValue(item, StringDecoder.decode(""));
                if (Intrinsics.areEqual(item.getId(), bean.getItem().getId())) {
                    selectedIterator.remove();
                }
            }
        }

        // Any event type reaches this redraw, including non-zero types that changed neither list.
        MultiTypeAdapter rvAdapter = this.adapter;
        if (rvAdapter == null){
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        rvAdapter.notifyDataSetChanged();

        new ListenerBase(cleanItemList) {
            @Override
            public void refresh() {
            }
        };
    }



    /**
     * Unregistering here ends event delivery to this fragment once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onBindingCreated(RecyclerListBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        // The adapter is assigned before registering, because registration can deliver a sticky
        // event straight away, and receiveSound needs the adapter.
        MultiTypeAdapter sectionAdapter = this.adapter = new MultiTypeAdapter(this.items);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (sectionAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        final DownCleanFragment2 thiz = this;
        // The binder gets the shared selection list; its callbacks below refresh the delete label
        // and the select-all box after each selection change.
        sectionAdapter.register(CleanItem.class, new LoadCallback(this.selected, 0) {
            @Override
            public void onError(String error) {
                Intrinsics.checkNotNullParameter(error, StringDecoder.decode(""));
                binding.text2.setText(StringDecoder.decode("") + error);
                // With nothing selected, the delete label is shown as not selected.
                if (this.getSelectedCount().size() == 0) {
                    binding.text2.setSelected(false);
                }

                // Select-all is ticked only when the list is non-empty and every item is selected;
                // with 3 items and 3 selected it is ticked, and with 0 items it stays unticked.
                if (thiz.getItems().size() > 0 && this.getSelectedCount().size() == thiz.getItems().size()) {
                    binding.checkBox.setChecked(true);
                } else {
                    binding.checkBox.setChecked(false);
                }

            }

            // Opens DownloadCleanActivity for the item and its checked state, but only while the
            // fragment is attached, since getContext() is null otherwise.
            @Override
            public void onItemChecked(CleanItem item, boolean selected) {
                Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
                DownCleanFragment2.Companion.consume(item);
                Context context = thiz.getContext();
                if (context != null) {
                    thiz.startActivity(DownloadCleanActivity.Companion.createIntent(context, item, selected));
                }

            }

            @Override
            public void onSuccess(String size) {
                Intrinsics.checkNotNullParameter(size, StringDecoder.decode(""));
                binding.text2.setText(StringDecoder.decode("") + size);
                // A non-empty selection marks the delete label as selected.
                if (this.getSelectedCount().size() > 0) {
                    binding.text2.setSelected(true);
                }

                if (thiz.getItems().size() > 0 && this.getSelectedCount().size() == thiz.getItems().size()) {
                    binding.checkBox.setChecked(true);
                } else {
                    binding.checkBox.setChecked(false);
                }

            }
        });
        MultiTypeAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        binding.recyclerView.setAdapter(listAdapter);
        // The total is reset before summing, so a second binding does not add the sizes twice.
        this.totalSize = 0L;
        for (CleanItem item : this.items) {
            this.totalSize += item.getSize();
        }

        binding.text1.setText(SizeDateFormatter.formatSize(this.totalSize)
                + StringDecoder.decode("") + this.items.size() + StringDecoder.decode(""));
        Collection<CleanItem> collection = this.items;
        // With no items, select-all is hidden (8 is View.GONE).
        if (collection == null || collection.isEmpty()) {
            CheckBox selectAll = binding.checkBox;
            Intrinsics.checkNotNullExpressionValue(selectAll, StringDecoder.decode(""));
            selectAll.setVisibility(8);
        }

        final RecyclerListBinding b2 = binding;
        // The click handlers take the binding and the fragment as arguments, so the static helpers
        // below work without an instance method.
        binding.checkBox.setOnClickListener((view) -> {
            onSelectAllClick(b2, this, view);
        });
        binding.text2.setOnClickListener((view) -> {
            onDeleteClick(this, b2, view);
        });
    }

    /**
     * Deletes the selected items after the user confirms in a dialog that shows how many items are
     * selected.
     */
    public static final void onDeleteClick(DownCleanFragment2 fragment, RecyclerListBinding binding, View view) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        // With an empty selection, no dialog is shown.
        if (fragment.selected.size() <= 0) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // The dialog is shown only while an activity is attached.
            new SelectCallback(activity, fragment.selected.size()) {
                @Override
                public void onConfirm() {
                    SelectCallback dialog = this;
                    new ListenerBase(fragment.selected) {
                        @Override
                        public void refresh() {
                            // List.remove(Object) matches by equals, while receiveSound matches by
                            // id; an item missing from items is not removed, but its size is still
                            // subtracted.
                            for (CleanItem item : fragment.selected) {
                                fragment.getItems().remove(item);
                                fragment.totalSize -= item.getSize();
                            }
                            // The selection is cleared only after the loop, because the loop
                            // iterates it.
                            fragment.selected.clear();

                            MultiTypeAdapter rvAdapter = fragment.adapter;
                            if (rvAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                            }

                            rvAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                            binding.text2.setText(StringDecoder.decode(""));

                        }
                    };
                }

            }.show();
        }

    }

    /**
     * isChecked() gives the state after the click. Ticked selects every item and labels the button
     * with the full total; unticked clears the selection.
     */
    public static final void onSelectAllClick(RecyclerListBinding binding, DownCleanFragment2 fragment, View view) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        if (binding.checkBox.isChecked()) {
            fragment.selected.clear();
            // The selection is cleared before addAll, so no item appears twice when some were
            // already selected.
            fragment.selected.addAll(fragment.getItems());
            RecyclerView.Adapter rvAdapter = fragment.adapter;
            if (rvAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }

            rvAdapter.notifyDataSetChanged();
            binding.text2.setText(StringDecoder.decode("") + SizeDateFormatter.formatSize(fragment.totalSize));
            binding.text2.setSelected(true);
        } else {
            fragment.selected.clear();
            RecyclerView.Adapter rvAdapter = fragment.adapter;
            if (rvAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }

            rvAdapter.notifyDataSetChanged();
            binding.text2.setText(StringDecoder.decode(""));
            binding.text2.setSelected(false);
        }

    }

    /**
     * Redraws the list after a caller outside this class changes the items or the selection; it
     * throws if called before onBindingCreated.
     */
    public final void notifyAdapterChanged() {
        MultiTypeAdapter rvAdapter = this.adapter;
        if (rvAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        rvAdapter.notifyDataSetChanged();
    }


    @Override
    public RecyclerListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        // attachToParent is false because the fragment attaches the returned root view itself.
        RecyclerListBinding binding = RecyclerListBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        return binding;
    }

}
