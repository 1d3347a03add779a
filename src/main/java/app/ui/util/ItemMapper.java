/*
 * Converts between CleanItem lists and FileItem wrappers and derives display values from them.
 * wrapItems and toCleanItems move items into and out of wrappers, keeping their order. totalSize
 * adds up the wrapped items' sizes, and summarize turns that total and the item count into text.
 * toViewType maps a type string to one of the ViewIds type constants.
 */
package app.ui.util;

import java.util.ArrayList;
import java.util.Iterator;

import app.common.StringDecoder;
import app.files.opener.FileSizeKt;
import app.resources.ViewIds;
import app.clean.core.select.model.FileItem;
import app.clean.result.CleanItem;

public final class ItemMapper {
    /**
     * Shared stateless instance. The class holds no fields besides this one, so a single instance
     * serves all callers.
     */
    public static final ItemMapper INSTANCE = new ItemMapper();

    /**
     * Each wrapper starts with the selection flag its CleanItem reports at the time of the call.
     */
    public final ArrayList<FileItem> wrapItems(ArrayList<CleanItem> items) {
        ArrayList<FileItem> result = new ArrayList<>();
        Iterator<CleanItem> it = items.iterator();
        while (it.hasNext()) {
            CleanItem cleanItem = it.next();
            result.add(new FileItem(cleanItem, cleanItem.isSelected()));
        }
        return result;
    }

    // Maps a type key to its view type; keys without a match fall back to TYPE_OTHER.
    public final int toViewType(String type) {
        // The switch picks a bucket by hashCode and then confirms with equals. A different string
        // that shares the hash falls to TYPE_OTHER. A null type throws NullPointerException from
        // hashCode.
        switch (type.hashCode()) {
            case 1827:
                if (!type.equals(StringDecoder.decode(""))) {
                    return ViewIds.TYPE_OTHER;
                }
                break;
            case 99640:
                if (!type.equals(StringDecoder.decode(""))) {
                    return ViewIds.TYPE_OTHER;
                }
                return ViewIds.TYPE_FIRST;
            case 110834:
                if (!type.equals(StringDecoder.decode(""))) {
                    return ViewIds.TYPE_OTHER;
                }
                return ViewIds.TYPE_SECOND;
            case 111220:
                if (!type.equals(StringDecoder.decode(""))) {
                    return ViewIds.TYPE_OTHER;
                }
                return ViewIds.TYPE_THIRD;
            case 114597:
                if (!type.equals(StringDecoder.decode(""))) {
                    return ViewIds.TYPE_OTHER;
                }
                break;
            case 115312:
                if (!type.equals(StringDecoder.decode(""))) {
                    return ViewIds.TYPE_OTHER;
                }
                return ViewIds.TYPE_FOURTH;
            case 118783:
                if (!type.equals(StringDecoder.decode(""))) {
                    return ViewIds.TYPE_OTHER;
                }
                return ViewIds.TYPE_FIFTH;
            case 120609:
                if (!type.equals(StringDecoder.decode(""))) {
                    return ViewIds.TYPE_OTHER;
                }
                break;
            case 3088960:
                if (!type.equals(StringDecoder.decode(""))) {
                    return ViewIds.TYPE_OTHER;
                }
                return ViewIds.TYPE_FIRST;
            case 3447940:
                if (!type.equals(StringDecoder.decode(""))) {
                    return ViewIds.TYPE_OTHER;
                }
                return ViewIds.TYPE_THIRD;
            case 3682393:
                if (!type.equals(StringDecoder.decode(""))) {
                    return ViewIds.TYPE_OTHER;
                }
                return ViewIds.TYPE_FIFTH;
            default:
                return ViewIds.TYPE_OTHER;
        }
        // Reached only from the three cases that break after a successful equals check.
        return ViewIds.TYPE_SIXTH;
    }

    public final String summarize(ArrayList<FileItem> items) {
        // The formatted total comes first and the item count sits between two decoded pieces of
        // text. An empty list gives the formatted size of 0 followed by a count of 0.
        return FileSizeKt.formatSize(totalSize(items)) + StringDecoder.decode("") + items.size() + StringDecoder.decode("");
    }

    /**
     * The sum starts at 0, so an empty list returns 0. Sizes are read through each wrapper's
     * CleanItem.
     */
    public final long totalSize(ArrayList<FileItem> items) {
        Iterator<FileItem> it = items.iterator();
        long sum = 0;
        while (it.hasNext()) {
            sum += it.next().getItem().getSize();
        }
        return sum;
    }

    /**
     * Returns each wrapper's CleanItem in list order.
     */
    public final ArrayList<CleanItem> toCleanItems(ArrayList<FileItem> items) {
        ArrayList<CleanItem> result = new ArrayList<>();
        Iterator<FileItem> it = items.iterator();
        while (it.hasNext()) {
            FileItem fileItem = it.next();
            result.add(fileItem.getItem());
        }
        return result;
    }
}
