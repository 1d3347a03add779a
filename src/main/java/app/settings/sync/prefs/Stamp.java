package app.settings.sync.prefs;

import android.content.Context;
import android.content.pm.PackageManager;

import app.core.SdkFacade;

/**
 * The stamp SyncState's stored values belong to: when the installed package was last updated.
 */
public final class Stamp {
    public static long current() throws PackageManager.NameNotFoundException {
        Context context = SdkFacade.getContext();
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
    }
}
