/*
 * Integer resource id constants; the animation one comes from R.
 */
package app.ui.base;

public final class AttrIds {

    public static final int attrId1 = 2130771997;

    public static final int loadingAnim = app.ui.R.anim.rotate_loading;
}
