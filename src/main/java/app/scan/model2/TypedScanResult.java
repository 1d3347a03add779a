/*
 * Holds the entries one scan produced for a single type code: an optional head entry, the item
 * list, grouped lists, and totals. Equality and hashing use only the type code.
 */
package app.scan.model2;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class TypedScanResult {
    /**
     * The only field set at construction and the only one used by equals, hashCode and toString.
     */
    public final int type;
    public long timestamp;
    public FileEntry head;
    public ArrayList<FileEntry> items = new ArrayList<>();
    public HashMap<Long, ArrayList<FileEntry>> groups = new HashMap<>();
    public int total;
    /** The summed size of the items (the scanners set it with the items). */
    public long totalSize;

    public TypedScanResult(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TypedScanResult)) return false;
        // Two results of the same type are equal whatever their items, so a HashSet or map key
        // keeps just one result per type.
        return this.type == ((TypedScanResult) other).type;
    }

    @Override
    public int hashCode() {
        return this.type;
    }

    @Override
    public String toString() {
        return "TypedScanResult(type=" + this.type + ")";
    }

    public final void setItems(ArrayList<FileEntry> list) {
        // A null list is rejected with an exception, so items never becomes null through this
        // setter.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.items = list;
    }
}
