/*
 * Maps nine member-centre string ids onto numbered constants. The numbers follow no order of the
 * strings, so each constant's target must be read from its own line.
 */
package app.clipboard.core.dialog;

import com.selmelor.bjgjercts.R;

/* String resource ids of the member centre's menu cards and action rows. */
public final class ResIds {
    /**
     * The numbering mixes titles, subtitles and action rows; LABEL_1, for example, is a subtitle.
     */
    public static final int LABEL_1 = R.string.mc_account_subtitle;
    public static final int LABEL_2 = R.string.mc_privacy_title;
    public static final int LABEL_3 = R.string.mc_large_subtitle;
    public static final int LABEL_4 = R.string.mc_apps_title;
    public static final int LABEL_5 = R.string.mc_privacy_subtitle;
    public static final int LABEL_6 = R.string.mc_scan_subtitle;
    public static final int LABEL_7 = R.string.mc_action_contact;
    public static final int LABEL_8 = R.string.mc_action_orders;
    public static final int LABEL_9 = R.string.mc_action_subscription;
}
