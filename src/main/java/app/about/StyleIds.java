/*
 * Holds three fixed integer style identifiers as compile-time constants.
 */
package app.about;

public final class StyleIds {

    public static final int STYLE_DIALOG = 2131755310;

    public static final int STYLE_ID_2 = 2131755811;

    public static final int STYLE_ID_3 = 2131755809;
}
