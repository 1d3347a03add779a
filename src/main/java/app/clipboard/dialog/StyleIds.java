package app.clipboard.dialog;

public final class StyleIds {
    public static final int defaultStyle = R.style.ComponentCenterStyle;
}
