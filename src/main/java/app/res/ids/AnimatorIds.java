/*
 * Two int constants whose decimal values equal the hex in their names.
 */
package app.res.ids;

public final class AnimatorIds {
  public static final int res7f090003 = 2131296259;
  public static final int res7f09002f = 2131296303;
}
