/*
 * Holds the clean result items in LiveData and lets the screen mark them all selected or
 * unselected, drop items by path, and show a toast naming the clean mode. setItems is the only
 * method that calls setValue; the select and remove methods change the current list in place, so
 * observers are not notified by them.
 */
package app.util.model;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.clean.result.CleanItem;

import app.common.StringDecoder;
import app.startup.IdResources;
import app.files.opener.ToastDisplay;

public final class ResultViewModel extends ViewModel {
    /**
     * Null until setItems is called, and then every other method here works on that same list
     * object.
     */
    public final MutableLiveData<ArrayList<CleanItem>> items = new MutableLiveData<>();

    static {
        StringDecoder.decode("");
    }

    /**
     * Mode 2 and mode 3 each get their own text; a null or any other mode uses the empty-state
     * text, and the chosen text is inserted into the toast format string.
     */
    public final void showResultToast(Integer cleanMode, Context context) {
        // Without a context no strings can be loaded, so no toast is shown.
        if (context == null) {
            return;
        }
        String emptyState = context.getString(IdResources.RESULT_EMPTY);
        Intrinsics.checkNotNullExpressionValue(emptyState, StringDecoder.decode(""));
        String modeText;
        if (cleanMode != null && cleanMode == 2) {
            modeText = context.getString(IdResources.RESULT_MODE_2);
            Intrinsics.checkNotNullExpressionValue(modeText, StringDecoder.decode(""));
        } else if (cleanMode != null && cleanMode == 3) {
            modeText = context.getString(IdResources.RESULT_MODE_3);
            Intrinsics.checkNotNullExpressionValue(modeText, StringDecoder.decode(""));
        } else {
            modeText = emptyState;
        }

        ToastDisplay toastDisplay = ToastDisplay.instance;
        String formattedText = context.getString(IdResources.RESULT_TOAST_FORMAT, modeText);
        Intrinsics.checkNotNullExpressionValue(formattedText, StringDecoder.decode(""));

        // The mask 4 leaves the third argument at its default
        ToastDisplay.showDefault(context, formattedText, 0, 4, null);
    }

    /**
     * Stores the list object itself, so the in-place edits below act on the caller's list too.
     */
    public final void setItems(ArrayList<CleanItem> list) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
        items.setValue(list);
    }

    public final LiveData<ArrayList<CleanItem>> getItems() {
        return items;
    }

    /**
     * Does nothing when no list has been set.
     */
    public final void deselectAll() {
        ArrayList<CleanItem> arrayList = items.getValue();
        if (arrayList != null) {
            Iterator<CleanItem> it = arrayList.iterator();
            Intrinsics.checkNotNullExpressionValue(it, StringDecoder.decode(""));
            while (it.hasNext()) {
                Object next = it.next();
                Intrinsics.checkNotNullExpressionValue(next, StringDecoder.decode(""));
                CleanItem cleanItem = (CleanItem) next;
                cleanItem.setSelected(false);
                // Both select and deselect reset each item's size to zero as well as changing its
                // selection.
                cleanItem.setSize(0L);
            }
        }
    }

    public final void selectAll() {
        ArrayList<CleanItem> arrayList = items.getValue();
        if (arrayList != null) {
            Iterator<CleanItem> it = arrayList.iterator();
            Intrinsics.checkNotNullExpressionValue(it, StringDecoder.decode(""));
            while (it.hasNext()) {
                Object next = it.next();
                Intrinsics.checkNotNullExpressionValue(next, StringDecoder.decode(""));
                CleanItem cleanItem = (CleanItem) next;
                cleanItem.setSelected(true);
                cleanItem.setSize(0L);
            }
        }
    }

    /**
     * Removes every current item whose path equals a path in the given list, including duplicates;
     * a null list or an unset value does nothing.
     */
    public final void removeItems(List<CleanItem> list) {
        if (list != null) {
            for (CleanItem cleanItem : list) {
                // The value is read again for each entry, so items removed for earlier entries are
                // not seen.
                ArrayList<CleanItem> arrayList = items.getValue();
                if (arrayList == null) {
                    continue;
                }
                Iterator<CleanItem> it = arrayList.iterator();
                Intrinsics.checkNotNullExpressionValue(it, StringDecoder.decode(""));
                while (it.hasNext()) {
                    Object next = it.next();
                    Intrinsics.checkNotNullExpressionValue(next, StringDecoder.decode(""));
                    // areEqual treats two null paths as equal.
                    if (Intrinsics.areEqual(cleanItem.getPath(), ((CleanItem) next).getPath())) {
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // while looping over the same list.
                        it.remove();
                    }
                }
            }
        }
    }
}
