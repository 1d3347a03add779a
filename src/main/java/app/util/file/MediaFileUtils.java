/*
 * Sorts a file path into a kind such as video, audio, image, archive, APK, spreadsheet, document,
 * ebook, text, package or other, and maps each kind to an icon drawable. getExtensionFromFile
 * reads the lowercase extension of an existing, non-directory file. getMimeType looks that
 * extension up in Android's MimeTypeMap. getFileType then tries MIME prefix tests first and checks
 * the extension against decoded strings after that. No state is kept, and one shared instance is
 * exposed.
 */
package app.util.file;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;
import app.util.file.FileType;

public final class MediaFileUtils {
    public static final MediaFileUtils instance = new MediaFileUtils();

    public final boolean isImageFile(String extension) {
        Intrinsics.checkNotNullParameter(extension, StringDecoder.decode(""));
        // The parameter is used as a path, so the MIME type depends on the file existing on disk.
        // A missing file gets getMimeType's fallback string instead of a real type.
        String type = getMimeType(new File(extension));
        return isImageMime(type);
    }

    public final boolean isVideoExtension(String str) {
        boolean z = false;
        // The match is exact and case-sensitive, and null gives false. isVideoMime calls this with
        // a whole MIME string as its second test.
        if (str != null && Intrinsics.areEqual(str, StringDecoder.decode(""))) {
            z = true;
        }
        return z;
    }

    // Returns the text after the last dot, or the input itself when it has no dot
    public final String getFileExtension(String str) {
        if (str == null) {
            return null;
        }
        // The search is case-sensitive and goes backward from the end. "a.tar.gz" gives "gz", and
        // "name." gives an empty string.
        int lastDotPosition = StringsKt.lastIndexOf(str, '.', StringsKt.getLastIndex(str), false);
        String extension = str;
        if (lastDotPosition != -1) {
            extension = str.substring(lastDotPosition + 1);
            Intrinsics.checkNotNullExpressionValue(extension, StringDecoder.decode(""));
        }
        return extension;
    }

    public final boolean isImageMime(String str) {
        // The prefix test is case-sensitive, and null gives false.
        return str != null && StringsKt.startsWith(str, StringDecoder.decode(""), false);
    }

    public final boolean isApkExtension(String str) {
        // Null or empty input gives false. Otherwise the input must equal one decoded extension,
        // ignoring case.
        return TextUtils.isEmpty(str) ? false : StringsKt.equals(StringDecoder.decode(""), str, true);
    }

    public final boolean isSpreadsheetExtension(String str) {
        // This is true only for non-empty input that equals either of two decoded extensions,
        // ignoring case.
        return (TextUtils.isEmpty(str) || !(StringsKt.equals(StringDecoder.decode(""), str, true) || StringsKt.equals(StringDecoder.decode(""), str, true))) ? false : true;
    }

    public final boolean isApkMime(String str) {
        // The comparison is exact and case-sensitive against a single MIME value.
        return str != null && Intrinsics.areEqual(str, StringDecoder.decode(""));
    }

    public final boolean isAudioFile(String extension) {
        Intrinsics.checkNotNullParameter(extension, StringDecoder.decode(""));
        String type = getMimeType(new File(extension));
        return isAudioMime(type);
    }

    public final boolean isVideoFile(String extension) {
        Intrinsics.checkNotNullParameter(extension, StringDecoder.decode(""));
        String type = getMimeType(new File(extension));
        return isVideoMime(type);
    }

    public final boolean isEbookExtension(String str) {
        return (TextUtils.isEmpty(str) || !(StringsKt.equals(StringDecoder.decode(""), str, true) || StringsKt.equals(StringDecoder.decode(""), str, true))) ? false : true;
    }

    public final boolean isTextExtension(String str) {
        return TextUtils.isEmpty(str) ? false : StringsKt.equals(StringDecoder.decode(""), str, true);
    }

    public final boolean isAudioMime(String str) {
        if (str == null) {
            return false;
        }
        // Besides the prefix test, one exact MIME value outside that prefix also counts as audio.
        return StringsKt.startsWith(str, StringDecoder.decode(""), false) || Intrinsics.areEqual(str, StringDecoder.decode(""));
    }

    /** Icon of a file by the kind getFileType sorts it into. */
    public final int getIconRes(String path) {
        switch (getFileType(path)) {
            case FileType.VIDEO:
                return com.selmelor.bjgjercts.R.drawable.ic_file_video;
            case FileType.AUDIO:
                return com.selmelor.bjgjercts.R.drawable.ic_file_audio;
            case FileType.IMAGE:
                return com.selmelor.bjgjercts.R.drawable.ic_file_image;
            case FileType.ARCHIVE:
                return com.selmelor.bjgjercts.R.drawable.ic_file_archive;
            // Some kinds share an icon: APK and PACKAGE use one, DOCUMENT and EBOOK use another.
            // OTHER and any unlisted value fall to the unknown icon.
            case FileType.APK:
            case FileType.PACKAGE:
                return com.selmelor.bjgjercts.R.drawable.ic_file_apk;
            case FileType.SPREADSHEET:
                return com.selmelor.bjgjercts.R.drawable.ic_file_sheet;
            case FileType.DOCUMENT:
            case FileType.EBOOK:
                return com.selmelor.bjgjercts.R.drawable.ic_file_document;
            case FileType.TEXT:
                return com.selmelor.bjgjercts.R.drawable.ic_file_text;
            default:
                return com.selmelor.bjgjercts.R.drawable.ic_file_unknown;
        }
    }

    public final int getFileType(String path) {
        if (path == null) {
            return FileType.OTHER;
        }
        if (path.length() == 0) {
            return FileType.OTHER;
        }
        File file = new File(path);
        // This extension keeps the path's original case, while getMimeType lowercases its own. The
        // extension tests ignore case, so both agree.
        String extension = getFileExtension(path);
        String mimeType = getMimeType(file);

        if (mimeType == null) {
            return FileType.OTHER;
        }
        // An empty MIME string skips every test, including the extension ones, and yields OTHER.
        if (!mimeType.isEmpty()) {
            // Order decides ties: a matching MIME prefix wins over any extension list. The APK
            // MIME check comes last, so PACKAGE is returned only when no extension test matched.
            if (isVideoMime(mimeType)) {
                return FileType.VIDEO;
            }
            if (isAudioMime(mimeType)) {
                return FileType.AUDIO;
            }
            if (isImageMime(mimeType)) {
                return FileType.IMAGE;
            }
            if (isArchiveExtension(extension)) {
                return FileType.ARCHIVE;
            }
            if (isApkExtension(extension)) {
                return FileType.APK;
            }
            if (isSpreadsheetExtension(extension)) {
                return FileType.SPREADSHEET;
            }
            if (isDocumentExtension(extension)) {
                return FileType.DOCUMENT;
            }
            if (isEbookExtension(extension)) {
                return FileType.EBOOK;
            }
            if (isTextExtension(extension)) {
                return FileType.TEXT;
            }
            if (isApkMime(mimeType)) {
                return FileType.PACKAGE;
            }
            return FileType.OTHER;
        }
        return FileType.OTHER;
    }

    public final boolean isDocumentExtension(String str) {
        return (TextUtils.isEmpty(str) || !(StringsKt.equals(StringDecoder.decode(""), str, true) || StringsKt.equals(StringDecoder.decode(""), str, true))) ? false : true;
    }

    public final String getExtensionFromFile(File file) {
        // Null, missing or directory files get no extension. This is why the kind of a path that
        // doesn't exist yet can't be resolved.
        if (file == null || !file.exists() || file.isDirectory()) {
            return null;
        }
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(""));
        // An empty name, or one ending with a decoded suffix, has no usable extension.
        if (Intrinsics.areEqual(name, "") || StringsKt.endsWith(name, StringDecoder.decode(""), false)) {
            return null;
        }
        int lastDotIndex = StringsKt.lastIndexOf(name, StringDecoder.decode(""), StringsKt.getLastIndex(name), false);
        if (lastDotIndex != -1) {
            String extension = name.substring(lastDotIndex + 1);
            Intrinsics.checkNotNullExpressionValue(extension, StringDecoder.decode(""));
            // Locale.US keeps lowercasing independent of the device language, where rules such as
            // Turkish dotted i would change letters.
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, StringDecoder.decode(""));
            String lowerCase = extension.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, StringDecoder.decode(""));
            return lowerCase;
        }
        return null;
    }

    public final boolean isArchiveExtension(String str) {
        // True only for one decoded extension, ignoring case; empty or null input gives false.
        return TextUtils.isEmpty(str) ? false : StringsKt.equals(StringDecoder.decode(""), str, true);
    }

    public final String getMimeType(File file) {
        String extension = getExtensionFromFile(file);
        if (extension == null) {
            // Without an extension, a decoded fallback string is returned instead of null.
            return StringDecoder.decode("");
        }
        // MimeTypeMap expects the extension without its dot and returns null when it doesn't know
        // it.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // A null or empty lookup result gets the same fallback as a missing extension.
        if (mimeType != null) {
            if (mimeType.length() > 0) {
                return mimeType;
            }
        }
        return StringDecoder.decode("");
    }

    public final boolean isVideoMime(String str) {
        if (str == null) {
            return false;
        }
        // Video is either a MIME prefix match or an exact match through isVideoExtension.
        return StringsKt.startsWith(str, StringDecoder.decode(""), false) || isVideoExtension(str);
    }
}
