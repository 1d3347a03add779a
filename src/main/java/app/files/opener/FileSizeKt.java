/*
 * Splits a non-negative byte count into a rounded number and a FileSizeUnit, picking the largest
 * binary unit (1024, 1024², 1024³) the size reaches. splitSizeLabel and splitSize choose the unit
 * the same way and pass the same extra arguments to NumberRounder; one returns text, the other a
 * BigDecimal. formatSize joins the text with the unit's label.
 */
package app.files.opener;

import java.math.BigDecimal;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import app.common.StringDecoder;

public final class FileSizeKt {
    @NotNull
    public static final Pair<String, FileSizeUnit> splitSizeLabel(long size) {
        // Negative sizes throw IllegalArgumentException before any unit is picked.
        if (size < 0) throw new java.lang.IllegalArgumentException(StringDecoder.decode(""));

        if (size < 1024L) {
            return TuplesKt.to(NumberRounder.formatRounded((double) size, 0, null, 3, null),FileSizeUnit.BYTE);

        } else if (size < 1048576L) {
            // Example: 1536 bytes is at least 1024 and below 1048576, so 1536 / 1024 = 1.5 goes to
            // rounding, paired with KILO_BYTE.
            return TuplesKt.to(NumberRounder.formatRounded(((double) size) / 1024, 0, null, 3, null),FileSizeUnit.KILO_BYTE);

        } else if (size < 1073741824L) {
            return TuplesKt.to(NumberRounder.formatRounded(((double) size) / 1048576, 0, null, 3, null),FileSizeUnit.MEGA_BYTE);

        } else {
            return TuplesKt.to(NumberRounder.formatRounded(((double) size) / 1073741824, 0, null, 3, null), FileSizeUnit.GIGA_BYTE);
        }
    }

    @NotNull
    public static final Pair<BigDecimal, FileSizeUnit> splitSize(long size) {
        if (size < 0) throw new IllegalArgumentException(StringDecoder.decode(""));

        if (size < 1024L) {
            return TuplesKt.to(NumberRounder.round((double) size, 0, null, 3, null),FileSizeUnit.BYTE);

        } else if (size < 1048576L) {
            return TuplesKt.to(NumberRounder.round(((double) size) / 1024, 0, null, 3, null),FileSizeUnit.KILO_BYTE);

        } else if (size < 1073741824L) {
            return TuplesKt.to(NumberRounder.round(((double) size) / 1048576, 0, null, 3, null),FileSizeUnit.MEGA_BYTE);

        } else {
            return TuplesKt.to(NumberRounder.round(((double) size) / 1073741824, 0, null, 3, null), FileSizeUnit.GIGA_BYTE);
        }
    }

    @NotNull
    public static final String formatSize(long size) {
        Pair<String, FileSizeUnit> res = splitSizeLabel(size);
        // The number and the label are concatenated with no separator between them.
        return Intrinsics.stringPlus(res.getFirst(), res.getSecond().getLabel());
    }

}
