/*
 * Exposes the view ids of the storage cards and the junk list as constants taken from the app's
 * R.id, so bindings look them up through one class. Apart from childSectionId, each constant
 * carries the R.id value of the same name.
 */
package app.storage3;

import com.selmelor.bjgjercts.R;

/** View ids of the storage cards (text, progress and animation cards) the bindings look up. */
public final class ViewIds {
    /**
     * The card ids come in groups sharing a prefix. Changing a layout's id requires the matching
     * change here.
     */
    public static final int ID_ANIMATION = R.id.ID_ANIMATION;
    public static final int ID_BADGE = R.id.ID_BADGE;
    public static final int ID_CAPTION = R.id.ID_CAPTION;
    public static final int ID_CONTAINER = R.id.ID_CONTAINER;
    public static final int ID_CONTENT = R.id.ID_CONTENT;
    public static final int ID_FOOTER = R.id.ID_FOOTER;
    public static final int ID_HINT = R.id.ID_HINT;
    public static final int ID_ICON = R.id.ID_ICON;
    public static final int ID_IMAGE = R.id.ID_IMAGE;
    public static final int ID_LABEL = R.id.ID_LABEL;
    public static final int ID_PC_EXTRA_IMAGE = R.id.ID_PC_EXTRA_IMAGE;
    public static final int ID_PC_ICON = R.id.ID_PC_ICON;
    public static final int ID_PC_IMAGE = R.id.ID_PC_IMAGE;
    public static final int ID_PC_PROGRESS = R.id.ID_PC_PROGRESS;
    public static final int ID_PC_SUBTITLE = R.id.ID_PC_SUBTITLE;
    public static final int ID_PC_TITLE = R.id.ID_PC_TITLE;
    public static final int ID_PROGRESS = R.id.ID_PROGRESS;
    public static final int ID_TC_CONTAINER = R.id.ID_TC_CONTAINER;
    public static final int ID_TC_EXTRA_TEXT = R.id.ID_TC_EXTRA_TEXT;
    public static final int ID_TC_IMAGE = R.id.ID_TC_IMAGE;
    public static final int ID_TC_TEXT = R.id.ID_TC_TEXT;
    // the junk list (ScanResultView)
    public static final int recyclerViewId = R.id.recyclerViewId;
    public static final int cleanButtonId = R.id.cleanButtonId;
    /**
     * Unlike the other constants, this one is named differently from its resource: it holds
     * R.id.check_size_view, so the layout must keep that id.
     */
    public static final int childSectionId = R.id.check_size_view;
}
