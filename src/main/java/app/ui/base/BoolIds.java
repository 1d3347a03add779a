/*
 * Integer resource id constants; textColor and linkColor alias the two numeric ids.
 */
package app.ui.base;

public final class BoolIds {

    public static final int boolId1 = 2131034177;

    public static final int boolId2 = 2131034227;
    public static final int textColor = boolId1;
    public static final int linkColor = boolId2;
}
