/*
 * Adds cache diagnostics to an outgoing event bundle: a fixed version string, the sync access
 * count and the number of entries in the files directory. It does nothing for a null bundle or for
 * devices outside the 1% bucket.
 */
package app.experiment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import java.io.File;

import app.core.SdkFacade;
import app.env.probe.device.Bucketing;
import app.settings.store.SettingsManager;

public final class CacheInfoEnricher implements SettingsManager.EventListener {

    @Override
    @SuppressLint("LongLogTag")
    public void onEvent(Bundle bundle, Context context) {
        if (bundle == null) {
            return;
        }
        boolean inBucket1Pct = Bucketing.inPercentBucket(SdkFacade.getContext(), 1);
        if (!inBucket1Pct) {
            return;
        }
        String sdkVer = "1.7.0";
        bundle.putString("CV_s", sdkVer);

        int accessCount = app.settings.sync.SyncState.getInstance().getAccessCount();
        bundle.putInt("CS_AC_l", accessCount);

        File filesDir = FileHelper.getFilesDir(SdkFacade.getContext());
        String[] list1 = filesDir.list();
        // File.list() returns null when the path is not a readable directory; that case is
        // reported as 0 entries.
        int count = list1 != null ? list1.length : 0;
        bundle.putInt("CS_FC_l", count);
    }
}
