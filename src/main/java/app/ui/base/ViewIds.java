/*
 * View id constants. Nineteen are raw numbers, and the rest are read from the generated R class
 * for the confirm dialog and video controller views. Each id finds a view only inside a layout
 * that declares that id.
 */
package app.ui.base;

public final class ViewIds {

    /**
     * Raw numbers are compile-time constants with no link to R, so they keep their value even if
     * the generated resource ids change.
     */
    public static final int viewId1 = 2131231264;

    public static final int viewId2 = 2131231610;

    public static final int viewId3 = 2131230848;

    public static final int viewId4 = 2131231252;

    public static final int viewId5 = 2131231387;

    public static final int viewId6 = 2131231072;

    public static final int viewId7 = 2131231648;

    public static final int viewId8 = 2131231071;

    public static final int viewId9 = 2131231590;

    public static final int viewId10 = 2131231341;

    public static final int viewId11 = 2131231746;

    public static final int viewId12 = 2131231456;

    public static final int viewId13 = 2131230996;

    public static final int viewId14 = 2131230923;

    public static final int viewId15 = 2131231073;

    public static final int viewId16 = 2131230924;

    public static final int viewId17 = 2131230991;

    public static final int viewId18 = 2131230869;

    public static final int viewId19 = 2131231566;

    // views of the confirm dialog (app.ui.dialog4.FileItem)
    public static final int titleText = app.ui.R.id.titleText;
    public static final int subtitleText = app.ui.R.id.subtitleText;
    public static final int cancelButton = app.ui.R.id.cancelButton;
    public static final int confirmButton = app.ui.R.id.confirmButton;

    // views of the video controller (app.video.ui.VideoControllerView)
    public static final int thumbnailId = app.ui.R.id.thumbnailId;
    public static final int bottomPanelId = app.ui.R.id.bottomPanelId;
    public static final int currentTimeId = app.ui.R.id.currentTimeId;
    public static final int durationId = app.ui.R.id.durationId;
    public static final int seekBarId = app.ui.R.id.seekBarId;
    public static final int playButtonId = app.ui.R.id.playButtonId;
    public static final int progressLayoutId = app.ui.R.id.progressLayoutId;
    public static final int fullscreenId = app.ui.R.id.fullscreenId;
    public static final int touchAreaId = app.ui.R.id.touchAreaId;
    /**
     * These last three are also taken from R, so a view renamed in its layout breaks the reference
     * at compile time rather than at run time.
     */
    public static final int iconImage = app.ui.R.id.iconImage;
    public static final int loadingImage = app.ui.R.id.loadingImage;
    public static final int messageText = app.ui.R.id.messageText;
}
