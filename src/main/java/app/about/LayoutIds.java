/*
 * Holds integer layout identifiers as compile-time constants. The numbered entries are fixed
 * literals, while the entries after them read fields of the app's generated R class, so only those
 * follow any regeneration of resources. Nothing here is computed or mutable.
 */
package app.about;

public final class LayoutIds {

    // app.dialog3.TimedMessageDialog
    public static final int timedMessageDialog = com.selmelor.bjgjercts.R.layout.timed_message_dialog;

    /**
     * Fixed literal values: if the layout resources are regenerated, these numbers do not update
     * on their own and must be kept in step with the R class by hand.
     */
    public static final int LAYOUT_ID_1 = 2131427418;

    public static final int LAYOUT_ID_2 = 2131427426;

    public static final int LAYOUT_OK = 2131427407;

    public static final int LAYOUT_RETRY = 2131427416;

    public static final int LAYOUT_ID_5 = 2131427422;

    public static final int LAYOUT_ID_6 = 2131427414;

    public static final int LAYOUT_ID_7 = 2131427427;

    public static final int LAYOUT_ID_8 = 2131427413;

    public static final int LAYOUT_CLOSE = 2131427425;

    public static final int LAYOUT_ID_10 = 2131427421;

    public static final int LAYOUT_ID_11 = 2131427428;

    public static final int LAYOUT_ID_12 = 2131427507;

    public static final int LAYOUT_ID_13 = 2131427423;

    public static final int LAYOUT_ID_14 = 2131427434;

    public static final int LAYOUT_ABOUT_US = 2131427412;

    public static final int LAYOUT_ID_16 = 2131427409;

    public static final int LAYOUT_ID_17 = 2131427415;

    public static final int LAYOUT_ID_18 = 2131427430;

    public static final int LAYOUT_ID_19 = 2131427410;

    public static final int LAYOUT_ID_20 = 2131427411;

    public static final int LAYOUT_ID_21 = 2131427408;

    public static final int LAYOUT_ID_22 = 2131427424;
    /**
     * These read generated R.layout fields, so they stay correct when resource ids are reassigned
     * at build time; renaming or deleting the layout file breaks compilation here instead of
     * failing at runtime.
     */
    public static final int LAYOUT_TAB_PAGER = com.selmelor.bjgjercts.R.layout.tab_pager;
    public static final int LAYOUT_NESTED_SCROLL_IMAGES = com.selmelor.bjgjercts.R.layout.nested_scroll_images;
    public static final int LAYOUT_CONSTRAINT_IMAGE = com.selmelor.bjgjercts.R.layout.constraint_image;
    public static final int LAYOUT_ANIMATION = com.selmelor.bjgjercts.R.layout.animation_panel;
    public static final int LAYOUT_RELATIVE_LIST = com.selmelor.bjgjercts.R.layout.relative_list;
    public static final int LAYOUT_RELATIVE_RECYCLER = com.selmelor.bjgjercts.R.layout.relative_recycler;
    public static final int LAYOUT_DIALOG_BUTTONS = com.selmelor.bjgjercts.R.layout.dialog_buttons;
    public static final int LAYOUT_CONSTRAINT_ITEM = com.selmelor.bjgjercts.R.layout.constraint_item;
    public static final int LAYOUT_IMAGE_GRID_ITEM = com.selmelor.bjgjercts.R.layout.image_grid_item;
    public static final int LAYOUT_LINEAR_RECYCLER = com.selmelor.bjgjercts.R.layout.linear_recycler;
    public static final int LAYOUT_RECYCLER_PANEL = com.selmelor.bjgjercts.R.layout.recycler_panel;
}
