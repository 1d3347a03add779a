package app.clean.core.storage3;

import com.selmelor.bjgjercts.R;

/** View ids of the junk list's file row (item_file_node) that FileItemProvider and ScanAdapter look up. */
public final class ChildSectionAdapter {
    public static final int tv_title = R.id.tv_title;
    public static final int tv_name = R.id.tv_name;
    public static final int check_size_view = R.id.check_size_view;
    public static final int content_layout = R.id.content_layout;
    public static final int iv_arrow = R.id.iv_arrow;
    public static final int iv_icon = R.id.iv_icon;
}
