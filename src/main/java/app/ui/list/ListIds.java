package app.ui.list;

import com.selmelor.bjgjercts.R;

final public class ListIds {
  public static final int iconId;
  public static final int textId;

  static {
    iconId = R.id.list_icon_id;
    textId = R.id.list_text_id;
  }
}
