/*
 * Four int constants, each with a decimal value that equals its name's hex, e.g. 0x7f020001 =
 * 2130837505.
 */
package app.res.ids;

public final class DrawableIds {
  public static final int res7f020001 = 2130837505;
  public static final int res7f020013 = 2130837523;
  public static final int res7f020014 = 2130837524;
  public static final int res7f020002 = 2130837506;
}
