package app.ui.list;

import com.selmelor.bjgjercts.R;

final public class StringIds {
  public static final int stringResId;

  static {
    stringResId = R.string.string_res_id;
  }
}
