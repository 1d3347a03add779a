/*
 * Maps files to icon resource ids from ResIds, either by testing a file name against ordered
 * groups of substring patterns or by a FileType value, and tests integer codes against two fixed
 * sets. One shared instance is exposed, and it holds no state, so its methods can be called in any
 * order.
 */
package app.about;

import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.scan.model.FileType;

import app.common.StringDecoder;

public final class CodeMatcher {
    /**
     * Shared instance; CodeMatcher has no other field.
     */
    public static final CodeMatcher instance = new CodeMatcher();

    // Picks an icon resource by checking the lower-cased file name against groups of patterns.
    public final int matchIcon(String name) {
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(""));

        String lower = name.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lower, StringDecoder.decode("")
        );
        // Each contains call is a substring test with case-sensitive comparison (false), which is
        // why the name is lower-cased first. Groups are tried top to bottom and the first hit
        // wins, so a name matching patterns of two groups gets the earlier group's icon, and a
        // name matching none falls through to iconUnknown; reordering the groups changes results.
        return StringsKt.contains(lower, StringDecoder.decode("")
                , false)
                || StringsKt.contains(lower, StringDecoder.decode(""), false)
                     ? ResIds.iconDocument

                : StringsKt.contains(lower, StringDecoder.decode(""), false)
                  || StringsKt.contains(lower, StringDecoder.decode(""), false)
                     ? ResIds.res7f070144

                : StringsKt.contains(lower, StringDecoder.decode(""), false)
                  || StringsKt.contains(lower, StringDecoder.decode(""), false)
                     ? ResIds.res7f070148

                : StringsKt.contains(lower
                     , StringDecoder.decode("")
                     , false) ? ResIds.res7f070147

                : StringsKt.contains(lower, StringDecoder.decode("")
                     , false) ? ResIds.iconLog

                : StringsKt.contains(lower, StringDecoder.decode(""), false)
                       || StringsKt.contains(lower, StringDecoder.decode(""), false)
                       || StringsKt.contains(lower, StringDecoder.decode(""), false)
                     ? ResIds.res7f07014e

                : StringsKt.contains(lower, StringDecoder.decode(""), false) ? ResIds.iconApk

                : StringsKt.contains(lower, StringDecoder.decode(""), false)
                       || StringsKt.contains(lower, StringDecoder.decode(""), false)
                       || StringsKt.contains(lower, StringDecoder.decode(""), false)
                       || StringsKt.contains(lower, StringDecoder.decode(""), false)
                     ? ResIds.iconAudio

                : StringsKt.contains(lower, StringDecoder.decode(""), false)
                       || StringsKt.contains(lower, StringDecoder.decode(""), false)
                       || StringsKt.contains(lower, StringDecoder.decode(""), false)
                       || StringsKt.contains(lower, StringDecoder.decode(""), false)
                       || StringsKt.contains(lower, StringDecoder.decode(""), false)
                       || StringsKt.contains(lower, StringDecoder.decode(""), false)
                       || StringsKt.contains(lower, StringDecoder.decode(""), false)
                       || StringsKt.contains(lower, StringDecoder.decode(""), false)
                       || StringsKt.contains(lower, StringDecoder.decode(""), false)
                       || StringsKt.contains(lower, StringDecoder.decode(""), false)
                     ? ResIds.iconImage

                : StringsKt.contains(lower, StringDecoder.decode(""), false)
                       || StringsKt.contains(lower, StringDecoder.decode(""), false)
                       || StringsKt.contains(lower, StringDecoder.decode(""), false)
                       || StringsKt.contains(lower, StringDecoder.decode("")
                       , false) ? ResIds.iconVideo

                : ResIds.iconUnknown;
    }

    /**
     * True only for the three listed codes; every other value, negatives included, gives false.
     */
    public final boolean isImageCode(int code) {
        return code == 0x83 || code == 0x89 || code == 0x91;
    }

    /**
     * Same test for the two listed video codes.
     */
    public final boolean isVideoCode(int code) {
        return code == 0x8a || code == 0x8c;
    }

    /**
     * Direct lookup by file type: DOCUMENT, VIDEO, IMAGE, LOG, APK and AUDIO each get their own
     * icon, while EMPTY_FILE, TEMP and UN_KNOW share iconUnknown.
     */
    public final int iconFor(FileType type) {
        Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
        switch (type) {
            case DOCUMENT:
                return ResIds.iconDocument;
            case VIDEO:
                return ResIds.iconVideo;
            case EMPTY_FILE:
            case TEMP:
            case UN_KNOW:
                return ResIds.iconUnknown;
            case IMAGE:
                return ResIds.iconImage;
            case LOG:
                return ResIds.iconLog;
            case APK:
                return ResIds.iconApk;
            case AUDIO:
                return ResIds.iconAudio;
            // Reached only for a FileType constant not listed above, so adding a constant without
            // a case here makes this method throw for it.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
