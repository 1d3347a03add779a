/*
 * Serializable record of one result group's entries, sizes and seen keys. Each field is reachable
 * under two names. getType, setType, getId and setId all read or write maxItems. getSize reads
 * count, getTotalSize and setTotalSize use updatedAt, getSeenPaths returns keys, and getChildren
 * returns items.
 */
package app.clean.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

public final class ScanSnapshot implements Serializable {
    public long count;
    public long updatedAt;
    /**
     * Until set, getType and getId report this default of 1000. Calling setId also overwrites the
     * type, because both write this one field.
     */
    public int maxItems = 1000;
    public HashSet<String> keys = new HashSet<>();
    public ArrayList<CleanItem> items = new ArrayList<CleanItem>();

    public final long getCount() {
        return this.count;
    }

    public final void setItems(ArrayList<CleanItem> arrayList) {
        this.items = arrayList;
    }

    public final void setMaxItems(int n) {
        this.maxItems = n;
    }

    public final void setCount(long l) {
        this.count = l;
    }

    /**
     * Returns the snapshot's own set rather than a copy, as getSeenPaths, getItems and getChildren
     * do for their collections, so callers that add to them change this snapshot directly.
     */
    public final HashSet<String> getKeys() {
        return this.keys;
    }

    public final void setUpdatedAt(long l) {
        this.updatedAt = l;
    }

    public final ArrayList<CleanItem> getItems() {
        return this.items;
    }

    public final long getUpdatedAt() {
        return this.updatedAt;
    }

    public final int getMaxItems() {
        return this.maxItems;
    }

    /*
     * The snapshot of one result group: maxItems holds the group's type (1000 is the default
     * group), count the bytes it holds, updatedAt the bytes selected, keys the paths seen,
     * items the group's entries.
     */
    public String description;

    public final int getType() {
        return this.maxItems;
    }

    public final void setType(int type) {
        this.maxItems = type;
    }

    public final int getId() {
        return this.maxItems;
    }

    public final void setId(int id) {
        this.maxItems = id;
    }

    public final long getSize() {
        return this.count;
    }

    public final long getTotalSize() {
        return this.updatedAt;
    }

    public final void setTotalSize(long size) {
        this.updatedAt = size;
    }

    public final HashSet<String> getSeenPaths() {
        return this.keys;
    }

    public final ArrayList<CleanItem> getChildren() {
        return this.items;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }
}
