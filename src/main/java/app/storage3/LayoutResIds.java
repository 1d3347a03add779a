package app.storage3;

public final class LayoutResIds {
    /** The apply dialog's (FontDialog) background. */
    public static final int dialogBackground = com.selmelor.bjgjercts.R.drawable.default_background;
    /** ScanScreen's finished-scan button image (placeholder art). */
    public static final int technology = com.selmelor.bjgjercts.R.drawable.technology;
    /** CheckSizeView's check mark, checked and not. */
    public static final int checkedIcon = com.selmelor.bjgjercts.R.drawable.ic_item_checked;
    public static final int uncheckedIcon = com.selmelor.bjgjercts.R.drawable.ic_item_unchecked;
    public final static int layout_7f0c0005 = 2131492869;
    public final static int layout_7f0c001c = 2131492892;
    public final static int layout_7f0c001d = 2131492893;
    public final static int layout_7f0c000a = 2131492874;
}
