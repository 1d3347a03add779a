/*
 * Gathers the view ids of the list screen, button list and list-row layouts as plain int
 * constants, each copied from the R.id field of the same name, so code can refer to them through
 * one table. Only ids are kept here, with no view or layout lookup.
 */
package app.ui.layout;

import com.selmelor.bjgjercts.R;

/** View ids of the app.ui.binding2 layouts (list screen, button list, list rows). */
public final class ResourceIdTableB {
    /**
     * Every value is a resource id assigned at build time, not a position or index, so compare
     * these only with ids from the same build's R class.
     */
    public static final int actionButton = R.id.actionButton;
    public static final int actionRow = R.id.actionRow;
    public static final int bottomLayout = R.id.bottomLayout;
    public static final int checkBox = R.id.checkBox;
    public static final int contentLayout = R.id.contentLayout;
    public static final int detailText = R.id.detailText;
    public static final int extraLayout = R.id.extraLayout;
    public static final int footerRow = R.id.footerRow;
    public static final int headerLayout = R.id.headerLayout;
    public static final int imageOne = R.id.imageOne;
    public static final int imageThree = R.id.imageThree;
    public static final int imageTwo = R.id.imageTwo;
    public static final int imageView = R.id.imageView;
    public static final int infoText = R.id.infoText;
    public static final int labelText = R.id.labelText;
    public static final int middleLayout = R.id.middleLayout;
    public static final int overlayLayout = R.id.overlayLayout;
    public static final int recyclerView = R.id.recyclerView;
    public static final int selectBox = R.id.selectBox;
    public static final int startIcon = R.id.startIcon;
    public static final int statusText = R.id.statusText;
    public static final int subtitleView = R.id.subtitleView;
    public static final int summaryText = R.id.summaryText;
    public static final int textOne = R.id.textOne;
    public static final int textPairRoot = R.id.textPairRoot;
    public static final int textTwo = R.id.textTwo;
    public static final int titleText = R.id.titleText;
    public static final int titleView = R.id.titleView;
}
