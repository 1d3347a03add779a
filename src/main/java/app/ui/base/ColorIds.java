/*
 * Two integer resource id constants given as raw numbers.
 */
package app.ui.base;

public final class ColorIds {

    public static final int colorId1 = 2131689605;

    public static final int colorId2 = 2131689606;
}
