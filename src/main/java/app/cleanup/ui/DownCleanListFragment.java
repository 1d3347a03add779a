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

import trade.cleanup.matrices.downloadcleaning.bean.DownCleanItemBean;

import app.events.AppContextHolder;
import app.events.EventHub;

import app.attribution.shim.ListenerBase;
import app.prompt3.SelectCallback;
import app.cleanup.list.MediaType;
import app.clean.result.CleanItem;
import app.common.StringDecoder;
import app.ui.base.BaseFragment;
import app.ui.databinding.RecyclerListBinding;
import app.ui.filter.DownCleanAdapter;
import app.PermissionActivity2.ActionSheetFragment.FileItem.ChildSectionAdapter;
import app.ui.tabs.util.SizeDateFormatter;
import app.log.CrashLogManager;
import defPackage.DownloadDetailActivity;

//清理下载文件ui
public final class DownCleanListFragment extends BaseFragment<RecyclerListBinding> {
    public static final Callbacks Companion = new Callbacks();
    public final ArrayList<CleanItem> items;
    public DownCleanAdapter adapter;
    public ArrayList<CleanItem> selected;
    public long totalSize;

    public DownCleanListFragment(ArrayList<CleanItem> list) {
        this.items = list;
        this.selected = new ArrayList<>();
    }

    public final void refresh() {
        DownCleanAdapter downCleanAdapter = this.adapter;
        downCleanAdapter.notifyDataSetChanged();
    }

    public final ArrayList<CleanItem> getItems() {
        return this.items;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventHub.getInstance().unregister();
    }

    @Override
    public RecyclerListBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        RecyclerListBinding inflate = RecyclerListBinding.inflate(layoutInflater, viewGroup, false);
        return inflate;
    }


    //接收下载的音频文件
    @AppContextHolder(sticky = true, threadMode = ThreadMode.MAIN)
    public final void receiveSound(DownCleanItemBean downCleanItemBean) {
        final ArrayList<CleanItem> arrayList = new ArrayList<>();
        arrayList.add(downCleanItemBean.getItem());
        if (downCleanItemBean.getType() == 0) {
            ListIterator<CleanItem> listIterator = this.items.listIterator();
            while (listIterator.hasNext()) {
                CleanItem next = listIterator.next();
                if (Objects.equals(next.getKey(), downCleanItemBean.getItem().getKey())) {
                    listIterator.remove();
                }
            }
            ListIterator<CleanItem> listIterator2 = this.selected.listIterator();
            while (listIterator2.hasNext()) {
                CleanItem next2 = listIterator2.next();
                if (Objects.equals(next2.getKey(), downCleanItemBean.getItem().getKey())) {
                    listIterator2.remove();
                }
            }
        }
        DownCleanAdapter downCleanAdapter = this.adapter;
        downCleanAdapter.notifyDataSetChanged();
        new ListenerBase(arrayList) {
            @Override
            public void execute() {
            }
        };
    }


    //绑定进入adapter
    @Override
    public void onBindingCreated(final RecyclerListBinding binding, Bundle bundle) {
        EventHub.getInstance().register(this);
        this.adapter = new DownCleanAdapter(this.items);
        DownCleanAdapter downCleanAdapter = this.adapter;
        downCleanAdapter.setSelectCallback(CleanItem.class, new MediaType(this.selected, 3) {

            @Override
            public void onDeselected(String summaryText) {
                binding.tvSelect.setText(StringDecoder.decode("") + summaryText);
                if (getSelectedItems().size() == 0) {
                    binding.tvSelect.setSelected(false);
                }
                if (DownCleanListFragment.this.getItems().size() > 0 && getSelectedItems().size() == DownCleanListFragment.this.getItems().size()) {
                    binding.cbSelectAll.setChecked(true);
                } else {
                    binding.cbSelectAll.setChecked(false);
                }
            }

            @Override
            public void onSelected(String summaryText) {
                binding.tvSelect.setText(StringDecoder.decode("") + summaryText);
                if (getSelectedItems().size() > 0) {
                    binding.tvSelect.setSelected(true);
                }
                if (DownCleanListFragment.this.getItems().size() > 0 && getSelectedItems().size() == DownCleanListFragment.this.getItems().size()) {
                    binding.cbSelectAll.setChecked(true);
                } else {
                    binding.cbSelectAll.setChecked(false);
                }
            }

            @Override
            public void onItemChecked(CleanItem item, boolean z) {
                DownCleanListFragment.Companion.onItemSelected(item);
                CrashLogManager.getInstance().showMessage(StringDecoder.decode(""), StringDecoder.decode(""));
                Context context = DownCleanListFragment.this.getContext();
                if (context != null) {
                    DownCleanListFragment.this.startActivity(DownloadDetailActivity.Companion.start(context, item, z));
                }
            }
        });
        binding.recyclerView.setAdapter(this.adapter);
        Iterator<CleanItem> it = this.items.iterator();
        while (it.hasNext()) {
            CleanItem next = it.next();
            this.totalSize += next.getSize();
        }
        binding.tvSummary.setText(SizeDateFormatter.formatSize(this.totalSize) + StringDecoder.decode("") + this.items.size() + StringDecoder.decode(""));
        binding.cbSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DownCleanListFragment.onSelectAllClick(binding, DownCleanListFragment.this, view);
            }
        });
        Collection<CleanItem> collection = this.items;
        if (collection == null || collection.isEmpty()) {
            View view = binding.cbSelectAll;
            view.setVisibility(8);
        }
        binding.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                DownCleanListFragment.onDeleteClick(DownCleanListFragment.this, binding, view2);
            }
        });
    }

    //全选按钮
    public static final void onSelectAllClick(RecyclerListBinding recyclerListBinding, DownCleanListFragment downCleanListFragment, View view) {
        if (recyclerListBinding.cbSelectAll.isChecked()) {
            downCleanListFragment.selected.clear();
            downCleanListFragment.selected.addAll(downCleanListFragment.getItems());
            DownCleanAdapter downCleanAdapter = downCleanListFragment.adapter;
            downCleanAdapter.notifyDataSetChanged();
            recyclerListBinding.tvSelect.setText(StringDecoder.decode("") + SizeDateFormatter.formatSize(downCleanListFragment.totalSize));
            recyclerListBinding.tvSelect.setSelected(true);
            return;
        }
        downCleanListFragment.selected.clear();
        DownCleanAdapter downCleanAdapter2 = downCleanListFragment.adapter;
        downCleanAdapter2.notifyDataSetChanged();
        recyclerListBinding.tvSelect.setText(StringDecoder.decode(""));
        recyclerListBinding.tvSelect.setSelected(false);
    }

    //确认后删除所选条目
    public static final void onDeleteClick(final DownCleanListFragment downCleanListFragment, final RecyclerListBinding binding, View view) {
        if (downCleanListFragment.selected.size() <= 0) {
            return;
        }
        ChildSectionAdapter childAdapter = downCleanListFragment.getChildAdapter();
        if (childAdapter == null) {
            return;
        }
        int size = downCleanListFragment.selected.size();
        new SelectCallback(childAdapter, size) {
                @Override
                public void onConfirm() {
                    ArrayList list = DownCleanListFragment.getSelected(downCleanListFragment);
                    final SelectCallback dialog = this;
                    new ListenerBase(list) {
                        @Override
                        public void execute() {
                            for (CleanItem item : (Iterable<CleanItem>) DownCleanListFragment.getSelected(downCleanListFragment)) {
                                downCleanListFragment.getItems().remove(item);
                            }
                            RecyclerView.Adapter adapter = DownCleanListFragment.getAdapter(downCleanListFragment);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                            binding.tvSelect.setText(StringDecoder.decode(""));
                        }
                    };
                }
            }.show();
    }

    public static final DownCleanAdapter getAdapter(DownCleanListFragment downCleanListFragment) {
        return downCleanListFragment.adapter;
    }

    public static final ArrayList getSelected(DownCleanListFragment downCleanListFragment) {
        return downCleanListFragment.selected;
    }

    public static final void handleItem(CleanItem cleanItem) {
    }

    public static final class Callbacks {
        public Callbacks() {
        }

        public final void onItemSelected(CleanItem cleanItem) {
            DownCleanListFragment.handleItem(cleanItem);
        }
    }
}
