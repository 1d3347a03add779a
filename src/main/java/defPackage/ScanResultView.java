/*
 * Shows scan results as a flat list in a RecyclerView, tracks which file entries are checked, and
 * labels the clean button with the summed size. setData wraps the given junk items into nodes,
 * drops some of them by key, hands the rest to the adapter and recomputes totals. Tapping a child
 * section toggles a FileItem, pushes its checked state down to descendant files, then walks up
 * through getEntry to recompute parent sizes and checked flags before refreshing rows and totals.
 * The button fires onCleanup only while its text differs from the default text.
 */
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

import app.clean.result.JunkItem;
import app.clean.result.CleanItem;
import app.localization.FileSizeFormatter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import app.common.StringDecoder;
import app.storage3.ViewIds;
import app.storage3.ViewResIds;
import app.localization.NodeWrapper;
import app.feature.clean.storage.item.FileItem;
import app.localization.NodeFlattener;
import app.scan.model.ScanType;

import app.scan6.ScanAdapter;

/**
 * A compound view showing the results of a scanner and providing actions.
 */
public final class ScanResultView extends LinearLayout {

    public RecyclerView recyclerView;

    public Button cleanButton;

    /**
     * Single data source for the list; the positions passed to onItemClick index into this
     * adapter's data.
     */
    public final ScanAdapter adapter = new ScanAdapter();

    public ScanType scanType;

    /**
     * Button text when nothing is selected; handleButtonClick compares the current text against it
     * to decide whether a click starts cleanup.
     */
    public final String defaultButtonText = StringDecoder.decode("");

    /**
     * Holds the last non-default label and is not reset when the total drops to zero, so
     * onGetScanData then receives the previous label.
     */
    public String selectedSizeText = "";

    public ScanResultView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view, so initViews must run afterwards to find its
        // children; until then cleanButton is null and updateTotals would fail.
        final View view = View.inflate(context, ViewResIds.layout, this);
        initViews(view);
    }

    public final void setScanType(final ScanType type) {
        scanType = type;
    }

    public final void setData(final ArrayList<JunkItem> data) {
        // Null and empty input are handled alike: the adapter gets an empty list and totals are
        // still recomputed, so the button returns to its default text.
        final boolean empty = (data == null || data.isEmpty());
        if (empty) {
            adapter.setList(CollectionsKt.emptyList());
        } else {
            // Copies the list before wrapping, so the caller's list is not passed to wrapNodes.
            final ArrayList hierarchical = new ArrayList<>(data);
            // Every element of the result is cast to NodeWrapper in the loop below, so wrapNodes
            // must return only NodeWrapper instances here.
            final List<BaseNode> flattened = NodeFlattener.INSTANCE.wrapNodes(hierarchical);
            // A ListIterator lets matching entries be removed while walking the list.
            final ListIterator i = flattened.listIterator();
            while (i.hasNext()) {
                final NodeWrapper node = (NodeWrapper) ((BaseNode) i.next());
                if (Intrinsics.areEqual(node.getJunkItem().getKey(), StringDecoder.decode(""))) {
                    i.remove();
                }
                if (Intrinsics.areEqual(node.getJunkItem().getKey(), StringDecoder.decode(""))) {
                    i.remove();
                }
            }
            adapter.setList(flattened);
        }
        // Recomputes the button label and callbacks from the new adapter data.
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

    /**
     * Recomputes a node from its children and propagates the result upward. A FileItem is checked
     * unless some direct FileItem child is unchecked; non-FileItem children are ignored, and a
     * node with no children counts as checked. Its size becomes the sum of its CleanItem children.
     * It then recurses into its entry. The walk stops at a NodeWrapper, which is handled last, or
     * at any node that is neither type, including null, since both instanceof checks fail.
     */
    public final void updateSelection(final BaseNode node) {
        if(node instanceof FileItem) {
            final BaseNode m = (BaseNode) node;
            // checked unless some direct child file is unchecked
            boolean allChildrenChecked = true;
            if (m.getChildNode() != null) {
                List<BaseNode> children = m.getChildNode();
                Intrinsics.checkNotNull(children);
                Iterable childList = children;
                boolean any = false;
                For:
                for (Object element : childList) {
                    BaseNode it = (BaseNode) element;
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
                // Example: children A checked and B unchecked set any to true, so the parent
                // becomes unchecked.
                allChildrenChecked = any ? false : true;
            }

            // Unchecked children contribute 0, because toggleItem sets their size to 0. Example:
            // child sizes 100, 0 and 250 give 350.
            long size = 0;
            Iterable<CleanItem> iterable = ((FileItem)m).getCleanItem().getChildren();
            if (iterable != null) {
                for (CleanItem item : iterable) {
                    size += item.getSize();
                }
            }


            ((FileItem)m).getCleanItem().setSize(size);
            FileItem mm = (FileItem)m;
            mm.setChecked(allChildrenChecked);
            updateSelection(((FileItem)m).getEntry());
            return;
        }
        // A NodeWrapper takes its size from its JunkItem items and ends the upward walk; nothing
        // recurses above it.
        if(node instanceof NodeWrapper) {
            final NodeWrapper s =  (NodeWrapper)node;
            long size = 0;
            Iterable<CleanItem> iterable = ((NodeWrapper)s).getJunkItem().getItems();
            if (iterable != null) {
                for (CleanItem item : iterable) {
                    size += item.getSize();
                }
            }

            ((NodeWrapper)s).getJunkItem().setSize(size);

            // checked unless some direct child file is unchecked
            boolean allChildrenChecked = true;
            if (s.getChildNode() != null) {
                List<BaseNode> children = s.getChildNode();
                Intrinsics.checkNotNull(children);
                Iterable childList = children;
                boolean any = false;
                For:
                for (Object element : childList) {
                    BaseNode it = (BaseNode) element;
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

    /**
     * Sums sizes over NodeWrapper rows only, so FileItem rows count only through their wrapper's
     * JunkItem size. The label is shown when something is selected or the total is positive.
     * Example: wrappers of 1024 and 0 bytes give a total of 1024.
     */
    public final void updateTotals() {
        long totalSize = 0L;
        boolean hasSelection = false;
        for (BaseNode item : adapter.getData()) {
            if (item instanceof NodeWrapper) {
                NodeWrapper n = (NodeWrapper)item;
                totalSize += n.getJunkItem().getSize();
                if (n.getJunkItem().hasSelectedItems()) {
                    hasSelection = true;
                }
            }
        }
        if (hasSelection || totalSize > 0) {
            final String size = FileSizeFormatter.INSTANCE.format(totalSize, 2);
            // The formatted size is wrapped in a decoded prefix and suffix and stored, so
            // onGetScanData receives the same text the button shows.
            String sizeLabel = StringDecoder.decode("") + size + StringDecoder.decode("");
            selectedSizeText = sizeLabel;
            cleanButton.setText(sizeLabel);
        } else {
            cleanButton.setText(defaultButtonText);
        }
        // Both callbacks are optional and run on every recompute, including an empty setData.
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

        // Child clicks are forwarded with this view, and only clicks on childSectionId act.
        adapter.setOnItemChildClickListener((view, holder, pos) -> onItemClick(this, view, holder, pos));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        cleanButton.setText(defaultButtonText);
        cleanButton.setOnClickListener(v -> handleButtonClick(this, v));
    }

    /**
     * pos indexes the adapter's current data, which is the filtered list from setData.
     */
    public static final void onItemClick(final ScanResultView this$0, final BaseQuickAdapter view, final View holder, final int pos) {
        if (holder.getId() == ViewIds.childSectionId) {
            final BaseNode item = this$0.adapter.getData().get(pos);
            this$0.toggleItem(item);
        }
    }

    public static final void handleButtonClick(final ScanResultView this$0, final View holder) {
        // The button text serves as the enabled state: the default text means nothing is selected,
        // so the click is ignored.
        if (!Intrinsics.areEqual(this$0.cleanButton.getText(), this$0.defaultButtonText)) {
            this$0.cleanup();
        }
    }

    /**
     * NodeWrapper rows cannot be toggled directly; only FileItem rows change state here.
     */
    public final void toggleItem(final BaseNode node) {
        if (node instanceof NodeWrapper) {
            return;
        } else if (node instanceof FileItem) {
            final FileItem item = (FileItem) node;
            item.setChecked(!item.isChecked());
            if (item.isChecked()) {
                // A checked item carries its full totalSize and an unchecked one carries 0, so
                // parent sums in updateSelection reflect only selected bytes. Example: totalSize
                // 500 gives 500 when checked and 0 when unchecked.
                item.getCleanItem().setSize(item.getCleanItem().getTotalSize());
            } else {
                item.getCleanItem().setSize(0L);
            }
            final Collection children = node.getChildNode();
            // True only when the child list is non-null and non-empty.
            if (Intrinsics.areEqual(children != null ? Boolean.valueOf(!children.isEmpty()) : null, true)) {
                final boolean checked = item.isChecked();
                final List<BaseNode> childList = node.getChildNode();
                Intrinsics.checkNotNull(childList);
                setChildrenChecked(checked, childList);
            }
            // Ancestors are recomputed after descendants change, so the parent sums see the new
            // child sizes.
            updateSelection(item.getEntry());
            // Refreshes every row with a payload, since a toggle can change rows both above and
            // below the tapped one.
            adapter.notifyItemRangeChanged(0, adapter.getData().size(), StringDecoder.decode(""));
            updateTotals();
        }
    }

    /**
     * Applies the state depth-first. A non-FileItem child is skipped together with its whole
     * subtree, because continue runs before the descent.
     */
    public final void setChildrenChecked(final boolean checked, final List<BaseNode> children) {
        for (BaseNode  child : children) {
            if (child instanceof FileItem) {
                FileItem n = (FileItem) child;
                n.setChecked(checked);
                if (checked) {
                    n.getCleanItem().setSize(n.getCleanItem().getTotalSize());
                } else {
                    n.getCleanItem().setSize(0L);
                }
            } else {
                continue;
            }
            final Collection v = child.getChildNode();
            if (Intrinsics.areEqual(v != null ? !v.isEmpty() : null, true)) {
                final List<BaseNode> grandChildren = child.getChildNode();
                Intrinsics.checkNotNull(grandChildren);
                setChildrenChecked(checked, grandChildren);
            }
        }
    }

    /**
     * Does nothing when no cleanup callback is set.
     */
    public final void cleanup() {
        notifyCleanup();
    }

    public final void notifyCleanup() {
        if (onCleanup != null) {
            onCleanup.invoke();
        }
    }
}
