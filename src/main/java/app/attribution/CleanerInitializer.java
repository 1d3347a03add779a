package app.attribution;

/** Drawables of the home dashboard (the numbers DimenResourceIds holds that nothing else reads). */
public final class CleanerInitializer {
    public static final int BG_NORMAL = DimenResourceIds.RES_1;
    public static final int BG_SELECTED = DimenResourceIds.RES_8;
    public static final int ICON_COOL = DimenResourceIds.RES_5;
    public static final int ICON_FAN = DimenResourceIds.RES_6;
    public static final int ICON_HEAT = DimenResourceIds.RES_7;

    private CleanerInitializer() {
    }
}
