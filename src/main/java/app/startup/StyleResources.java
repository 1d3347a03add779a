package app.startup;

public final class StyleResources {
  public static final int themeAttrs = 2131755814;

  public static final int STYLE_7F100327 = 2131755815;
}
