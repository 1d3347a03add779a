/*
 * Holds one animation resource ID as a compile-time constant.
 */
package app.init;

public final class AnimIds {
    public static final int ANIM_1 = 2130771980;
}
