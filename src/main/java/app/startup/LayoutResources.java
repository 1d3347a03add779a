package app.startup;

public final class LayoutResources {
  public static final int themeAttrs = 2131427357;

  public static final int LAYOUT_7F0B0097 = 2131427479;

  public static final int LAYOUT_7F0B0096 = 2131427478;

  public static final int LAYOUT_7F0B0099 = 2131427481;

  public static final int LAYOUT_7F0B0094 = 2131427476;

  public static final int LAYOUT_7F0B0093 = 2131427475;

  public static final int LAYOUT_7F0B009C = 2131427484;

  public static final int LAYOUT_7F0B0098 = 2131427480;

  public static final int LAYOUT_7F0B009A = 2131427482;

  public static final int LAYOUT_7F0B0091 = 2131427473;

  public static final int LAYOUT_7F0B008E = 2131427470;

  public static final int LAYOUT_7F0B0095 = 2131427477;

  public static final int LAYOUT_7F0B008F = 2131427471;

  public static final int LAYOUT_7F0B0090 = 2131427472;

  public static final int LAYOUT_7F0B008D = 2131427469;

  public static final int LAYOUT_7F0B009B = 2131427483;
}
