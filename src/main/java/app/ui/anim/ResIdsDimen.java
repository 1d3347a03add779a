/*
 * Holds one compile-time int constant that the compiler inlines into every reader.
 */
package app.ui.anim;

public final class ResIdsDimen {

    public final static int dimenId1 =

        2131034647;
}
