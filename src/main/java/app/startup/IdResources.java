/*
 * Holds int resource constants for the photo screens: literal ID_ values first, then aliases that
 * give some of them readable names. Every alias is a compile-time constant equal to its target.
 * Callers therefore get the literal number inlined, and changing an ID_ value moves every alias
 * that points at it.
 */
package app.startup;

public final class IdResources {
  public static final int themeAttrs = 2131689831;

  public static final int ID_7F0F017D = 2131689853;

  public static final int ID_7F0F018C = 2131689868;

  public static final int ID_7F0F017B = 2131689851;

  public static final int ID_7F0F0181 = 2131689857;

  public static final int ID_7F0F0176 = 2131689846;

  public static final int ID_7F0F018D = 2131689869;

  public static final int ID_7F0F0175 = 2131689845;

  public static final int ID_7F0F0187 = 2131689863;

  public static final int ID_7F0F017F = 2131689855;

  public static final int ID_7F0F018E = 2131689870;

  public static final int ID_7F0F0192 = 2131689874;

  public static final int ID_7F0F0183 = 2131689859;

  public static final int ID_7F0F0191 = 2131689873;

  public static final int ID_7F0F0174 = 2131689844;

  public static final int ID_7F0F016A = 2131689834;

  public static final int ID_7F0F017A = 2131689850;

  public static final int ID_7F0F018F = 2131689871;

  public static final int ID_7F0F016C = 2131689836;

  public static final int ID_7F0F0173 = 2131689843;

  public static final int ID_7F0F0169 = 2131689833;

  public static final int ID_7F0F0186 = 2131689862;

  // the names the photo screens read these strings by
  public static final int total = ID_7F0F017A;
  /**
   * countFormat and COUNT_FORMAT differ only by case, yet they hold different values, ID_7F0F0181
   * and ID_7F0F017B, so pick one by its exact spelling. titleDefault reuses this class's
   * themeAttrs, 2131689831, rather than an ID_ field.
   */
  public static final int selectAll = ID_7F0F018E;
  public static final int selectedSummary = ID_7F0F0192;
  public static final int titleFirst = ID_7F0F018C;
  public static final int titleSecond = ID_7F0F017D;
  public static final int titleDefault = themeAttrs;
  public static final int countFormat = ID_7F0F0181;
  public static final int COUNT_FORMAT = ID_7F0F017B;
  public static final int detailFormat = ID_7F0F0183;
  public static final int itemLabel = ID_7F0F0191;
  public static final int confirmText = ID_7F0F0174;
  public static final int cancelText = ID_7F0F016A;
  public static final int LavenderBoy = ID_7F0F0176;
  public static final int RESULT_EMPTY = ID_7F0F018D;
  public static final int RESULT_MODE_2 = ID_7F0F0175;
  public static final int RESULT_MODE_3 = ID_7F0F0187;
  public static final int RESULT_TOAST_FORMAT = ID_7F0F017F;
}
