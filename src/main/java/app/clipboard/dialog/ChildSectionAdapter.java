/*
 * ButtonStyler and HeaderStyler resolve COLOR_3, and HeaderStyler also COLOR_4, through
 * ContextCompat.getColor.
 */
package app.clipboard.dialog;

/* Color resource ids. */
public final class ChildSectionAdapter {
    public static final int COLOR_1 = 2131034388;
    public static final int COLOR_2 = 2131034394;
    public static final int COLOR_3 = 2131034401;
    public static final int COLOR_4 = 2131034402;
    public static final int COLOR_5 = 2131034389;
}
