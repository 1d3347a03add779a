package app.cleaner;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.callback2.JunkCategory;
import app.callback2.ScanListener;
import app.callback2.ScanModule;
import app.scan.model.ScanType;
import app.scan.model2.CleanRoot;
import app.scan.model2.FileEntry;
import app.storage2.Encoder;
import app.storage2.FilePermissions;

/**
 * The residual walk of app.scan.ResidualScanner (written: no file held it). residualFiles: the
 * per-app folders under each root's Android/data and Android/obb whose package is not installed
 * (code 14, group 108). files: the folders the residual rules mark as ad folders (pathquery rows
 * with cleanadv set, dir relative to the root with '+' between segments) that exist under a root
 * (code 5, group 107).
 */
public final class ResidualFileScanner {
    /** Raised by ResidualScanner.cancel, which ends the walk; lowered when a walk starts. */
    public volatile boolean stopped;

    public static final class ScanResult2 {
        public final List<FileEntry> residualFiles = new ArrayList<>();
        public final List<FileEntry> files = new ArrayList<>();
    }

    public ScanResult2 scan(Context context, List<CleanRoot> roots, List<String> packageNames, Encoder encoder,
                            ScanListener listener, ScanType scanType) {
        ScanResult2 result = new ScanResult2();
        stopped = false;
        List<String> adDirs = adDirs(context);
        for (CleanRoot root : roots == null ? Collections.<CleanRoot>emptyList() : roots) {
            for (String area : new String[]{"Android/data/", "Android/obb/"}) {
                File[] dirs = new File(root.path, area).listFiles(File::isDirectory);
                for (File dir : dirs == null ? new File[0] : dirs) {
                    if (stopped) return result;
                    if (!packageNames.contains(dir.getName())) {
                        result.residualFiles.add(entry(dir, 14, dir.getName(), listener, scanType, JunkCategory.RESIDUAL));
                    }
                }
            }
            for (String rel : adDirs) {
                File dir = new File(root.path, rel.replace('+', '/'));
                if (dir.isDirectory()) {
                    result.files.add(entry(dir, 5, rel, listener, scanType, JunkCategory.ADV));
                }
            }
        }
        return result;
    }

    private static FileEntry entry(File dir, int code, String label, ScanListener listener, ScanType scanType,
                                   JunkCategory category) {
        FileEntry entry = new FileEntry();
        entry.code = code;
        entry.path = dir.getAbsolutePath();
        entry.name = entry.path;
        entry.subLabel = label;
        entry.size = new FilePermissions.FileCleaner().sizeOfPath(entry.path);
        entry.selectable = true;
        entry.cacheKeys = new HashSet<>(Collections.singleton(entry.path));
        listener.onProgress(scanType, category, code, entry.path, entry.size, null);
        return entry;
    }

    private static List<String> adDirs(Context context) {
        List<String> dirs = new ArrayList<>();
        Uri uri = Uri.parse("content://" + ScanModule.getShare().getResidualAuthority() + "/pathquery");
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"dir"}, "cleanadv != ?",
                new String[]{"0"}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                if (cursor.getString(0) != null) dirs.add(cursor.getString(0));
            }
        } catch (Exception ignored) {
        }
        return dirs;
    }
}
