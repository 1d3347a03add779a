/*
 * Holds layout resource IDs: eight are literal numbers and six come from the generated R class,
 * which keeps them in step with resource changes.
 */
package app.init;

import com.selmelor.bjgjercts.R;

public final class LayoutIds {
    public static final int LAYOUT_1 = 2131427441;
    public static final int LAYOUT_2 = 2131427448;
    public static final int LAYOUT_3 = 2131427447;
    public static final int LAYOUT_4 = 2131427446;
    public static final int LAYOUT_5 = 2131427443;
    public static final int LAYOUT_6 = 2131427444;
    public static final int LAYOUT_7 = 2131427445;
    public static final int LAYOUT_8 = 2131427442;
    /**
     * These come from the R class at build time, whereas the literal numbers above have to be kept
     * matching the resources by hand.
     */
    public static final int DIALOG_VIP = R.layout.vip_goods_dialog;
    public static final int DIALOG_PAID_GUIDE = R.layout.paid_guide_dialog;
    public static final int ITEM_VIP = R.layout.vip_item;
    public static final int plugEvent = R.layout.plug_event;
    public static final int layout2 = R.layout.vip_screen;
    public static final int layout = R.layout.web_loading;
}
