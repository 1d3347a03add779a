package app.ui.picker.dialog2;

public final class DimenIds {
    public static final int DIMEN_01 = 2131165452;
    public static final int DIMEN_02 = 2131165536;
    public static final int DIMEN_03 = 2131165829;
    public static final int DIMEN_04 = 2131165830;
    public static final int DIMEN_05 = 2131165458;
}
