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

import trade.cleanup.matrices.downloadcleaning.bean.DownCleanItemBean;

import eventkit.bus.core.AppContextHolder;
import eventkit.bus.core.BusManager;

import app.ui.base.BaseFragment;
import app.attribution.shim.ListenerBase;
import app.ui.databinding.RecyclerListBinding;
import app.prompt3.SelectCallback;
import app.ui.tabs.util.SizeDateFormatter;
import app.cleanup.main.download.select.MediaType;
import app.common.StringDecoder;
import data.model.download.FileItem;
import data.stats.core.log.MessageHelper;
import defPackage.DownloadDetailActivity;
import hostkit.screen.core.HostActivity;
import listkit.adapter.core.DownCleanAdapter;

public final class DownCleanFragment extends BaseFragment<RecyclerListBinding> {

    public static final Companion Companion = new Companion();

    public DownCleanAdapter adapter;
    public long totalSize;

    public final ArrayList<FileItem> items;
    public ArrayList<FileItem> selectedItems;

    public DownCleanFragment(ArrayList<FileItem> arrayList) {
        this.items = arrayList;
        this.selectedItems = new ArrayList<>();
    }

    public static final DownCleanAdapter access$getAdapter$p(DownCleanFragment downCleanFragment) {
        return downCleanFragment.adapter;
    }

    public static final ArrayList access$getSelectedItems$p(DownCleanFragment downCleanFragment) {
        return downCleanFragment.selectedItems;
    }

    public static final void access$handleSelect(FileItem fileItem) {

    }

    // A type 0 event drops the reported item from both the item list and the selection.
    @AppContextHolder(sticky = true, threadMode = ThreadMode.MAIN)
    public final void receiveSound(DownCleanItemBean downCleanItemBean) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(downCleanItemBean.getItem());
        if (downCleanItemBean.getType() == 0) {
            ListIterator listIterator = this.items.listIterator();
            while (listIterator.hasNext()) {
                Object next = listIterator.next();
                if (Objects.equals(((FileItem) next).getId(), downCleanItemBean.getItem().getId())) {
                    listIterator.remove();
                }
            }
            ListIterator listIterator2 = this.selectedItems.listIterator();
            while (listIterator2.hasNext()) {
                Object next2 = listIterator2.next();
                if (Objects.equals(((FileItem) next2).getId(), downCleanItemBean.getItem().getId())) {
                    listIterator2.remove();
                }
            }
        }
        DownCleanAdapter downCleanAdapter = this.adapter;
        downCleanAdapter.notifyDataSetChanged();
        new ListenerBase(arrayList) {
            @Override
            public void onComplete() {

            }
        };

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusManager.getInstance().unregister();
    }

    @Override
    public void onBindingCreated(RecyclerListBinding recyclerListBinding, Bundle bundle) {
        BusManager.getInstance().register(this);
        this.adapter = new DownCleanAdapter(this.items);
        for (FileItem fileItem : this.items) {
            this.totalSize += fileItem.getSize();
        }
        recyclerListBinding.summaryText.setText(SizeDateFormatter.formatSize(this.totalSize) + StringDecoder.decode("") + this.items.size() + StringDecoder.decode(""));
        recyclerListBinding.selectAllBox.setOnClickListener(v -> toggleSelectAll(recyclerListBinding, this, v));
        DownCleanAdapter downCleanAdapter = this.adapter;
        downCleanAdapter.setSelectCallback(FileItem.class, new MediaType(this.selectedItems, 4) {

            @Override
            public void onSuccess(String str) {
                recyclerListBinding.selectAllLabel.setText(StringDecoder.decode("") + str);
                int size = getSelectedItems().size();
                boolean z = true;
                if (size > 0) {
                    recyclerListBinding.selectAllLabel.setSelected(true);
                }
                CheckBox checkBox;
                if (DownCleanFragment.this.getItems().size() > 0
                        && getSelectedItems().size() == DownCleanFragment.this.getItems().size()) {
                    checkBox = recyclerListBinding.selectAllBox;
                } else {
                    checkBox = recyclerListBinding.selectAllBox;
                    z = false;
                }
                checkBox.setChecked(z);
            }

            @Override
            public void onError(String str) {
                recyclerListBinding.selectAllLabel.setText(StringDecoder.decode("") + str);
                int size = getSelectedItems().size();
                boolean z = false;
                if (size == 0) {
                    recyclerListBinding.selectAllLabel.setSelected(false);
                }
                CheckBox checkBox;
                if (DownCleanFragment.this.getItems().size() > 0
                        && getSelectedItems().size() == DownCleanFragment.this.getItems().size()) {
                    checkBox = recyclerListBinding.selectAllBox;
                    z = true;
                } else {
                    checkBox = recyclerListBinding.selectAllBox;
                }
                checkBox.setChecked(z);
            }

            @Override
            public void onSelectedItem(FileItem fileItem, boolean z) {
                DownCleanFragment.Companion.onSelect(fileItem);
                MessageHelper.getInstance().showMessage(StringDecoder.decode(""), StringDecoder.decode(""));
                Context context = DownCleanFragment.this.getContext();
                if (context != null) {
                    DownCleanFragment.this.startActivity(DownloadDetailActivity.Companion.createIntent(context, fileItem, z));
                }

            }
        });
        RecyclerView recyclerView = recyclerListBinding.recyclerView;
        DownCleanAdapter downCleanAdapter2 = this.adapter;
        recyclerView.setAdapter(downCleanAdapter2);
        Collection collection = this.items;
        if (collection == null || collection.isEmpty()) {
            View view = recyclerListBinding.selectAllBox;
            view.setVisibility(View.GONE);
        }
        recyclerListBinding.selectAllLabel.setOnClickListener(v -> showConfirmDialog(this, recyclerListBinding, v));
    }

    public final ArrayList<FileItem> getItems() {
        return this.items;
    }

    public final void refresh() {
        DownCleanAdapter downCleanAdapter = this.adapter;
        downCleanAdapter.notifyDataSetChanged();
    }

    // Asks for confirmation before removing the selected items from the list.
    public static final void showConfirmDialog(DownCleanFragment fragment, RecyclerListBinding binding, View view) {
        if (access$getSelectedItems$p(fragment).size() <= 0) {
            return;
        }
        HostActivity activity = fragment.createAdapter();
        if (activity != null) {
            final int size = access$getSelectedItems$p(fragment).size();
            new SelectCallback(activity, size) {
                @Override
                public void onConfirm() {
                    ArrayList list = DownCleanFragment.access$getSelectedItems$p(fragment);
                    final SelectCallback dialog = this;
                    new ListenerBase(list) {

                        @Override
                        public void onComplete() {
                            for (FileItem fileItem : (Iterable<FileItem>) DownCleanFragment.access$getSelectedItems$p(fragment)) {
                                fragment.getItems().remove(fileItem);
                            }
                            DownCleanFragment.access$getAdapter$p(fragment).notifyDataSetChanged();
                            dialog.dismiss();
                            binding.selectAllLabel.setText(StringDecoder.decode(""));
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
        if (binding.selectAllBox.isChecked()) {
            fragment.selectedItems.clear();
            fragment.selectedItems.addAll(fragment.getItems());
            fragment.adapter.notifyDataSetChanged();
            binding.selectAllLabel.setText(StringDecoder.decode("") + SizeDateFormatter.formatSize(fragment.totalSize));
            label = binding.selectAllLabel;
            selected = true;
        } else {
            fragment.selectedItems.clear();
            fragment.adapter.notifyDataSetChanged();
            binding.selectAllLabel.setText(StringDecoder.decode(""));
            label = binding.selectAllLabel;
            selected = false;
        }
        label.setSelected(selected);
    }

    public static final class Companion {
        public Companion() {

        }

        public final void onSelect(FileItem fileItem) {
            DownCleanFragment.access$handleSelect(fileItem);
        }
    }

    @Override
    public RecyclerListBinding onCreateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        RecyclerListBinding DownCleanBinding = RecyclerListBinding.inflate(layoutInflater, viewGroup, false);

        return DownCleanBinding;
    }

}
