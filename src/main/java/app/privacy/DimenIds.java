/*
 * Groups int constants: seventeen numbered literals plus aliases, where icon_selection reuses
 * dimen01 and the two popup offsets come from the generated R.dimen class instead of literals.
 */
package app.privacy;

import com.selmelor.bjgjercts.R;

public final class DimenIds {
    /**
     * The numbered values do not rise with their names, so each field must be used by name and
     * never found by an offset from dimen01.
     */
    public static final int dimen01 = 2131165419;
    public static final int dimen02 = 2131165446;
    public static final int dimen03 = 2131165401;
    public static final int dimen04 = 2131165418;
    public static final int dimen05 = 2131165422;
    public static final int dimen06 = 2131165416;
    public static final int dimen07 = 2131165415;
    public static final int dimen08 = 2131165445;
    public static final int dimen09 = 2131165421;
    public static final int dimen10 = 2131165423;
    public static final int dimen11 = 2131165414;
    public static final int dimen12 = 2131165406;
    public static final int dimen13 = 2131165417;
    public static final int dimen14 = 2131165411;
    public static final int dimen15 = 2131165413;
    public static final int dimen16 = 2131165402;
    public static final int dimen17 = 2131165424;

    // the group page icon and the sort menu position of the duplicate screen
    public static final int icon_selection = dimen01;
    /**
     * These two follow whatever the resource build assigns in R.dimen, unlike the fixed literals
     * above.
     */
    public static final int popupOffsetX = R.dimen.duplicate_popup_offset_x;
    public static final int popupOffsetY = R.dimen.duplicate_popup_offset_y;
}
