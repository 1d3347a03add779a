/*
 * Collects integer ids in one place for other code to read. The fields come in two kinds. The
 * ICON_ entries are fixed numeric literals. The rest alias entries of the app's generated R.id
 * class, grouped under the existing comments. No method here reads or combines them.
 */
package app.ui.picker.dialog2;

import com.selmelor.bjgjercts.R;

public final class DrawableIds {
    /**
     * These literals are written out rather than read from R, so they stay the same when resources
     * are regenerated. If the resource table changes, each one must be updated by hand, or it may
     * no longer match the resource its callers expect.
     */
    public static final int ICON_01 = 2131231660;
    public static final int ICON_02 = 2131231709;
    public static final int ICON_03 = 2131231649;
    public static final int ICON_04 = 2131231120;
    public static final int ICON_05 = 2131231414;
    public static final int ICON_06 = 2131230806;
    public static final int ICON_07 = 2131231642;
    public static final int ICON_08 = 2131231103;
    public static final int ICON_09 = 2131231651;
    public static final int ICON_10 = 2131231176;
    public static final int ICON_11 = 2131230909;
    public static final int ICON_12 = 2131231708;
    public static final int ICON_13 = 2131231419;
    public static final int ICON_14 = 2131230908;
    public static final int ICON_15 = 2131231336;
    public static final int ICON_16 = 2131231620;
    public static final int ICON_17 = 2131231147;
    public static final int ICON_18 = 2131231424;
    public static final int ICON_19 = 2131231592;
    public static final int ICON_20 = 2131231177;
    public static final int ICON_21 = 2131231679;
    public static final int ICON_22 = 2131231590;
    public static final int ICON_23 = 2131230900;
    public static final int ICON_24 = 2131230890;
    public static final int ICON_25 = 2131230950;
    public static final int ICON_26 = 2131231710;
    public static final int ICON_27 = 2131231644;
    public static final int ICON_28 = 2131231585;
    public static final int ICON_29 = 2131231701;
    public static final int ICON_30 = 2131230891;
    public static final int ICON_31 = 2131231677;
    public static final int ICON_32 = 2131230896;
    public static final int ICON_33 = 2131230878;
    public static final int ICON_34 = 2131231696;
    public static final int ICON_36 = 2131231185;

    // named as the bindings read them
    public static final int authorText = com.selmelor.bjgjercts.R.id.authorText;
    /**
     * Each alias takes its value from R.id, so renaming or removing the id in a layout stops this
     * line from compiling instead of silently changing the number.
     */
    public static final int cardCheckBox = com.selmelor.bjgjercts.R.id.cardCheckBox;
    public static final int cardTitle = com.selmelor.bjgjercts.R.id.cardTitle;
    public static final int checkBox = com.selmelor.bjgjercts.R.id.checkBox;
    public static final int contentFrame = com.selmelor.bjgjercts.R.id.contentFrame;
    public static final int contentLayout = com.selmelor.bjgjercts.R.id.contentLayout;
    public static final int extraLayout = com.selmelor.bjgjercts.R.id.extraLayout;
    public static final int extraText = com.selmelor.bjgjercts.R.id.extraText;
    public static final int footerLayout = com.selmelor.bjgjercts.R.id.footerLayout;
    public static final int headerText = com.selmelor.bjgjercts.R.id.headerText;
    public static final int icon1 = com.selmelor.bjgjercts.R.id.icon1;
    public static final int icon2 = com.selmelor.bjgjercts.R.id.icon2;
    public static final int nestedRecycler = com.selmelor.bjgjercts.R.id.nestedRecycler;
    public static final int recyclerView = com.selmelor.bjgjercts.R.id.recyclerView;
    public static final int thumbnail = com.selmelor.bjgjercts.R.id.thumbnail;
    public static final int titleText = com.selmelor.bjgjercts.R.id.titleText;
    public static final int unusedText = com.selmelor.bjgjercts.R.id.unusedText;
    // buttons of the confirm dialog (app.ui.dialog3.ConfirmDialog, layout select_item)
    public static final int CONFIRM_BUTTON = R.id.CONFIRM_BUTTON;
    /**
     * Reads through the imported R, which is the same generated class that the other aliases name
     * by full path.
     */
    public static final int CANCEL_BUTTON = R.id.CANCEL_BUTTON;

    // named as the bindings read them
    public static final int BADGE_VIEW = com.selmelor.bjgjercts.R.id.BADGE_VIEW;
    public static final int CONTENT_TEXT = com.selmelor.bjgjercts.R.id.CONTENT_TEXT;
    public static final int IMAGE_VIEW = com.selmelor.bjgjercts.R.id.IMAGE_VIEW;
    public static final int SIZE_TEXT = com.selmelor.bjgjercts.R.id.SIZE_TEXT;
    public static final int TITLE_TEXT = com.selmelor.bjgjercts.R.id.TITLE_TEXT;

    // named as the bindings read them
    public static final int CHECK_ICON = com.selmelor.bjgjercts.R.id.CHECK_ICON;
    public static final int COUNT_TEXT = com.selmelor.bjgjercts.R.id.COUNT_TEXT;
    public static final int ROOT = com.selmelor.bjgjercts.R.id.ROOT;
    public static final int TEXT_TITLE = com.selmelor.bjgjercts.R.id.TEXT_TITLE;
}
