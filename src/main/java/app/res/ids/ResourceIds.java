/*
 * Sixteen int constants with the shared high half 0x7f10; each decimal value matches its name,
 * e.g. 0x7f1002dc = 2131755740.
 */
package app.res.ids;

public final class ResourceIds {
  public static final int res7f1002dc = 2131755740;
  /**
   * Low half 0x018b is 395, so 2131755008 + 395 = 2131755403; when editing, keep name and value in
   * step as every entry here does.
   */
  public static final int res7f10018b = 2131755403;
  public static final int res7f1002ca = 2131755722;
  public static final int res7f1002dd = 2131755741;
  public static final int res7f1002b5 = 2131755701;
  public static final int res7f1002b4 = 2131755700;
  public static final int res7f100311 = 2131755793;
  public static final int res7f1002d8 = 2131755736;
  public static final int res7f1002de = 2131755742;
  public static final int res7f1002b3 = 2131755699;
  public static final int res7f1001cc = 2131755468;
  public static final int res7f1002c1 = 2131755713;
  public static final int res7f10026a = 2131755626;
  public static final int res7f1002ad = 2131755693;
  public static final int res7f1001cb = 2131755467;
  public static final int res7f1002e5 = 2131755749;
}
