/*
 * Maps layout resources to int constants: four are set from literal numbers in the static block
 * and four are read from R.layout.
 */
package app.resources;

import com.selmelor.bjgjercts.R;

public final class LayoutIds {

    public static final int layoutLoading;
    public static final int layoutItem;
    public static final int layoutConfirm;
    public static final int layoutFooter;

    static {
        // The assignments run in a different order from the declarations. This is harmless,
        // because each blank final is assigned once and nothing reads them during initialization.
        layoutConfirm = 2131427385;
        layoutItem = 2131427387;
        layoutFooter = 2131427388;
        layoutLoading = 2131427386;
    }

    public static final int ITEM_SELECT = R.layout.item_select;
    public static final int ITEM_DETAIL = R.layout.item_detail;
    public static final int fileItem = R.layout.file_item;
    public static final int sortPopup = R.layout.sort_popup;
}
