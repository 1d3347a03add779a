/*
 * Table of twenty-eight int constants, each set to the number in its own name and listed in
 * ascending order.
 */
package app.ui.layout;

public final class TypeEightIdTable {
    /**
     * The fields are blank finals assigned in the static block rather than at declaration. That
     * makes them not compile-time constants, so other classes read them at run time instead of
     * inlining them, and they cannot serve as switch case labels.
     */
    public static final int resId_2131230856;
    public static final int resId_2131230859;
    public static final int resId_2131230876;
    public static final int resId_2131231024;
    public static final int resId_2131231086;
    public static final int resId_2131231104;
    public static final int resId_2131231105;
    public static final int resId_2131231120;
    public static final int resId_2131231131;
    public static final int resId_2131231149;
    public static final int resId_2131231159;
    public static final int resId_2131231203;
    public static final int resId_2131231233;
    public static final int resId_2131231400;
    public static final int resId_2131231401;
    public static final int resId_2131231403;
    public static final int resId_2131231407;
    public static final int resId_2131231408;
    public static final int resId_2131231411;
    public static final int resId_2131231561;
    public static final int resId_2131231567;
    public static final int resId_2131231622;
    public static final int resId_2131231651;
    public static final int resId_2131231659;
    public static final int resId_2131231677;
    public static final int resId_2131231678;
    public static final int resId_2131231696;
    public static final int resId_2131231701;

    static {
        // This block runs once, when the class is first initialized. Each blank final must be
        // assigned exactly once here, so a new field without an assignment, or one assigned twice,
        // fails to compile.
        resId_2131230856 = 2131230856;
        resId_2131230859 = 2131230859;
        resId_2131230876 = 2131230876;
        resId_2131231024 = 2131231024;
        resId_2131231086 = 2131231086;
        resId_2131231104 = 2131231104;
        resId_2131231105 = 2131231105;
        resId_2131231120 = 2131231120;
        resId_2131231131 = 2131231131;
        resId_2131231149 = 2131231149;
        resId_2131231159 = 2131231159;
        resId_2131231203 = 2131231203;
        resId_2131231233 = 2131231233;
        resId_2131231400 = 2131231400;
        resId_2131231401 = 2131231401;
        resId_2131231403 = 2131231403;
        resId_2131231407 = 2131231407;
        resId_2131231408 = 2131231408;
        resId_2131231411 = 2131231411;
        resId_2131231561 = 2131231561;
        resId_2131231567 = 2131231567;
        resId_2131231622 = 2131231622;
        resId_2131231651 = 2131231651;
        resId_2131231659 = 2131231659;
        resId_2131231677 = 2131231677;
        resId_2131231678 = 2131231678;
        resId_2131231696 = 2131231696;
        // If a field is renamed without changing its value, it breaks the name-equals-value
        // pattern that the whole table follows.
        resId_2131231701 = 2131231701;
    }
}
