package app.cleanup;

import android.content.Context;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

/**
 * Drops the media-store rows of files a clean removed: every path the delete step recorded in
 * DeleteTracker that no longer exists on disk.
 */
public final class MediaScanner {

    public void clearStores(Context context) {
        ArrayList<String> paths;
        synchronized (DeleteTracker.scannedPaths) {
            paths = new ArrayList<>(DeleteTracker.scannedPaths);
        }
        for (String path : paths) {
            if (new File(path).exists()) {
                continue;
            }
            try {
                context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                        "_data=?", new String[]{path});
            } catch (Exception ignored) {
                // A provider that refuses the delete keeps its row.
            }
        }
    }
}
