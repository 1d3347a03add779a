/*
 * Names twenty-nine view values as int constants. Each value is distinct, and together they range
 * from 2131230864 to 2131231554.
 */
package app.res.ids;

/**
 * The class is final and has only static constants. Its implicit public constructor produces an
 * empty object.
 */
public final class ViewIds {

  /**
   * These are compile-time constants, so classes that use them keep copies and must be recompiled
   * after a value changes. Because all values are distinct, any subset of them can serve together
   * as switch case labels. Giving two fields the same value would break any switch that lists
   * both.
   */
  public static final int viewId1 = 2131231553;

  public static final int viewId2 = 2131231551;

  public static final int viewId3 = 2131231278;

  public static final int viewId4 = 2131231287;

  /**
   * At 2131230864, viewId5 is the smallest value here. Declaration order does not follow numeric
   * order.
   */
  public static final int viewId5 = 2131230864;

  public static final int viewId6 = 2131231549;

  public static final int viewId7 = 2131231277;

  public static final int viewId8 = 2131231552;

  public static final int viewId9 = 2131231280;

  public static final int viewId10 = 2131231274;

  public static final int viewId11 = 2131231291;

  public static final int viewId12 = 2131231273;

  public static final int viewId13 = 2131231286;

  public static final int viewId14 = 2131231477;

  public static final int viewId15 = 2131231279;

  public static final int viewId16 = 2131231293;

  public static final int viewId17 = 2131231476;

  public static final int viewId18 = 2131231281;

  public static final int viewId19 = 2131231417;

  public static final int viewId20 = 2131231272;

  public static final int viewId21 = 2131230957;

  public static final int viewId22 = 2131231275;

  public static final int viewId23 = 2131231550;

  public static final int viewId24 = 2131231297;

  public static final int viewId25 = 2131230958;

  public static final int viewId26 = 2131231554;

  public static final int viewId27 = 2131231270;

  public static final int viewId28 = 2131230922;

  /**
   * viewId29 is the last constant.
   */
  public static final int viewId29 = 2131231284;

}
