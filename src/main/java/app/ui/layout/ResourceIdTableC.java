/*
 * Keeps the layout resource ids of the list screen, button list, checkable row, list footer and
 * three-image row as int constants copied from R.layout, ready to hand to a LayoutInflater.
 */
package app.ui.layout;

import com.selmelor.bjgjercts.R;

/** Layouts of the app.ui.binding2 bindings. */
public final class ResourceIdTableC {
    public static final int button_list = R.layout.button_list;
    public static final int checkable_item_layout = R.layout.checkable_item_layout;
    public static final int list_footer_layout = R.layout.list_footer_layout;
    public static final int list_screen = R.layout.list_screen;
    public static final int three_image = R.layout.three_image;
}
