/*
 * Computes the size shown for a scan result, using a rule per scan type that an ordinal-to-case
 * table selects. Deep-clean results sum the selected sizes of all items except those with two
 * excluded keys. Image results take the selected size of one matching item. Audio results add the
 * sizes of every nested CleanItem, and any other type uses the result's own total size.
 */
package app.clean.cleaner;

import app.common.StringDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.scan.grouping.model.ResultProvider;
import app.scan.model.ScanType;

public final class Encoder {
    // Size to report for a scan result, counted differently per scan type
    public static final long calculateSize(ResultProvider resultProvider, ScanType scanType) {
        Intrinsics.checkNotNullParameter(resultProvider, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(scanType, StringDecoder.decode(""));
        switch (WhenMappings.$EnumSwitchMapping$0[scanType.ordinal()]) {
            case 1:
                List<JunkItem> filtered;
                Iterable data = resultProvider.getResult().getData();
                if (data != null) {
                    List<JunkItem> arrayList = new ArrayList<>();
                    for (Object element : data) {
                        JunkItem junkItem = (JunkItem) element;
                        // Items whose key matches either excluded key are left out; e.g. selected
                        // sizes 100, 200 and 50, where the 200 item has an excluded key, give 150.
                        if (!Intrinsics.areEqual(junkItem.getKey(), StringDecoder.decode("")) && !Intrinsics.areEqual(junkItem.getKey(), StringDecoder.decode(""))) {
                            arrayList.add(junkItem);
                        }
                    }
                    filtered = arrayList;
                } else {
                    filtered = null;
                }
                if (filtered == null) {
                    return 0;
                }
                long selectedSize = 0;
                for (JunkItem junkItem : filtered) {
                    selectedSize += junkItem.getSelectedSize();
                }
                return selectedSize;
            case 2:
                JunkItem matchedItem = null;
                Iterable data2 = resultProvider.getResult().getData();
                if (data2 != null) {
                    Iterator it = data2.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        // First item with type code 1036
                        if (((JunkItem) next).getPriority() == 1036) {
                            matchedItem = (JunkItem) next;
                            break;
                        }
                    }
                }
                // Only the first match counts, so later items with the same code are ignored, and
                // no match gives 0.
                if (matchedItem == null) {
                    return 0;
                }
                return matchedItem.getSelectedSize();
            case 3:
                Iterable data3 = resultProvider.getResult().getData();
                if (data3 == null) {
                    return 0;
                }
                long total = 0;
                for (JunkItem junkItem : (Iterable<JunkItem>) data3) {
                    // This counts every CleanItem's size, not the selected size the other cases
                    // use; e.g. nested sizes 10 and 20 plus one item with a null list give 30.
                    Iterable items = junkItem.getItems();
                    long itemsSize;
                    if (items == null) {
                        itemsSize = 0;
                    } else {
                        itemsSize = 0;
                        for (CleanItem cleanItem : (Iterable<CleanItem>) items) {
                            itemsSize += cleanItem.getSize();
                        }
                    }
                    total += itemsSize;
                }
                return total;
            default:
                // Any type without an entry in the mapping, such as BIG_FILE or WECHAT, ends up
                // here.
                return resultProvider.getResult().getTotalSize();
        }
    }

    public static final class WhenMappings {
        /**
         * The array is indexed by ScanType ordinal; unlisted types keep the default 0, which no
         * case matches, so they fall through to the total-size default.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[ScanType.values().length];
            mapping[ScanType.DEEP_CLEAN.ordinal()] = 1;
            mapping[ScanType.IMAGE.ordinal()] = 2;
            mapping[ScanType.AUDIO.ordinal()] = 3;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
