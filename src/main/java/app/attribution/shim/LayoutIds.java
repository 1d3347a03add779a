package app.attribution.shim;

public final class LayoutIds {
    public static final int LAYOUT_1 = 2131492876;
    public static final int LAYOUT_2 = 2131492884;
    public static final int LAYOUT_3 = 2131492883;
    public static final int LAYOUT_4 = 2131492882;
    public static final int LAYOUT_5 = 2131492879;
    public static final int LAYOUT_6 = 2131492880;
    public static final int LAYOUT_7 = 2131492881;
    public static final int LAYOUT_8 = 2131492877;
}
