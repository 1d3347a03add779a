/*
 * Holds fixed integer colour identifiers; primary and accent alias COLOR_PRIMARY and COLOR_ID_2,
 * so each pair always carries the same value.
 */
package app.about;

public final class ColorIds {

    public static final int COLOR_PRIMARY = 2131034284;

    public static final int COLOR_ID_2 = 2131034311;

    public static final int COLOR_ID_3 = 2131034318;

    public static final int COLOR_ID_4 = 2131034319;

    public static final int COLOR_ID_5 = 2131034305;
    public static final int primary = COLOR_PRIMARY;
    public static final int accent = COLOR_ID_2;
}
