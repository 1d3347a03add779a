package app.storage3;

import com.selmelor.bjgjercts.R;

/** The theme app.dialog4.FontDialog opens with. */
public final class Strings2 {
    public static final int cachedInfo = R.style.DialogTheme;
}
