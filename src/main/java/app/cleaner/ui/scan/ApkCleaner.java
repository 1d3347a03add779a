package app.cleaner.ui.scan;

/** Tab titles of the APK cleaner, with the size of each list (written: ScanActivity names them, the tree lacks them). */
public final class ApkCleaner {
    public static final int scanFormat = com.selmelor.bjgjercts.R.string.apk_installed_size;
    public static final int otherScanFormat = com.selmelor.bjgjercts.R.string.apk_other_size;
}
