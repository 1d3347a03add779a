package app.startup;

public final class IntegerResources {
  public static final int themeAttrs = 2131034411;

  public static final int INTEGER_7F050142 = 2131034434;

  public static final int INTEGER_7F05013F = 2131034431;
}
