/*
 * Holds one integer resource id constant, assigned once in a static initializer.
 */
package app.collect.api;

public final class ThemeIds {
    public static final int themeAttrs;

    static {
        themeAttrs = 2130968582;
    }
}
