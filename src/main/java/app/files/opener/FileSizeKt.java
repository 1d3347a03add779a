package app.files.opener;

import java.math.BigDecimal;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import app.common.CleanCallback.StringDecoder;

public final class FileSizeKt {
    @NotNull
    public static final Pair<String, AudioCleaner> splitSizeLabel(long size) {
        if (size < 0) throw new java.lang.IllegalArgumentException(StringDecoder.decode(""));

        if (size < 1024L) {
            return TuplesKt.to(NumberRounder.formatRoundedStringDefault((double) size, 0, null, 3, null),AudioCleaner.BYTE);

        } else if (size < 1048576L) {
            return TuplesKt.to(NumberRounder.formatRoundedStringDefault(((double) size) / 1024, 0, null, 3, null),AudioCleaner.visitAt);

        } else if (size < 1073741824L) {
            return TuplesKt.to(NumberRounder.formatRoundedStringDefault(((double) size) / 1048576, 0, null, 3, null),AudioCleaner.MEGA_BYTE);

        } else {
            return TuplesKt.to(NumberRounder.formatRoundedStringDefault(((double) size) / 1073741824, 0, null, 3, null), AudioCleaner.GIGA_BYTE);
        }
    }

    @NotNull
    public static final Pair<BigDecimal, AudioCleaner> splitSize(long size) {
        if (size < 0) throw new IllegalArgumentException(StringDecoder.decode(""));

        if (size < 1024L) {
            return TuplesKt.to(NumberRounder.formatRoundedDefault((double) size, 0, null, 3, null),AudioCleaner.BYTE);

        } else if (size < 1048576L) {
            return TuplesKt.to(NumberRounder.formatRoundedDefault(((double) size) / 1024, 0, null, 3, null),AudioCleaner.visitAt);

        } else if (size < 1073741824L) {
            return TuplesKt.to(NumberRounder.formatRoundedDefault(((double) size) / 1048576, 0, null, 3, null),AudioCleaner.MEGA_BYTE);

        } else {
            return TuplesKt.to(NumberRounder.formatRoundedDefault(((double) size) / 1073741824, 0, null, 3, null), AudioCleaner.GIGA_BYTE);
        }
    }

    @NotNull
    public static final String formatSize(long size) {
        Pair<String, AudioCleaner> res = splitSizeLabel(size);
        return Intrinsics.stringPlus(res.getFirst(), res.getSecond().getLabel());
    }

}
