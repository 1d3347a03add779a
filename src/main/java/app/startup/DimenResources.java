package app.startup;

public final class DimenResources {
  public static final int themeAttrs = 2131165709;

  public static final int DIMEN_7F0703B7 = 2131166135;

  public static final int DIMEN_7F0703B5 = 2131166133;

  public static final int DIMEN_7F07027F = 2131165823;

  public static final int DIMEN_7F070232 = 2131165746;

  public static final int DIMEN_7F0703B8 = 2131166136;

  public static final int DIMEN_7F07021A = 2131165722;

  public static final int DIMEN_7F070215 = 2131165717;

  public static final int DIMEN_7F0703B3 = 2131166131;

  public static final int DIMEN_7F070218 = 2131165720;

  public static final int DIMEN_7F070219 = 2131165721;

  public static final int DIMEN_7F070214 = 2131165716;

  // the names the photo views read the placeholder picture by (drawable/ic_placeholder_image)
  public static final int placeholderRes = themeAttrs;
  public static final int placeholder = themeAttrs;
  // the countdown dialog's action backgrounds while counting down and when idle
  public static final int ic_start = DIMEN_7F0703B7;
  public static final int ic_action_ok = DIMEN_7F0703B5;
  // placeholder and error images of the card/tile items (app.ui.adapter2)
  public static final int PLACEHOLDER_IMAGE = com.selmelor.bjgjercts.R.drawable.ic_placeholder_image;

  public static final int ERROR_IMAGE = com.selmelor.bjgjercts.R.drawable.placeholder;
}
