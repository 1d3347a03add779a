/*
 * Sorts file names into groups by testing whether the lower-cased name contains certain
 * substrings. classify walks one ordered chain of substring tests and returns the code of the
 * first group that matches. The other three methods each answer one yes-or-no question using the
 * same lower-case-then-contains steps. No state is kept between calls, so a single shared instance
 * serves every caller.
 */
package app.format;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.common.StringDecoder;
import app.init.impl.ColorIds;

/**
 * Maps file names to a type code by matching substrings of the lower-cased name.
 */
public final class MediaTypeClassifier {
    /**
     * Shared instance; the class has no fields, so callers can use it from anywhere without setup.
     */
    public static final MediaTypeClassifier instance = new MediaTypeClassifier();

    /**
     * Returns the type code for the file name, -1 or -2 for the two fallback groups.
     */
    public final int classify(String fileName) {
        // Kotlin's null check throws NullPointerException for a null name before any matching is
        // tried.
        Intrinsics.checkNotNullParameter(fileName, StringDecoder.decode(""));

        String lowerCase = fileName.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, StringDecoder.decode(""));
        // The nested conditionals are one ordered chain, and the first test that matches decides
        // the result. A name that contains substrings from both the first and a later group gets
        // colorId05, so reordering the groups changes results for such names. colorId07 is
        // reachable from two separate groups. -1 and -2 come after all colour groups, and
        // colorId08 is returned only when no test matches. Each test looks anywhere in the name,
        // not just at its end.
        return StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                ? ColorIds.colorId05 : StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                ? ColorIds.colorId06 : StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                ? ColorIds.colorId03 : StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                ? ColorIds.colorId02 : StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                ? ColorIds.colorId04 : StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                ? ColorIds.colorId07 : StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                ? ColorIds.colorId01 : StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                ? ColorIds.colorId07 : StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                ? -1 : StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                ? -2 : ColorIds.colorId08;
    }

    /**
     * Same normalisation as classify; true when the lower-cased name contains any one of four
     * substrings, found anywhere in the name.
     */
    public final boolean isArchive(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, StringDecoder.decode(""));
        String lowerCase = fileName.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, StringDecoder.decode(""));
        return StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false);
    }

    /**
     * Like isArchive, with its own four substrings; it is evaluated independently of classify, so
     * the two can be called in any order.
     */
    public final boolean isApk(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, StringDecoder.decode(""));
        String lowerCase = fileName.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, StringDecoder.decode(""));
        return StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false);
    }

    /**
     * True when the lower-cased name contains any of ten substrings; like the other tests it is a
     * plain substring check, not an extension check.
     */
    public final boolean isDocument(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, StringDecoder.decode(""));
        String lowerCase = fileName.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, StringDecoder.decode(""));
        return StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.contains(lowerCase, StringDecoder.decode(""), false);
    }
}
