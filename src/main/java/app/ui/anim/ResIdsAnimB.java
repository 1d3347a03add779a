/*
 * Holds one compile-time int constant that the compiler inlines into every reader.
 */
package app.ui.anim;

public final class ResIdsAnimB {

    public static final int animId2 =

        2131428117;
}
