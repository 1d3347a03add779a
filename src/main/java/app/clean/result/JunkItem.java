/*
 * A display group of cleanable entries. It carries the entries list, the totals size, count and
 * selectedSize, and presentation data such as title, label, icon, priority and view type. Every
 * field is public and also has accessors. The class never recomputes the totals, so callers must
 * keep count and selectedSize in step with the entries. Both selection queries consult those
 * totals first and ask each CleanItem only when the totals do not decide.
 */
package app.clean.result;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Iterator;

public class JunkItem {
    public ArrayList<CleanItem> items;
    public long size;
    public long count;
    public long selectedSize;
    public int priority = 1000;
    public String label = "";
    public String title;
    public Drawable icon;
    public String description;
    public int viewType = 2;
    /** Identifies the group across scans (the facade records when each key was last reported). */
    public String key;

    public final String getKey() {
        return this.key;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    /** Group code of the scan result the group was built from (1036 and so on). */
    public int type;

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * A null or empty items list always gives false, even when count is positive. Otherwise a
     * positive count alone returns true without inspecting the entries. Only when count is 0 or
     * negative does it look for an entry whose isSelected is true. Example: 3 entries, count 0 and
     * one entry selected gives true.
     */
    public final boolean hasSelectedItems() {
        if (this.items == null) {
            return false;
        }
        if (this.items.isEmpty()) {
            return false;
        }
        if (this.count > 0) {
            return true;
        }
        ArrayList<CleanItem> arrayList = this.items;
        for (CleanItem cleanItem : arrayList) {
            if (cleanItem.isSelected()) {
                return true;
            }
        }
        return false;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final long getCount() {
        return this.count;
    }

    public final int getViewType() {
        return this.viewType;
    }

    public final void setCount(long j) {
        this.count = j;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setSelectedSize(long j) {
        this.selectedSize = j;
    }

    public final long getSize() {
        return this.size;
    }

    public final void setIcon(Drawable drawable) {
        this.icon = drawable;
    }

    public final void setViewType(int n) {
        this.viewType = n;
    }

    /**
     * Returns true early when count is positive and equals selectedSize, for example count 5 and
     * selectedSize 5. If they differ, say count 5 and selectedSize 3, it still requires every
     * entry's isFullySelected, so the result can be true either way. items cannot be null here,
     * because hasSelectedItems has already returned true.
     */
    public final boolean isAllSelected() {
        if (!hasSelectedItems()) {
            return false;
        }
        long count = this.count;
        if (count > 0 && count == this.selectedSize) {
            return true;
        }
        ArrayList<CleanItem> arrayList = this.items;
        Iterator<CleanItem> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().isFullySelected()) {
                return false;
            }
        }
        return true;
    }

    public final void setFlag(int n) {
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setItems(ArrayList<CleanItem> arrayList) {
        this.items = arrayList;
    }

    public final void setDescription(String s2) {
        this.description = s2;
    }

    public final long getSelectedSize() {
        return this.selectedSize;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setSize(long l) {
        this.size = l;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    public final String getTitle() {
        return this.title;
    }

    public final ArrayList<CleanItem> getItems() {
        return this.items;
    }

    public final void setPriority(int n) {
        this.priority = n;
    }

    /** Read by GroupMerger when it folds this group into a parent (nothing sets it yet). */
    public boolean expanded;

    public final boolean isExpanded() {
        return this.expanded;
    }
}
