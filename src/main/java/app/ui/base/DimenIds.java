/*
 * Integer resource id constants; several names alias the same numeric ids, and defaultIcon is read
 * from the generated R class.
 */
package app.ui.base;

public final class DimenIds {

    public static final int dimenId1 = 2131165311;

    public static final int dimenId2 = 2131165319;

    public static final int dimenId3 = 2131165320;

    public static final int dimenId4 = 2131165313;
    /**
     * Same value as dimenId4, so both names refer to one resource.
     */
    public static final int backIcon = dimenId4;

    // play / pause icons of the video controller (drawable ic_video_play / ic_video_pause)
    public static final int playIcon = dimenId2;
    public static final int pauseIcon = dimenId3;
    public static final int defaultIcon = app.ui.R.drawable.ic_dialog_default;
}
