package app.startup;

public final class IntegerResources {
  public static final int themeAttrs = 2131034411;

  public static final int INTEGER_7F050142 = 2131034434;

  public static final int INTEGER_7F05013F = 2131034431;

  // the names the photo screens read these colours by
  public static final int color = INTEGER_7F05013F;
  public static final int selectedColor = themeAttrs;
  public static final int primaryColor = INTEGER_7F050142;
}
