package app.scan2;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.callback2.ScanCallback;
import app.clean.AppContextHolder;
import app.scan.model.FileType;
import app.scan.model.ScanType;
import app.scan.model2.CleanRoot;
import app.scan.model2.FileEntry;
import app.scan.model2.FileInfoLoader;
import app.scan.model2.ScanResultCache;
import app.scan.model2.TypedScanResult;
import kotlin.concurrent.ThreadsKt;

/**
 * The storage walk DuplicateFileScanner hands a duplicate scan to: groups the files under the
 * storage roots by size and stores the groups of two or more files as result 127, the candidates
 * DuplicateFinder hashes. Runs on its own thread and answers the callback with an empty list when
 * the result is stored.
 */
public final class SameSizeScanner {
    public static final SameSizeScanner INSTANCE = new SameSizeScanner();

    public volatile boolean stopped;

    public final void start(ScanType scanType, ScanCallback callback) {
        stopped = false;
        ThreadsKt.thread(true, false, null, "scan-duplicate", -1, () -> {
            TypedScanResult result = new TypedScanResult(127);
            Context context = AppContextHolder.INSTANCE.getContext();
            List<CleanRoot> roots = context == null ? null : FileInfoLoader.activity.getAllRoots(context);
            if (roots != null) {
                for (CleanRoot root : roots) {
                    walk(new File(root.path), result.groups);
                }
            }
            Iterator<Map.Entry<Long, ArrayList<FileEntry>>> groups = result.groups.entrySet().iterator();
            while (groups.hasNext()) {
                if (groups.next().getValue().size() < 2) {
                    groups.remove();
                }
            }
            ScanResultCache.instance.put(127, result);
            callback.onResult(scanType, new ArrayList<>(), stopped);
            return kotlin.Unit.INSTANCE;
        });
    }

    public final void stop(ScanType scanType) {
        stopped = true;
    }

    private void walk(File dir, HashMap<Long, ArrayList<FileEntry>> groups) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (stopped) {
                return;
            }
            // hidden folders and the apps' private storage are not the user's copies
            if (file.isDirectory()) {
                if (!file.getName().startsWith(".") && !file.getAbsolutePath().endsWith("/Android/data")
                        && !file.getAbsolutePath().endsWith("/Android/obb")) {
                    walk(file, groups);
                }
            } else if (file.length() > 0) {
                FileEntry entry = new FileEntry();
                entry.code = 18;
                entry.category = FileType.UN_KNOW;
                entry.name = file.getName();
                entry.path = file.getAbsolutePath();
                entry.size = file.length();
                entry.modified = file.lastModified();
                ArrayList<FileEntry> group = groups.get(entry.size);
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(entry.size, group);
                }
                group.add(entry);
            }
        }
    }
}
