package app.clean.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Cached scan result. Java serialization of this object succeeds only if every CleanItem in items
 * is itself Serializable.
 */
public final class ScanSnapshot implements Serializable {
    public long timestamp;
    public long updatedAt;
    /**
     * Defaults to 1000. Nothing in this class enforces it, and setItems accepts a list of any
     * length.
     */
    public int maxItems = 1000;
    public HashSet<String> keys = new HashSet<>();
    public ArrayList<CleanItem> items = new ArrayList<CleanItem>();

    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up here.
     */
    public final void setItems(ArrayList<CleanItem> arrayList) {
        this.items = arrayList;
    }

    public final void setMaxItems(int n) {
        this.maxItems = n;
    }

    public final void setTimestamp(long l) {
        this.timestamp = l;
    }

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
}
