/*
 * Holds the id of the loading string as a constant copied from R.string.
 */
package com.app.main.ui;

import com.selmelor.bjgjercts.R;

public final class UiStringIds {
    public static final int loading = R.string.loading;
}
