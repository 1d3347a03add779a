/*
 * Converts dp to pixels using the app context's display density.
 */
package app.ui.units;

import app.core.SdkFacade;

public final class DpConverter {

    public static final int dpToPx(int dp) {
        float density = SdkFacade.getContext()
                .getResources()
                .getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the result: 3dp at density 1.5 gives 4.5 + 0.5, so
        // 5px.
        return (int) (dp * density + 0.5f);
    }
}
