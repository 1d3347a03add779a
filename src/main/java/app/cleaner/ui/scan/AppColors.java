package app.cleaner.ui.scan;

/** Status bar colour of the APK cleaner (written: ScanActivity names it, the tree lacks it). */
public final class AppColors {
    public static final int statusBar = com.selmelor.bjgjercts.R.color.status_bar;
}
