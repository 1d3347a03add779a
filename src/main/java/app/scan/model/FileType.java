package app.scan.model;

/**
 * Lists the scanned file categories; getAll returns a new array in declaration order on each call.
 */
public enum FileType {
    UN_KNOW(500),
    IMAGE(501),
    VIDEO(502),
    AUDIO(503),
    LOG(504),
    APK(505),
    DOCUMENT(506),
    TEMP(702),
    EMPTY_FILE(712);

    FileType(int value) {
    }

    public static final FileType[] getAll() {
        return new FileType[]{UN_KNOW, IMAGE, VIDEO, AUDIO, LOG, APK, DOCUMENT, TEMP, EMPTY_FILE};
    }

}
