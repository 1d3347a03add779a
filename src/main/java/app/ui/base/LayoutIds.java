package app.ui.base;

public final class LayoutIds {

    public static final int layoutId1 = 2131427370;

    public static final int layoutId2 = 2131427372;

    public static final int layoutId3 = 2131427374;

    public static final int layoutId4 = 2131427371;

    // the confirm dialog (app.ui.dialog4.FileItem)
    public static final int confirmDialog = app.ui.R.layout.confirm_dialog;

    // the video controller laid over the preview pages' player
    public static final int videoControllerLayout = app.ui.R.layout.video_controller;
    public static final int loadingDialog = app.ui.R.layout.loading_dialog;
}
