/*
 * Gathers dimension and drawable resource ids behind fixed constant names. The em_ entries cover
 * margins, sizes and numbered levels, and the mc_ entries are the menu icons. Each value is copied
 * from the generated R class at class initialisation.
 */
package app.clipboard.dialog;

import com.selmelor.bjgjercts.R;

public final class DimenIds {
    /**
     * Unlike the level entries, this id is taken from the drawable table, not the dimension table,
     * so it must be resolved as a drawable.
     */
    public static final int dimenMargin = R.drawable.em_dimen_margin;

    /**
     * The level names are plain labels, and each constant simply mirrors the dimension resource of
     * the same suffix.
     */
    public static final int dimenMedium = R.dimen.em_dimen_medium;

    public static final int dimenLevel8 = R.dimen.em_dimen_level8;

    public static final int dimenLevel6 = R.dimen.em_dimen_level6;

    public static final int dimenLevel4 = R.dimen.em_dimen_level4;

    public static final int dimenLevel2 = R.dimen.em_dimen_level2;

    public static final int dimenLevel7 = R.dimen.em_dimen_level7;

    public static final int dimenLevel3 = R.dimen.em_dimen_level3;

    /**
     * Also a drawable id, like dimenMargin, despite sitting among the dimension constants.
     */
    public static final int dimenSmall = R.drawable.em_dimen_small;

    public static final int dimenLevel1 = R.dimen.em_dimen_level1;
    // menu card icons of the member centre (HomeFragment)
    public static final int iconPrivacy = R.drawable.mc_icon_privacy;
    public static final int iconCache = R.drawable.mc_icon_cache;
    public static final int iconApps = R.drawable.mc_icon_apps;
    public static final int iconLarge = R.drawable.mc_icon_large;
    public static final int iconFile = R.drawable.mc_icon_files;
    public static final int iconMedia = R.drawable.mc_icon_media;
    public static final int iconScan = R.drawable.mc_icon_scan;
    public static final int iconDownload = R.drawable.mc_icon_download;
}
