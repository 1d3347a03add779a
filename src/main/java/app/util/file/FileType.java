/*
 * Names the integer codes for file kinds, from OTHER at 0 up to PACKAGE at 10, as plain int
 * constants rather than an enum.
 */
package app.util.file;

/** The kinds MediaFileUtils.getFileType sorts a path into. */
public final class FileType {
    public static final int OTHER = 0;
    public static final int VIDEO = 1;
    public static final int AUDIO = 2;
    public static final int IMAGE = 3;
    public static final int ARCHIVE = 4;
    public static final int APK = 5;
    public static final int SPREADSHEET = 6;
    public static final int DOCUMENT = 7;
    public static final int EBOOK = 8;
    public static final int TEXT = 9;
    public static final int PACKAGE = 10;

    /**
     * The private constructor stops the holder from being created; only its constants are used.
     */
    private FileType() {
    }
}
