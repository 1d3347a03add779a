/*
 * Eighteen int constants that share the prefix 0x7f0f; each value is the hex from its name, e.g.
 * 0x7f0f03b4 = 2130706432 + 983040 + 948 = 2131690420.
 */
package app.res.ids;

public final class MiscIds {
  /**
   * As static final compile-time constants, these values are inlined into callers, so changing one
   * requires recompiling every class that reads it.
   */
  public static final int res7f0f03b4 = 2131690420;
  public static final int res7f0f03d0 = 2131690448;
  public static final int res7f0f0080 = 2131689600;
  public static final int res7f0f03b1 = 2131690417;
  public static final int res7f0f03bf = 2131690431;
  public static final int res7f0f03af = 2131690415;
  public static final int res7f0f03da = 2131690458;
  public static final int res7f0f03ae = 2131690414;
  public static final int res7f0f03cf = 2131690447;
  public static final int res7f0f03ba = 2131690426;
  public static final int res7f0f03cd = 2131690445;
  public static final int res7f0f0257 = 2131690071;
  public static final int res7f0f0082 = 2131689602;
  public static final int res7f0f03b0 = 2131690416;
  public static final int res7f0f0084 = 2131689604;
  public static final int res7f0f0255 = 2131690069;
  public static final int res7f0f0081 = 2131689601;
  public static final int res7f0f03ce = 2131690446;
}
