package app.callback2;

import java.util.ArrayList;

import u91fu917.u930u942u94d.u91fu917_2;

/**
 * Dot-prefixed, lowercase suffix lists by file category. Some entries have several parts, such as
 * ".apk.1".
 */
public final class FileExtensions {

    public static final Companion INSTANCE = new Companion();

    public static final ArrayList<String> APK_EXTENSIONS = u91fu917_2.रबसकसरइकल(new String[]{".apk", ".apk.1", ".apks"});

    public static final ArrayList<String> TEMP_EXTENSIONS = u91fu917_2.रबसकसरइकल(new String[]{".tmp", ".temp"});

    public static final ArrayList<String> LOG_EXTENSIONS = u91fu917_2.रबसकसरइकल(new String[]{".log", ".xlog", ".tlog"});

    /**
     * DocumentOps.accumulate also reads this list during its strict check.
     */
    public static final ArrayList<String> VIDEO_EXTENSIONS = u91fu917_2.रबसकसरइकल(new String[]{".mp4", ".mpeg", ".mpe", ".3gp", ".webm", ".mkv"});

    public static final ArrayList<String> AUDIO_EXTENSIONS = u91fu917_2.रबसकसरइकल(new String[]{".amr", ".mp3", ".wav", ".acc", ".ogg", ".m3a", ".qmcflac", ".qmc0", ".qmc3"});

    public static final ArrayList<String> DOCUMENT_EXTENSIONS = u91fu917_2.रबसकसरइकल(new String[]{".doc", ".docx", ".odt", ".ott", ".pptx", ".ppt", ".xlsx", ".xls", ".pdf", ".txt", ".text", ".zip"});

    public static final class Companion {
    }
}
