/*
 * Holds integer string-resource identifiers as compile-time constants. The numbered entries are
 * fixed literals; later names either alias those numbered entries or read fields of the app's
 * generated R class. Because aliases copy the value at compile time, changing a numbered constant
 * also changes every alias that points to it.
 */
package app.about;

public final class StringIds {

    /**
     * Fixed literal values: if string resources are regenerated, these numbers do not update on
     * their own and must be kept in step with the R class by hand.
     */
    public static final int STRING_ID_1 = 2131689666;

    public static final int STRING_ID_2 = 2131689688;

    public static final int STRING_OK = 2131689639;

    public static final int STRING_RETRY = 2131689662;

    public static final int STRING_ID_5 = 2131689672;

    public static final int STRING_ID_6 = 2131689660;

    public static final int STRING_ID_7 = 2131689689;

    public static final int STRING_ID_8 = 2131689658;

    public static final int STRING_CLOSE = 2131689687;

    public static final int STRING_ID_10 = 2131689667;

    public static final int STRING_ID_11 = 2131689690;

    public static final int STRING_ID_12 = 2131689710;

    public static final int STRING_ID_13 = 2131689673;

    public static final int STRING_ID_14 = 2131689709;

    public static final int STRING_ABOUT_US = 2131689657;

    public static final int STRING_ID_16 = 2131689641;

    public static final int STRING_ID_17 = 2131689661;

    public static final int STRING_ID_18 = 2131689707;

    public static final int STRING_ID_19 = 2131689655;

    public static final int STRING_ID_20 = 2131689656;

    public static final int STRING_ID_21 = 2131689640;

    public static final int STRING_ID_22 = 2131689681;
    /**
     * tabTitle and secondTabTitle equal STRING_ID_21 and STRING_ID_20, so editing those numbered
     * entries changes the tab titles too.
     */
    public static final int tabTitle = STRING_ID_21;
    public static final int secondTabTitle = STRING_ID_20;
    /**
     * These reuse numbered entries, for example STRING_PRIVACY_POLICY holds the same value as
     * STRING_ID_8.
     */
    public static final int STRING_PRIVACY_POLICY = STRING_ID_8;
    public static final int STRING_USER_AGREEMENT = STRING_ID_10;
    public static final int STRING_COPYRIGHT = STRING_ID_11;
    /**
     * From here on, values come from generated R.string fields, so they track the build's resource
     * ids.
     */
    public static final int STRING_DOCUMENT = com.selmelor.bjgjercts.R.string.scan_title_documents;
    public static final int STRING_AUDIO = com.selmelor.bjgjercts.R.string.scan_title_audio;
    public static final int STRING_APK = com.selmelor.bjgjercts.R.string.scan_title_apks;
    public static final int STRING_DOWNLOAD = com.selmelor.bjgjercts.R.string.scan_title_downloads;
    public static final int STRING_DEEP_CLEAN = com.selmelor.bjgjercts.R.string.scan_title_deep_clean;
    public static final int STRING_QQ = com.selmelor.bjgjercts.R.string.scan_title_qq;
    public static final int STRING_WECHAT = com.selmelor.bjgjercts.R.string.scan_title_wechat;
    public static final int STRING_SIZE = com.selmelor.bjgjercts.R.string.category_size;
    public static final int STRING_ZERO = com.selmelor.bjgjercts.R.string.apps_empty_title;
    public static final int STRING_NOTHING = com.selmelor.bjgjercts.R.string.category_nothing_deleted;
}
