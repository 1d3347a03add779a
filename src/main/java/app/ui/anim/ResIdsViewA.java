/*
 * Holds 14 distinct compile-time int constants. The compiler copies each value into every class
 * that reads it, so a change needs those callers recompiled.
 */
package app.ui.anim;

public final class ResIdsViewA {

    public static final int viewId1 =
        2131231363;

    /**
     * viewId2, viewId14, viewId10 and viewId12 have consecutive values, while the other names jump
     * around; numbering says nothing about value order.
     */
    public static final int viewId2 = 2131230998;

    public static final int viewId3 = 2131231362;

    public static final int viewId4 = 2131231367;

    public static final int viewId5 = 2131231357;

    public static final int viewId6 = 2131231356;

    public static final int viewId7 = 2131231365;

    public static final int viewId8 = 2131231369;

    public static final int viewId9 = 2131231353;

    public static final int viewId10 = 2131231000;

    public static final int viewId11 = 2131231361;

    public static final int viewId12 = 2131231001;

    public static final int viewId13 = 2131231351;

    public static final int viewId14 = 2131230999;
}
