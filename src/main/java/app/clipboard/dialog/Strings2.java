/*
 * ButtonStyler reads STRING_30, SubtitleLoader STRING_17 and TitleLoader STRING_28 through
 * Context.getString. Being static final ints, these values are inlined into callers at compile
 * time, so a changed id needs those callers rebuilt. Each value must match an entry in the app's
 * generated resource table, or getString throws Resources.NotFoundException. The numeric suffixes
 * do not follow the order of the ids.
 */
package app.clipboard.dialog;

/* String resource ids. */
public final class Strings2 {
    public static final int STRING_1 = 2131689824;
    public static final int STRING_10 = 2131689804;
    public static final int STRING_11 = 2131689814;
    public static final int STRING_12 = 2131689803;
    public static final int STRING_13 = 2131689812;
    public static final int STRING_14 = 2131689819;
    public static final int STRING_15 = 2131689808;
    public static final int STRING_16 = 2131689815;
    /**
     * SubtitleLoader returns this string.
     */
    public static final int STRING_17 = 2131689818;
    public static final int STRING_18 = 2131689810;
    public static final int STRING_19 = 2131689826;
    public static final int STRING_2 = 2131689822;
    public static final int STRING_20 = 2131689817;
    public static final int STRING_21 = 2131689801;
    public static final int STRING_22 = 2131689795;
    public static final int STRING_23 = 2131689805;
    public static final int STRING_24 = 2131689821;
    public static final int STRING_25 = 2131689816;
    public static final int STRING_26 = 2131689830;
    public static final int STRING_27 = 2131689798;
    /**
     * TitleLoader returns this string.
     */
    public static final int STRING_28 = 2131689825;
    public static final int STRING_29 = 2131689799;
    public static final int STRING_3 = 2131689807;
    /**
     * ButtonStyler puts this string in its single span.
     */
    public static final int STRING_30 = 2131689794;
    public static final int STRING_31 = 2131689827;
    public static final int STRING_32 = 2131689811;
    public static final int STRING_4 = 2131689813;
    public static final int STRING_5 = 2131689793;
    public static final int STRING_6 = 2131689820;
    public static final int STRING_7 = 2131689806;
    public static final int STRING_8 = 2131689823;
    public static final int STRING_9 = 2131689809;
}
