package app.ui.picker.dialog2;

public final class DimenIds {
    public static final int DIMEN_01 = 2131165452;
    public static final int DIMEN_02 = 2131165536;
    public static final int DIMEN_03 = 2131165829;
    public static final int DIMEN_04 = 2131165830;
    public static final int DIMEN_05 = 2131165458;

    // check marks of the video selection grid (drawable ic_item_checked / ic_item_unchecked)
    public static final int CHECKED = DIMEN_03;
    public static final int UNCHECKED = DIMEN_04;
}
