package app.scan.model;

/**
 * Names each scan kind by an int. UNKNOW is 0 and ALL is 1, and every later type has its own
 * single bit from 1 << 1 upward, so types can be combined with | and tested with &. For example,
 * FAST_SCAN | IMAGE is 2 | 128 = 130.
 */
public enum ScanType {
    UNKNOW(0),
    ALL(1),
    FAST_SCAN(1 << 1),
    DEEP_CLEAN(1 << 2),
    WECHAT(1 << 3),
    QQ(1 << 4),
    WHATSAPP(1 << 5),
    DUPLICATE_FILE(1 << 6),
    IMAGE(1 << 7),
    BIG_FILE(1 << 8),
    RESIDUAL(1 << 9),
    APK(1 << 10),
    VIDEO(1 << 11),
    AUDIO(1 << 12),
    DOWNLOAD(1 << 13),
    DOCUMENT(1 << 14),
    FACEBOOK(1 << 15),
    SDCARD_INDEX_SCAN(1 << 16),
    LINE(1 << 17),
    KAKAO_TALK(1 << 18),
    TELEGRAM(1 << 19),
    VIBER(1 << 20),
    TIKTOK(1 << 21),
    YOUTUBE(1 << 22)
    ;

    public final int value;

    ScanType(int value) {
        this.value = value;
    }

    /**
     * getValue, getCode and getId all return the same value.
     */
    public final int getValue() {
        return this.value;
    }

    /** The type's bit, as the scan engines and result assembler pass types around. */
    public final int getCode() {
        return this.value;
    }

    public final int getId() {
        return this.value;
    }
    /**
     * Returns a new array of all 24 constants in declaration order.
     */
    public static final ScanType[] getAll() {
        return new ScanType[]{UNKNOW, ALL, FAST_SCAN, DEEP_CLEAN, WECHAT, QQ, WHATSAPP, DUPLICATE_FILE, IMAGE, BIG_FILE, RESIDUAL, APK, VIDEO, AUDIO, DOWNLOAD, DOCUMENT, FACEBOOK, SDCARD_INDEX_SCAN, LINE, KAKAO_TALK, TELEGRAM, VIBER, TIKTOK, YOUTUBE};
    }
}
