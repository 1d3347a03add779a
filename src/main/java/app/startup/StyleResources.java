package app.startup;

public final class StyleResources {
  public static final int themeAttrs = 2131755814;

  public static final int STYLE_7F100327 = 2131755815;

  // the name the photo group page reads its progress dialog style by
  public static final int progressTheme = themeAttrs;
}
