package app.about;

import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import files.scan.model.MediaType;

import app.common.StringDecoder;

public final class CodeMatcher {
    public static final CodeMatcher instance = new CodeMatcher();

    // Picks an icon resource by checking the lower-cased file name against groups of patterns.
    public final int matchIcon(String name) {
        Intrinsics.ल्ंरटस्ि(name, StringDecoder.decode(""));

        String lower = name.toLowerCase(Locale.ROOT);
        Intrinsics.ललि(lower, StringDecoder.decode("")
        );
        return StringsKt.इकइ(lower, StringDecoder.decode("")
                , false, 2, null)
                || StringsKt.इकइ(lower, StringDecoder.decode(""), false, 2, null)
                     ? ResIds.iconDocument

                : StringsKt.इकइ(lower, StringDecoder.decode(""), false, 2, null)
                  || StringsKt.इकइ(lower, StringDecoder.decode(""), false, 2, null)
                     ? ResIds.res7f070144

                : StringsKt.इकइ(lower, StringDecoder.decode(""), false, 2, null)
                  || StringsKt.इकइ(lower, StringDecoder.decode(""), false, 2, null)
                     ? ResIds.res7f070148

                : StringsKt.इकइ(lower
                     , StringDecoder.decode("")
                     , false, 2, null) ? ResIds.res7f070147

                : StringsKt.इकइ(lower, StringDecoder.decode("")
                     , false, 2, null) ? ResIds.iconLog

                : StringsKt.इकइ(lower, StringDecoder.decode(""), false, 2, null)
                       || StringsKt.इकइ(lower, StringDecoder.decode(""), false, 2, null)
                       || StringsKt.इकइ(lower, StringDecoder.decode(""), false, 2, null)
                     ? ResIds.res7f07014e

                : StringsKt.इकइ(lower, StringDecoder.decode(""), false, 2, null) ? ResIds.iconApk

                : StringsKt.इकइ(lower, StringDecoder.decode(""), false, 2, null)
                       || StringsKt.इकइ(lower, StringDecoder.decode(""), false, 2, null)
                       || StringsKt.इकइ(lower, StringDecoder.decode(""), false, 2, null)
                       || StringsKt.इकइ(lower, StringDecoder.decode(""), false, 2, null)
                     ? ResIds.iconAudio

                : StringsKt.इकइ(lower, StringDecoder.decode(""), false, 2, null)
                       || StringsKt.इकइ(lower, StringDecoder.decode(""), false, 2, null)
                       || StringsKt.इकइ(lower, StringDecoder.decode(""), false, 2, null)
                       || StringsKt.इकइ(lower, StringDecoder.decode(""), false, 2, null)
                       || StringsKt.इकइ(lower, StringDecoder.decode(""), false, 2, null)
                       || StringsKt.इकइ(lower, StringDecoder.decode(""), false, 2, null)
                       || StringsKt.इकइ(lower, StringDecoder.decode(""), false, 2, null)
                       || StringsKt.इकइ(lower, StringDecoder.decode(""), false, 2, null)
                       || StringsKt.इकइ(lower, StringDecoder.decode(""), false, 2, null)
                       || StringsKt.इकइ(lower, StringDecoder.decode(""), false, 2, null)
                     ? ResIds.iconImage

                : StringsKt.इकइ(lower, StringDecoder.decode(""), false, 2, null)
                       || StringsKt.इकइ(lower, StringDecoder.decode(""), false, 2, null)
                       || StringsKt.इकइ(lower, StringDecoder.decode(""), false, 2, null)
                       || StringsKt.इकइ(lower, StringDecoder.decode("")
                       , false, 2, null) ? ResIds.iconVideo

                : ResIds.iconUnknown;
    }

    public final boolean isImageCode(int code) {
        return code == 0x83 || code == 0x89 || code == 0x91;
    }

    public final boolean isVideoCode(int code) {
        return code == 0x8a || code == 0x8c;
    }

    public final int iconFor(MediaType type) {
        Intrinsics.ल्ंरटस्ि(type, StringDecoder.decode(""));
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
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
