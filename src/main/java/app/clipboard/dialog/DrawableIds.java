/*
 * Aliases drawable resource ids behind constants, some named after what they show and most just
 * numbered. The numbers follow declaration order, not anything in the resource names, so look up
 * the R reference before using a numbered constant.
 */
package app.clipboard.dialog;

import com.selmelor.bjgjercts.R;

public final class DrawableIds {
    public static final int iconBack = R.drawable.icon_back;

    public static final int drawable01 = R.drawable.bg_info;

    /**
     * Named for its role, but it points to the charts drawable, not to the placeholder drawable
     * that drawable06 refers to.
     */
    public static final int placeholderImage = R.drawable.charts;

    public static final int drawable02 = R.drawable.info;

    public static final int drawable03 = R.drawable.loading;

    public static final int iconTag = R.drawable.icon_tag;

    public static final int drawable04 = R.drawable.loading1;

    public static final int drawable05 = R.drawable.background1;

    public static final int drawable06 = R.drawable.placeholder;

    public static final int drawable07 = R.drawable.ic_alert;

    public static final int drawable08 = R.drawable.bg_stop;

    public static final int iconCamera = R.drawable.icon_cam;

    public static final int drawable09 = R.drawable.icon_height;

    public static final int drawable10 = R.drawable.ic_fork;

    /**
     * Dark variant of the bg_md background that drawable13 refers to.
     */
    public static final int drawable11 = R.drawable.bg_md_dark;

    public static final int drawable12 = R.drawable.ic_close;

    public static final int iconStar = R.drawable.icon_star;

    public static final int drawable13 = R.drawable.bg_md;

    public static final int iconBookmark = R.drawable.icon_bookmark;

    public static final int drawable14 = R.drawable.icon_heart_f;

    public static final int drawable15 = R.drawable.ic_star;

    public static final int drawable16 = R.drawable.expand_more;

    /**
     * The two round-edge backgrounds, drawable17 and drawable18, differ only in which side is
     * rounded.
     */
    public static final int drawable17 = R.drawable.bg_round_bottom;

    public static final int drawable18 = R.drawable.bg_round_right;

    public static final int drawable19 = R.drawable.background;

    public static final int drawable20 = R.drawable.ic_visibility_off;
}
