/*
 * Maps eleven member-centre string ids onto numbered constants. None of them repeats a string from
 * the ResIds class in app.clipboard.core.dialog.
 */
package app.clipboard.dialog;

import com.selmelor.bjgjercts.R;

/* String resource ids of the member centre's menu cards and action rows. */
public final class ResIds {
    /**
     * The numbers jump from 3 to 26 and skip 28, so a gap in the numbering does not mean a string
     * is missing.
     */
    public static final int STRING_3 = R.string.mc_media_subtitle;
    public static final int STRING_26 = R.string.mc_cache_title;
    public static final int STRING_27 = R.string.mc_media_title;
    public static final int STRING_29 = R.string.mc_downloads_subtitle;
    public static final int STRING_30 = R.string.mc_large_title;
    public static final int STRING_31 = R.string.mc_apps_subtitle;
    public static final int STRING_32 = R.string.mc_scan_title;
    public static final int STRING_33 = R.string.mc_cache_subtitle;
    public static final int STRING_34 = R.string.mc_files_title;
    public static final int STRING_35 = R.string.mc_downloads_title;
    public static final int STRING_36 = R.string.mc_action_privacy;
}
