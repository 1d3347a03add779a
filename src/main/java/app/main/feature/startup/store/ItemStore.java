/*
 * Keeps one list of CleanItem values in a static field. Every ItemStore, including the singleton
 * instance, reads and writes the same items.
 */
package app.main.feature.startup.store;

import java.util.ArrayList;
import java.util.List;

import app.clean.result.CleanItem;

public final class ItemStore{

    public static final ItemStore instance = new ItemStore();
    public static final ArrayList<CleanItem> items = new ArrayList<>();

    public final void clear3() {
        items.clear();
    }

    /**
     * 替换/设置数据
     *
     * @param newData 新数据
     */
    public final void replace(List<CleanItem> newData) {
        items.clear();
        items.addAll(newData);
    }

    /**
     * Returns the live static list, so changes made by callers alter the store.
     */
    public final List<CleanItem> getItems() {
        return items;
    }
}
