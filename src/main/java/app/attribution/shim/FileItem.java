package app.attribution.shim;

/** Icons of the file kinds TabTypeParser tells apart (written: TabTypeParser names them, the tree lacks them). */
public final class FileItem {
    public static final int NONE = com.selmelor.bjgjercts.R.drawable.ic_file_unknown;
    public static final int IMAGE = com.selmelor.bjgjercts.R.drawable.ic_file_image;
    public static final int DOCUMENT = com.selmelor.bjgjercts.R.drawable.ic_file_document;
    public static final int AUDIO = com.selmelor.bjgjercts.R.drawable.ic_file_audio;
    public static final int VIDEO = com.selmelor.bjgjercts.R.drawable.ic_file_video;
    public static final int APK = com.selmelor.bjgjercts.R.drawable.ic_file_apk;
    public static final int OTHER = com.selmelor.bjgjercts.R.drawable.ic_file_archive;
}
