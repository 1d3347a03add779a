package androidx.tabmanagers.cores;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.cache.scan.CacheResult;
import app.cache.scan.CacheScanEngine;
import app.scan.cache.CacheUtils;

/**
 * Written for the missing class (no file held it): the service ScanThread starts with
 * "action_save_querydata" after a cloud rule lookup; it stores CacheScanEngine.lastResult in the
 * cache rule provider (CacheUtils.saveRules), off the main thread, then stops.
 */
public class DataService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "action_save_querydata".equals(intent.getAction())) {
            CacheResult result = CacheScanEngine.lastResult;
            new Thread(() -> {
                CacheUtils.saveRules(this, result);
                stopSelf(startId);
            }).start();
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }
}
