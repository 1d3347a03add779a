package app.scan;

import android.content.Context;

import java.util.List;

import app.callback2.JunkCategory;
import app.callback2.ScanListener;
import app.clean.AppContextHolder;
import app.clean.result.ScanBundles;
import app.prefetch.RuleScanner;
import app.scan.model.ScanType;
import app.scan.model2.ScanResultCache;
import app.scan.model2.TypedScanResult;
import app.scan4.ScanEngine;
import app.storage2.PackageSizeHelper;

/**
 * The app-cache engine (type 102, SDCARD_CACHE): the rule scan over every installed package, in
 * GarbageScanner's shape. Written: the registry names it and no file held it; RuleScanner selects
 * its list for type 102, and both coordinators wait for 102 before the garbage scan.
 */
public final class ScanCacheHelper implements ScanEngine {
    public static final ScanCacheHelper INSTANCE = new ScanCacheHelper();
    public static final RuleScanner ruleScanner = new RuleScanner(false);

    @Override
    public void prepare(ScanType scanType) {
        ruleScanner.cancel();
    }

    @Override
    public void scan(ScanType scanType, ScanListener callback) {
        TypedScanResult cached = ScanResultCache.instance.getCached(102);
        if (cached != null) {
            callback.onResult(scanType, JunkCategory.SDCARD_CACHE, cached, ScanBundles.helper.createCacheBundle(true));
            return;
        }
        Context ctx = AppContextHolder.INSTANCE.getContext();
        if (ctx == null) {
            return;
        }
        List<String> packages = PackageSizeHelper.getInstalledPackageNames(ctx);
        ruleScanner.scan(ctx, packages.toArray(new String[0]), scanType, callback, 102);
    }

    @Override
    public void cancel(ScanType scanType) {
        ruleScanner.cancel();
    }
}
