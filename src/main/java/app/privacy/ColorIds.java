/*
 * Holds four int constants with consecutive values and no behavior of its own.
 */
package app.privacy;

public final class ColorIds {
    public static final int color1 = 2131099735;
    public static final int color2 = 2131099736;
    public static final int color3 = 2131099737;
    public static final int color4 = 2131099738;
}
