package app.storage3;

public final class LayoutResIds {
    /** The apply dialog's (FontDialog) background. */
    public static final int dialogBackground = com.selmelor.bjgjercts.R.drawable.default_background;
    public final static int layout_7f0c0005 = 2131492869;
    public final static int layout_7f0c001c = 2131492892;
    public final static int layout_7f0c001d = 2131492893;
    public final static int layout_7f0c000a = 2131492874;
}
