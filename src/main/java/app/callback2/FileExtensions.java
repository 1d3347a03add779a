/*
 * Holds lowercase, dot-prefixed file-name suffixes grouped by file kind, as public static mutable
 * lists shared by the scan code. DocumentHelper checks a path string for exact membership in
 * VIDEO_EXTENSIONS.
 */
package app.callback2;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class FileExtensions {

    /**
     * Empty companion object with no members.
     */
    public static final Companion INSTANCE = new Companion();

    /**
     * Includes the compound suffix ".apk.1" as well as ".apk" and ".apks".
     */
    public static final ArrayList<String> APK_EXTENSIONS = CollectionsKt.arrayListOf(new String[]{".apk", ".apk.1", ".apks"});

    public static final ArrayList<String> TEMP_EXTENSIONS = CollectionsKt.arrayListOf(new String[]{".tmp", ".temp"});

    public static final ArrayList<String> LOG_EXTENSIONS = CollectionsKt.arrayListOf(new String[]{".log", ".xlog", ".tlog"});

    /**
     * Membership tests compare whole strings, so a lookup must pass the dotted form, such as
     * ".mp4".
     */
    public static final ArrayList<String> VIDEO_EXTENSIONS = CollectionsKt.arrayListOf(new String[]{".mp4", ".mpeg", ".mpe", ".3gp", ".webm", ".mkv"});

    public static final ArrayList<String> AUDIO_EXTENSIONS = CollectionsKt.arrayListOf(new String[]{".amr", ".mp3", ".wav", ".aac", ".ogg", ".m3a", ".m4a", ".qmcflac", ".qmc0", ".qmc3"});

    public static final ArrayList<String> IMAGE_EXTENSIONS = CollectionsKt.arrayListOf(new String[]{".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"});

    /**
     * Lists ".zip" among documents.
     */
    public static final ArrayList<String> DOCUMENT_EXTENSIONS = CollectionsKt.arrayListOf(new String[]{".doc", ".docx", ".odt", ".ott", ".pptx", ".ppt", ".xlsx", ".xls", ".pdf", ".txt", ".text", ".zip"});

    public static final class Companion {
    }
}
