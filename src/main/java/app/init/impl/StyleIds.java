/*
 * One fixed int constant, also exposed as loadingDialogStyle with the identical value.
 */
package app.init.impl;

public final class StyleIds {
    public static final int styleId01 = 2131755816;

    public static final int loadingDialogStyle = styleId01;
}
