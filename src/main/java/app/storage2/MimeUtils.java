/*
 * Maps a file extension to a MIME type through the platform MimeTypeMap, and tests whether a MIME
 * type string denotes an image.
 */
package app.storage2;

import android.webkit.MimeTypeMap;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class MimeUtils {
    public static final MimeUtils.MimeTypes types;

    static {
        types = new MimeUtils.MimeTypes();
    }

    public static final class MimeTypes {
        public final String getMimeType(String extWithoutDot) {
            // Lowercases with Locale.ROOT so "JPG" matches "jpg" on any device locale; a leading
            // dot is not stripped, and unknown extensions give null.
            return extWithoutDot != null?MimeTypeMap.getSingleton().getMimeTypeFromExtension(((String)extWithoutDot).toLowerCase(Locale.ROOT)):null;
        }

        public final boolean isImage(String mimeType) {
            // Case-sensitive prefix test: "image/png" is true, "Image/png" is false, and null is
            // false.
            return mimeType != null && StringsKt.startsWith((String)mimeType, "image/", false);
        }
    }
}
