/*
 * Thirteen int constants, listed unsorted; each value equals the hex after "res" in its name, so
 * 0x7f0b02ec gives 2131428076.
 */
package app.res.ids;

public final class LayoutIds {
  public static final int res7f0b02ec = 2131428076;
  public static final int res7f0b00b9 = 2131427513;
  public static final int res7f0b02eb = 2131428075;
  public static final int res7f0b02f1 = 2131428081;
  public static final int res7f0b02e6 = 2131428070;
  public static final int res7f0b02e4 = 2131428068;
  public static final int res7f0b02f0 = 2131428080;
  public static final int res7f0b02e3 = 2131428067;
  /**
   * All share the high half 0x7f0b and differ only in the low 16 bits, here 0x00c1 = 193, giving
   * 2131427328 + 193.
   */
  public static final int res7f0b00c1 = 2131427521;
  public static final int res7f0b02e8 = 2131428072;
  public static final int res7f0b00c2 = 2131427522;
  public static final int res7f0b00c3 = 2131427523;
  public static final int res7f0b00ba = 2131427514;
}
