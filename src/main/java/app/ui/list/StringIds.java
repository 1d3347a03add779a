package app.ui.list;

final public class StringIds {
  public static final int stringResId;

  static {
    stringResId = R.string.string_res_id;
  }
}
