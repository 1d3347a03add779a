/*
 * Holds one compile-time int constant that the compiler inlines into every reader.
 */
package app.ui.anim;

public final class ResIdsAnimA {

    public static final int animId1 =

        2131755310;
}
