/*
 * Two integer style resource id constants given as raw numbers.
 */
package app.ui.base;

public final class StyleIds {

    public static final int styleId1 = 2131755245;

    public static final int styleId2 = 2131755246;
}
