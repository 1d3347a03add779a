package app.ui.list;

import com.selmelor.bjgjercts.R;

final public class ListLayoutIds {
  public static final int layoutId;

  static {
    layoutId = R.layout.list_layout_id;
  }
}
