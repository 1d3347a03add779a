/*
 * Eight int constants, each equal to the number in its name and listed in ascending order.
 */
package app.ui.layout;

public final class TypeSevenIdTable {
    public static final int resId_2131165787;
    public static final int resId_2131165797;
    public static final int resId_2131165798;
    public static final int resId_2131165810;
    public static final int resId_2131165812;
    public static final int resId_2131165813;
    public static final int resId_2131165814;
    public static final int resId_2131165815;

    static {
        // The values are assigned here once, at class initialization, not at declaration. They are
        // therefore not compile-time constants, and uses elsewhere read the fields.
        resId_2131165787 = 2131165787;
        resId_2131165797 = 2131165797;
        resId_2131165798 = 2131165798;
        resId_2131165810 = 2131165810;
        resId_2131165812 = 2131165812;
        resId_2131165813 = 2131165813;
        resId_2131165814 = 2131165814;
        resId_2131165815 = 2131165815;
    }
}
