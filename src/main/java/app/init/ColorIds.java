/*
 * Holds one color resource ID as a compile-time constant.
 */
package app.init;

public final class ColorIds {
    public static final int COLOR_1 = 2131101276;
}
