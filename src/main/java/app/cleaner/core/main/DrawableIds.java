package app.cleaner.core.main;

import com.selmelor.bjgjercts.R;

/** Icons of the duplicate screen's layout switch (grid / list). */
public final class DrawableIds {
    public static final int gridModeIcon = R.drawable.ic_mode_grid;
    public static final int listModeIcon = R.drawable.ic_mode_list;
}
