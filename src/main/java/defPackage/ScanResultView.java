package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import lib.model.clean.CleanGroup;
import app.clean.result.CleanItem;
import lib.format.text.size.ByteFormatter;
import lib.list.core.base.adapter.MediaType;
import lib.list.core.base.adapter.node.entity.AttributionContext;

import app.core.common.util.Strings2;
import app.core.common.cleaner.ViewIds;
import app.storage3.ViewResIds;
import app.core.common.cleaner.scan.ChildSectionAdapter;
import app.core.common.cleaner.scan.FileItem;
import app.localization.NodeFlattener;
import app.core.common.cleaner.scan.ScanType;

import app.scan6.ScanAdapter;

/**
 * A compound view showing the results of a scanner and providing actions.
 */
public final class ScanResultView extends LinearLayout {

    public RecyclerView recyclerView;

    public Button cleanButton;

    public final ScanAdapter adapter = new ScanAdapter();

    public ScanType scanType;

    public final String defaultButtonText = Strings2.cachedInfo("");

    public String selectedSizeText = "";

    public ScanResultView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final View view = View.inflate(context, ViewResIds.layout, this);
        initViews(view);
    }

    public final void setScanType(final ScanType type) {
        scanType = type;
    }

    public final void setData(final ArrayList<CleanGroup> data) {
        final boolean empty = (data == null || data.isEmpty());
        if (empty) {
            adapter.setItems(CollectionsKt.emptyList());
        } else {
            final ArrayList hierarchical = new ArrayList<>(data);
            final List<AttributionContext> flattened = NodeFlattener.INSTANCE.flatten(hierarchical);
            final ListIterator i = flattened.listIterator();
            while (i.hasNext()) {
                final ChildSectionAdapter node = (ChildSectionAdapter) ((AttributionContext) i.next());
                if (Intrinsics.areEqual(node.getNode().isHidden(), Strings2.cachedInfo(""))) {
                    i.remove();
                }
                if (Intrinsics.areEqual(node.getNode().isHidden(), Strings2.cachedInfo(""))) {
                    i.remove();
                }
            }
            adapter.setItems(flattened);
        }
        updateTotals();
    }

    public final void setOnCleanup(final Function0<Unit> callback) {
        onCleanup = callback;
    }

    public final void setOnGetScanData(final Function1<? super String, Unit> onGetScanData) {
        this.onGetScanData = onGetScanData;
    }

    public final Function1<String, Unit> getOnGetScanData() {
        return (Function1<String, Unit>) onGetScanData;
    }

    public final Function1<Long, Unit> getOnAllCheckData() {
        return (Function1<Long, Unit>) onAllCheckData;
    }

    public final void setOnAllCheckData(final Function1<? super Long, Unit> onAllCheckData) {
        this.onAllCheckData = onAllCheckData;
    }

    public Function1<? super String, Unit> onGetScanData;

    public Function1<? super Long, Unit> onAllCheckData;

    public Function0<Unit> onCleanup;

    public final void updateSelection(final AttributionContext node) {
        if(node instanceof FileItem) {
            final AttributionContext m = (AttributionContext) node;
            // checked unless some direct child file is unchecked
            boolean allChildrenChecked = true;
            if (m.getChildren() != null) {
                List<AttributionContext> children = m.getChildren();
                Intrinsics.checkNotNull(children);
                Iterable childList = children;
                boolean any = false;
                For:
                for (Object element : childList) {
                    AttributionContext it = (AttributionContext) element;
                    if (it instanceof FileItem) {
                        FileItem n = (FileItem) it;
                        if (n.isChecked()) {
                            continue;
                        } else {
                            any = true;
                            break For;
                        }
                    }
                }
                allChildrenChecked = any ? false : true;
            }

            long size = 0;
            Iterable<CleanItem> iterable = ((FileItem)m).getItem().getChildren();
            if (iterable != null) {
                for (CleanItem item : iterable) {
                    size += item.getLength();
                }
            }


            ((FileItem)m).getItem().setSize(size);
            FileItem mm = (FileItem)m;
            mm.setChecked(allChildrenChecked);
            updateSelection(((FileItem)m).getParent());
            return;
        }
        if(node instanceof ChildSectionAdapter) {
            final ChildSectionAdapter s =  (ChildSectionAdapter)node;
            long size = 0;
            Iterable<CleanItem> iterable = ((ChildSectionAdapter)s).getNode().getChildren();
            if (iterable != null) {
                for (CleanItem item : iterable) {
                    size += item.getLength();
                }
            }

            ((ChildSectionAdapter)s).getNode().setSize(size);

            // checked unless some direct child file is unchecked
            boolean allChildrenChecked = true;
            if (s.getChildren() != null) {
                List<AttributionContext> children = s.getChildren();
                Intrinsics.checkNotNull(children);
                Iterable childList = children;
                boolean any = false;
                For:
                for (Object element : childList) {
                    AttributionContext it = (AttributionContext) element;
                    if (it instanceof FileItem) {
                        FileItem n = (FileItem) it;
                        if (n.isChecked()) {
                            continue;
                        } else {
                            any = true;
                            break For;
                        }
                    }
                }
                allChildrenChecked = any ? false : true;
            }

            s.setChecked(allChildrenChecked);
        }
    }

    public final void updateTotals() {
        long totalSize = 0L;
        boolean hasSelection = false;
        for (AttributionContext item : adapter.getItems()) {
            if (item instanceof ChildSectionAdapter) {
                ChildSectionAdapter n = (ChildSectionAdapter)item;
                totalSize += n.getNode().getSize();
                if (n.getNode().isAllChecked()) {
                    hasSelection = true;
                }
            }
        }
        if (hasSelection || totalSize > 0) {
            final String size = ByteFormatter.formatByteSize(totalSize, 2);
            String sizeLabel = Strings2.cachedInfo("") + size + Strings2.cachedInfo("");
            selectedSizeText = sizeLabel;
            cleanButton.setText(sizeLabel);
        } else {
            cleanButton.setText(defaultButtonText);
        }
        if (onAllCheckData != null) {
            onAllCheckData.invoke(totalSize);
        }
        if (onGetScanData != null) {
            onGetScanData.invoke(selectedSizeText);
        }
    }

    public final void initViews(final View root) {
        final View recycler = root.findViewById(ViewIds.recyclerViewId);
        recyclerView = (RecyclerView) recycler;
        final View clean = root.findViewById(ViewIds.cleanButtonId);
        cleanButton = (Button) clean;

        adapter.setOnItemClickListener((view, holder, pos) -> onItemClick(this, view, holder, pos));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        cleanButton.setText(defaultButtonText);
        cleanButton.setOnClickListener(v -> handleButtonClick(this, v));
    }

    public static final void onItemClick(final ScanResultView this$0, final MediaType view, final View holder, final int pos) {
        if (holder.getId() == ViewIds.childSectionId) {
            final AttributionContext item = this$0.adapter.getItems().get(pos);
            this$0.toggleItem(item);
        }
    }

    public static final void handleButtonClick(final ScanResultView this$0, final View holder) {
        if (!Intrinsics.areEqual(this$0.cleanButton.getText(), this$0.defaultButtonText)) {
            this$0.cleanup();
        }
    }

    public final void toggleItem(final AttributionContext node) {
        if (node instanceof ChildSectionAdapter) {
            return;
        } else if (node instanceof FileItem) {
            final FileItem item = (FileItem) node;
            item.setChecked(!item.isChecked());
            if (item.isChecked()) {
                item.getItem().setSize(item.getItem().getTotalSize());
            } else {
                item.getItem().setSize(0L);
            }
            final Collection children = node.getChildren();
            if (Intrinsics.areEqual(children != null ? Boolean.valueOf(!children.isEmpty()) : null, true)) {
                final boolean checked = item.isChecked();
                final List<AttributionContext> childList = node.getChildren();
                Intrinsics.checkNotNull(childList);
                setChildrenChecked(checked, childList);
            }
            updateSelection(item.getParent());
            adapter.notifyRangeChanged(0, adapter.getItems().size(), Strings2.cachedInfo(""));
            updateTotals();
        }
    }

    public final void setChildrenChecked(final boolean checked, final List<AttributionContext> children) {
        for (AttributionContext  child : children) {
            if (child instanceof FileItem) {
                FileItem n = (FileItem) child;
                n.setChecked(checked);
                if (checked) {
                    n.getItem().setSize(n.getItem().getTotalSize());
                } else {
                    n.getItem().setSize(0L);
                }
            } else {
                continue;
            }
            final Collection v = child.getChildren();
            if (Intrinsics.areEqual(v != null ? !v.isEmpty() : null, true)) {
                final List<AttributionContext> grandChildren = child.getChildren();
                Intrinsics.checkNotNull(grandChildren);
                setChildrenChecked(checked, grandChildren);
            }
        }
    }

    public final void cleanup() {
        notifyCleanup();
    }

    public final void notifyCleanup() {
        if (onCleanup != null) {
            onCleanup.invoke();
        }
    }
}
