/*
 * Holds a LiveData list of JunkItem folders and, on confirmation, pulls the selected CleanItems
 * out of it. showConfirm builds a ConfirmDialog whose action walks the current folders, takes
 * fully selected folders whole, and otherwise recurses through collectSelectedOf, which prunes
 * taken nodes and shrinks parent totals. The picked items go to AppContextHolder.sortList, whose
 * onProgress re-posts the mutated list and runs the completion.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.common.StringDecoder;
import app.scan.model.ScanCallback;
import app.search.ConfirmDialog;

public final class SelectionDialog extends ViewModel {
    static {
        StringDecoder.decode("");
    }

    /**
     * The confirm action and resetSelection change this list's objects in place, so observers only
     * learn of changes when a value is set or re-posted.
     */
    public final MutableLiveData<ArrayList<JunkItem>> selectedItems = new MutableLiveData<>();

    // Pulls every selected item out of the tree (removing it there) and returns the picked items.
    public final List<CleanItem> collectSelectedOf(ArrayList<CleanItem> src) {

        ArrayList<CleanItem> out = new ArrayList<>();
        // Null or empty input returns Kotlin's immutable empty list, so callers must not add to
        // the result in that case.
        if (src == null || src.isEmpty()) return CollectionsKt.emptyList();

        final Iterator<CleanItem> iterator = src.iterator();
        while (iterator.hasNext()) {

            final CleanItem node = iterator.next();
            // A node whose selected size is positive and equals its totalSize is taken whole,
            // marked checked and removed without visiting its children; size 40 of 40 qualifies, 0
            // of 0 does not.
            if (node.isAnySelected()
                    && node.getSize() > 0L
                    && node.getSize() == node.getTotalSize()) {

                node.setChecked(true);
                out.add(node);
                iterator.remove();
                continue;
            }

            if (node.getChildren() != null && node.isAnySelected()) {

                // For a partly selected branch, recurse, then shrink this node's totalSize by what
                // was taken (100 minus 30 picked leaves 70) and zero its selected size.
                final List<CleanItem> picked = collectSelectedOf(node.getChildren());
                node.setTotalSize(node.getTotalSize() - totalSize(picked));
                node.setSize(0L);
                out.addAll(picked);

                // The parent is dropped unless it still holds more than one child.
                if (node.getChildren() == null ||
                        node.getChildren().isEmpty() || node.getChildren().size() == 1) {

                    iterator.remove();
                }
                continue;
            }

            // A selected leaf is taken as is; unselected nodes stay in the tree.
            if (node.getChildren() == null && node.isSelected()) {

                out.add(node);
                iterator.remove();
            }
        }
        return out;
    }

    /**
     * Clears the flag and size only on items directly inside each folder; nested children are not
     * visited and the LiveData is not re-published.
     */
    public final void resetSelection() {
        ArrayList<JunkItem> snapshot = selectedItems.getValue();
        if (snapshot == null) return;

        Iterator<JunkItem> folders = snapshot.iterator();
        while (folders.hasNext()) {
            JunkItem folder = folders.next();
            ArrayList<CleanItem> leaves = folder.getItems();
            if (leaves == null) continue;

            Iterator<CleanItem> leaf = leaves.iterator();
            while (leaf.hasNext()) {
                CleanItem node = leaf.next();
                node.setSelected(false);
                node.setSize(0L);
            }
        }
    }

    /**
     * Sums totalSize over the items; an empty list gives 0, and the list must not be null.
     */
    public final long totalSize(List<CleanItem> items) {

        long total = 0;
        for (CleanItem item : items) {
            total += item.getTotalSize();
        }
        return total;
    }

    public final LiveData<ArrayList<JunkItem>> getSelected() {
        return selectedItems;
    }

    public final void setSelected(ArrayList<JunkItem> items) {
        selectedItems.setValue(items);
    }

    public final void showConfirm(Context context, Function0<Unit> completion) {

        // Reads the LiveData when invoked, not when the dialog is built.
        final class SelectedItemsAction extends Lambda implements Function0 {
            public SelectedItemsAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                this.invokeBody();
                return Unit.INSTANCE;
            }

            public final void invokeBody() {

                final ArrayList<CleanItem> picked = new ArrayList<>();
                final ArrayList<JunkItem> snapshot = SelectionDialog.this.selectedItems.getValue();

                if (snapshot != null) {
                    Iterator<JunkItem> folders = snapshot.iterator();

                    while (folders.hasNext()) {
                        JunkItem folder = folders.next();

                        // A folder whose count is fully selected, e.g. count 5 with selected size
                        // 5, gives up all its items and is dropped; a zero count never qualifies.
                        if (folder.hasSelectedItems() && folder.getCount() > 0L &&
                                folder.getCount() == folder.getSelectedSize()) {

                            ArrayList<CleanItem> child = folder.getItems();
                            if (child != null) {
                                picked.addAll(child);
                            }
                            folders.remove();
                        } else if (folder.hasSelectedItems()) {

                            ArrayList<CleanItem> child = folder.getItems();
                            if (child != null) {
                                List<CleanItem> partial = SelectionDialog.this.collectSelectedOf(child);
                                folder.setCount(folder.getCount() - SelectionDialog.this.totalSize(partial));
                                folder.setSelectedSize(0L);
                                picked.addAll(partial);
                            }

                            // A partly picked folder stays only while it still has items.
                            if (folder.getItems() == null || folder.getItems().isEmpty()) {
                                folders.remove();
                            }
                        }
                    }
                }

                // With nothing picked, sortList is not called and the completion never runs.
                if (picked.size() == 0) return;

                app.clean.AppContextHolder.INSTANCE
                        .sortList(picked, new ScanCallback() {
                            @Override
                            public void onPathsFound(List<String> failed, long freed) {
                            }

                            @Override
                            public void onProgress(long freed, boolean ok) {
                                // Re-publish the current list so observers refresh.
                                SelectionDialog.this.selectedItems
                                        .postValue(SelectionDialog.this.selectedItems.getValue());

                                if (completion != null) {
                                    Function0<Unit> callback = completion;
                                    callback.invoke();
                                }
                            }
                        });
            }
        }

        Function0<Unit> deleteAction = new SelectedItemsAction();

        Dialog dialog = new ConfirmDialog(context, 0, NoopAction.INSTANCE, deleteAction);

        // Center the dialog, then make it full width and as tall as its content before showing.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }

        window = dialog.getWindow();
        if (window != null) {
            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }

        dialog.show();
    }
}
