/*
 * Names twenty distinct int constants in decimal; the class has no methods. Nineteen of them lie
 * between 2131427328 (viewRef02) and 2131427355 (viewRef10), while viewRef15 is 795 above the
 * lowest.
 */
package app.resources.ids;

public final class ViewIds {

    public static final int viewRef00 = 2131427345;

    public static final int viewRef01 = 2131427352;

    public static final int viewRef02 = 2131427328;

    public static final int viewRef03 = 2131427344;

    public static final int viewRef04 = 2131427347;

    public static final int viewRef06 = 2131427353;

    public static final int viewRef07 = 2131427341;

    public static final int viewRef08 = 2131427351;

    public static final int viewRef09 = 2131427346;

    public static final int viewRef10 = 2131427355;

    public static final int viewRef11 = 2131427349;

    public static final int viewRef12 = 2131427340;

    public static final int viewRef13 = 2131427331;

    public static final int viewRef14 = 2131427343;

    /**
     * 2131428123 is the one value outside the 2131427328 to 2131427355 band held by the other
     * constants.
     */
    public static final int viewRef15 = 2131428123;

    public static final int viewRef16 = 2131427333;

    public static final int viewRef17 = 2131427339;

    public static final int viewRef18 = 2131427330;

    /**
     * viewRef05 is declared after viewRef18, so declaration order does not follow the name
     * suffixes.
     */
    public static final int viewRef05 = 2131427342;

    public static final int viewRef19 = 2131427350;
}
