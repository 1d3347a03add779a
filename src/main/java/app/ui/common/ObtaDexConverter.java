/*
 * Converts between CleanItem lists and AudioCleanItemBean wrappers, and derives a total size and a
 * size-and-count summary for a list of audio beans, all through the shared INSTANCE. toCleanItems
 * and toItems are inverse mappings that preserve order, and summarize builds on totalSize.
 */
package app.ui.common;

import java.util.ArrayList;

import trade.cleanup.matrices.audiocleaning.bean.AudioCleanItemBean;

import kotlin.jvm.internal.Intrinsics;

import app.clean.result.CleanItem;

import app.common.StringDecoder;
import app.files.opener.FileSizeKt;
import app.ads.internal.SizeIds;

/**
 * Dùng cho mục clean Âm thanh
 */
public final class ObtaDexConverter {
    public static final ObtaDexConverter INSTANCE = new ObtaDexConverter();

    /** CleanItem -> bean */
    public final ArrayList<AudioCleanItemBean> toCleanItems(ArrayList<CleanItem> src) {
        Intrinsics.checkNotNullParameter(src, StringDecoder.decode(""));
        ArrayList<AudioCleanItemBean> dst = new ArrayList<>();
        for (CleanItem item : src) {
            // Each bean carries the item together with its name, read once at conversion time.
            dst.add(new AudioCleanItemBean(item, item.getName()));
        }
        return dst;
    }

    /** Ánh xạ bean -> CleanItem */
    public final ArrayList<CleanItem> toItems(ArrayList<AudioCleanItemBean> src) {
        Intrinsics.checkNotNullParameter(src, StringDecoder.decode(""));
        ArrayList<CleanItem> dst = new ArrayList<>();
        for (AudioCleanItemBean b : src) {
            // Unwraps in order; an empty source yields an empty list.
            dst.add(b.getItem());
        }
        return dst;
    }

    /** Tổng dung lượng một bảng */
    public final long totalSize(ArrayList<AudioCleanItemBean> list) {
        // Sizes add as longs, so items of 1024 and 2048 bytes give 3072; list is not null-checked
        // here, so a null list fails at the loop.
        long sum = 0L;
        for (AudioCleanItemBean b : list) {
            sum += b.getItem().getSize();
        }
        return sum;
    }

    /** Chuỗi tóm tắt:dung lượng và số lượng */
    public final String summarize(ArrayList<AudioCleanItemBean> list) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
        // The formatted total comes first, then the bean count, with decoded text placed before
        // and after the count.
        return FileSizeKt.formatSize(totalSize(list)) + StringDecoder.decode("") + list.size() + StringDecoder.decode("");
    }

    /** Với mọi group đều trả về cùng một giá trị */
    public final int matchCode(String group) {
        Intrinsics.checkNotNullParameter(group, StringDecoder.decode(""));
        // Neither comparison's result is used, so any non-null group reaches the return below,
        // while a null group is rejected by the check above.
        if (!Intrinsics.areEqual(group, StringDecoder.decode(""))) {
            Intrinsics.areEqual(group, StringDecoder.decode(""));
        }
        return SizeIds.audioIcon;
    }
}
