/*
 * Holds a single named int constant, layoutId1, and no methods.
 */
package app.res.ids;

public final class LayoutIds2 {

  public static final int layoutId1 = 2131558400;

}
