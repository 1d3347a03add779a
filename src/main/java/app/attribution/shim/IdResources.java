/*
 * Holds two kinds of resource constants: nine fixed integer identifiers, and named aliases that
 * point at layout entries in the generated R class.
 */
package app.attribution.shim;

public final class IdResources {
    public static final int ID_1 = 2131427389;
    public static final int ID_2 = 2131427396;
    public static final int ID_3 = 2131427395;
    public static final int ID_4 = 2131427394;
    public static final int ID_5 = 2131427391;
    public static final int ID_6 = 2131427397;
    public static final int ID_7 = 2131427392;
    public static final int ID_8 = 2131427393;
    public static final int ID_9 = 2131427390;
    /**
     * Despite the class name, all the named constants refer to layouts, and some names differ from
     * their targets; for example, checkBox points to the media detail layout.
     */
    public static final int editor = com.selmelor.bjgjercts.R.layout.editor_list;
    public static final int itemCard = com.selmelor.bjgjercts.R.layout.text_card_item;
    public static final int main = com.selmelor.bjgjercts.R.layout.main_tabs;
    public static final int checkBox = com.selmelor.bjgjercts.R.layout.media_detail;
    public static final int themeAttrs = com.selmelor.bjgjercts.R.layout.sort_popup;
    public static final int check_image_item = com.selmelor.bjgjercts.R.layout.check_image_item;
    public static final int check_item = com.selmelor.bjgjercts.R.layout.check_item;
    public static final int text_item = com.selmelor.bjgjercts.R.layout.text_item;
    public static final int itemLayout = com.selmelor.bjgjercts.R.layout.media_list_item;
}
