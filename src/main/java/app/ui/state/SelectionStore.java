package app.ui.state;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.clean.result.CleanItem;
import app.common.StringDecoder;

/**
 * Holds the currently selected clean items.
 */
public final class SelectionStore {

    public static final SelectionStore INSTANCE = new SelectionStore();

    public static final ArrayList<CleanItem> selectedItems =
            new ArrayList();

    /** Replaces the current selection with a new list of items. */
    public final void setItems(List<CleanItem> items) {
        Intrinsics.checkNotNullParameter(items, StringDecoder.decode(""));
        selectedItems.clear();
        selectedItems.addAll(items);
    }
    public final void clear() {
        selectedItems.clear();
    }
    public final List<CleanItem> getItems() {
        return selectedItems;
    }
}
