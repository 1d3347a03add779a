/*
 * Six int constants, each equal to the number in its name. They are assigned in a static block, so
 * other classes read them at run time rather than inlining them.
 */
package app.ui.layout;

public final class TypeElevenIdTable {
    public static final int resId_2131427497;
    public static final int resId_2131427498;
    public static final int resId_2131427501;
    public static final int resId_2131427502;
    public static final int resId_2131427504;
    public static final int resId_2131427506;

    static {
        resId_2131427497 = 2131427497;
        resId_2131427498 = 2131427498;
        resId_2131427501 = 2131427501;
        resId_2131427502 = 2131427502;
        resId_2131427504 = 2131427504;
        resId_2131427506 = 2131427506;
    }
}
