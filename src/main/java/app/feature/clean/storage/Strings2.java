/*
 * Exposes two R.string resource IDs as public integer constants.
 */
package app.feature.clean.storage;

import com.selmelor.bjgjercts.R;

public final class Strings2 {
    public static final int cachedDetail=R.string.cached_title;

    public static final int cachedInfo=R.string.cached_info;
}
