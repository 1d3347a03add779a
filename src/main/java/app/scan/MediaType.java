/*
 * Runs the APK search as a Kotlin no-argument function. It walks each root depth-first and checks
 * ApkScanner's shared cancelled flag before each root and each file. It hands the result to the
 * callback exactly once at the end, even after a cancel.
 */
package app.scan;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.Locale;

import app.callback2.JunkCategory;
import app.callback2.ScanListener;
import app.clean.AppContextHolder;
import app.scan.model.FileType;
import app.scan.model.ScanType;
import app.scan.model2.CleanRoot;
import app.scan.model2.FileEntry;
import app.scan.model2.FileInfoLoader;
import app.scan.model2.ScanResultCache;
import app.scan.model2.TypedScanResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The APK scan ApkScanner runs on its "scan-apk" thread: walks the storage roots for .apk files and
 * reports them as result 101 of category APK, each file an APK entry of code 13 (installed when the
 * archive's package is on the device). The result is cached under 101, which ApkScanner reads first.
 */
public final class MediaType extends Lambda<Unit> implements Function0<Unit> {
    public final ScanListener callback;
    public final ScanType scanType;
    /**
     * Running total of APKs found by this instance, passed to onProgress. For example, the third
     * APK found sends 3.
     */
    private int found;

    public MediaType(ScanListener callback, ScanType scanType) {
        super(0);
        this.callback = callback;
        this.scanType = scanType;
    }

    @Override
    public Unit invoke() {
        // The shared flag is cleared at the start, so a cancel left over from an earlier run does
        // not end this one at once.
        ApkScanner.cancelled = false;
        TypedScanResult result = new TypedScanResult(101);
        Context context = AppContextHolder.INSTANCE.getContext();
        // Without a context there are no roots, and an empty result is delivered and cached.
        List<CleanRoot> roots = context == null ? null : FileInfoLoader.activity.getAllRoots(context);
        if (roots != null) {
            for (CleanRoot root : roots) {
                if (ApkScanner.cancelled) {
                    break;
                }
                walk(context, new File(root.path), result);
            }
        }
        // A cancelled, partial result is delivered but not cached, so a later cached read cannot
        // return an incomplete list.
        if (!ApkScanner.cancelled) {
            ScanResultCache.instance.put(101, result);
        }
        callback.onResult(scanType, JunkCategory.APK, result, null);
        return Unit.INSTANCE;
    }

    private void walk(Context context, File dir, TypedScanResult result) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (ApkScanner.cancelled) {
                return;
            }
            if (file.isDirectory()) {
                // Only names starting with a dot are skipped here, so Android/data and Android/obb
                // are searched too.
                if (!file.getName().startsWith(".")) {
                    walk(context, file, result);
                }
            } else if (file.getName().toLowerCase(Locale.ROOT).endsWith(".apk")) {
                FileEntry entry = new FileEntry();
                entry.code = 13;
                entry.category = FileType.APK;
                entry.name = file.getName();
                entry.appName = file.getName();
                entry.path = file.getAbsolutePath();
                entry.size = file.length();
                entry.modified = file.lastModified();
                entry.selectable = true;
                // The manager returns null when the archive cannot be parsed. The entry then keeps
                // no package name and the default installed value.
                android.content.pm.PackageInfo info =
                        context.getPackageManager().getPackageArchiveInfo(entry.path, 0);
                if (info != null) {
                    entry.packageName = info.packageName;
                    try {
                        // getPackageInfo throws when the package is not installed, which is what
                        // marks the entry as not installed.
                        context.getPackageManager().getPackageInfo(info.packageName, 0);
                        entry.installed = true;
                    } catch (Exception ignored) {
                        entry.installed = false;
                    }
                }
                result.items.add(entry);
                // The pre-increment makes the first reported count 1.
                callback.onProgress(scanType, JunkCategory.APK, ++found, entry.path, entry.size, null);
            }
        }
    }
}
