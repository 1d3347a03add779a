/*
 * Holds two distinct compile-time int constants that the compiler inlines into every reader.
 */
package app.ui.anim;

public final class ResIdsColor {

    public static final int colorId1 =

        2131166207;

    public static final int colorId2 =

        2131166211;
}
