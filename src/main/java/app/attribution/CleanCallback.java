package app.attribution;

/** Colours of the home dashboard (the numbers AnimResourceIds holds that nothing else reads). */
public final class CleanCallback {
    public static final int ICON_LEFT = AnimResourceIds.RES_3;
    public static final int ICON_WIDTH = AnimResourceIds.RES_4;
    public static final int TEXT_SELECTED = AnimResourceIds.RES_5;
    public static final int ICON_TOP = AnimResourceIds.RES_6;
    public static final int ICON_BOTTOM = AnimResourceIds.RES_7;
    public static final int ICON_RIGHT = AnimResourceIds.RES_8;
    public static final int TEXT_NORMAL = AnimResourceIds.RES_9;

    private CleanCallback() {
    }
}
