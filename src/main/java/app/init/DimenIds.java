/*
 * Holds numbered dimension resource IDs and six aliases that reuse them; the numeric suffixes do
 * not follow the order of the ID values.
 */
package app.init;

public final class DimenIds {
    public static final int DIMEN_1 = 2131165585;
    public static final int DIMEN_10 = 2131165603;
    public static final int DIMEN_11 = 2131165605;
    public static final int DIMEN_12 = 2131165573;
    public static final int DIMEN_13 = 2131165567;
    public static final int DIMEN_14 = 2131165579;
    public static final int DIMEN_15 = 2131165568;
    public static final int DIMEN_16 = 2131165569;
    public static final int DIMEN_17 = 2131165566;
    public static final int DIMEN_18 = 2131165606;
    public static final int DIMEN_2 = 2131165617;
    public static final int DIMEN_3 = 2131165562;
    public static final int DIMEN_4 = 2131165581;
    public static final int DIMEN_5 = 2131165604;
    public static final int DIMEN_6 = 2131165576;
    public static final int DIMEN_7 = 2131166238;
    public static final int DIMEN_8 = 2131165575;
    public static final int DIMEN_9 = 2131165614;
    // backgrounds of the goods items (CellEncoder)
    public static final int BG_NORMAL = DIMEN_10;
    /**
     * Each alias has the same value as a numbered constant, so editing a DIMEN_ value also changes
     * its BG_ alias; BG_NORMAL, for example, is DIMEN_10, 2131165603.
     */
    public static final int BG_NORMAL_CHECKED = DIMEN_6;
    public static final int BG_ORIGINAL = DIMEN_9;
    public static final int BG_SELECTED = DIMEN_5;
    public static final int BG_SELECTED_CHECKED = DIMEN_4;
    /**
     * Static final int constants are inlined into the classes that read them, so changing any
     * value here only takes effect after those classes are recompiled.
     */
    public static final int BG_TAG = DIMEN_8;
}
