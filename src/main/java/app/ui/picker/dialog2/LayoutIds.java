/*
 * Holds layout resource ids: seven fixed literals, and four aliases copied from the generated
 * R.layout class. Only the aliases follow resource changes.
 */
package app.ui.picker.dialog2;

public final class LayoutIds {
    public static final int LAYOUT_01 = 2131427392;
    public static final int LAYOUT_02 = 2131428056;
    public static final int LAYOUT_03 = 2131427496;
    public static final int LAYOUT_04 = 2131427429;
    public static final int LAYOUT_05 = 2131427494;
    public static final int LAYOUT_06 = 2131427495;
    public static final int LAYOUT_07 = 2131427419;

    // named as the bindings read them
    public static final int item_article = com.selmelor.bjgjercts.R.layout.item_article;
    public static final int item_card = com.selmelor.bjgjercts.R.layout.item_card;
    public static final int item_nested_recycler = com.selmelor.bjgjercts.R.layout.item_nested_recycler;
    /**
     * Unlike the three aliases above, this field's name differs from its resource name,
     * picker_loading.
     */
    public static final int LAYOUT_LOADING = com.selmelor.bjgjercts.R.layout.picker_loading;
}
