/*
 * Copies bundled data out to files. copyAsset streams an asset from the app's AssetManager to a
 * path, and copyFile copies a same-named file out of the native library directory. Both copy in
 * 8192-byte chunks and report success as a boolean instead of throwing.
 */
package app.storage2;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class AssetCopier {

    /**
     * Returns false for an empty asset or target path, when the asset cannot be opened, or when
     * creating or writing the target fails; an existing target is deleted before the new copy is
     * written.
     */
    public static final boolean copyAsset(Context cxt, String assetPath, String targetPath) {
        if (assetPath == null || assetPath.length() == 0) {
            return false;
        }
        if (targetPath == null || targetPath.length() == 0) {
            return false;
        }

        InputStream inputStream;
        File f;
        try {
            inputStream = cxt.getResources().getAssets().open(assetPath);
            f = new File(targetPath);
            if (f.exists()) {
                f.delete();
            }
        } catch (Exception e) {
            return false;
        }
        boolean hasError = false;
        // both streams are closed on every path; any failure yields false
        try (InputStream in = inputStream) {
            File parent = f.getParentFile();
            if (parent != null) {
                if (!parent.exists()) {
                    // Missing parent directories are created so FileOutputStream can open the
                    // target.
                    parent.mkdirs();
                }
            }
            try (OutputStream os = new FileOutputStream(f)) {
                if (in != null) {
                    byte[] buffer = new byte[8192];
                    int len = 0;
                    try {
                        while ((len = in.read(buffer)) > 0) {
                            os.write(buffer, 0, len);
                        }
                    } catch (Exception e) {
                        // A read error only marks failure, so both streams still close through
                        // try-with-resources.
                        hasError = true;
                    }
                } else {
                    hasError = true;
                }
            }
        } catch (Exception e) {
            return false;
        }

        return !hasError;
    }

    /**
     * Copies the app's packaged un7zip library (lib/&lt;abi&gt;/libun7zip.so, unpacked into the native
     * library folder) to target, for ArchiveExtractor to load when System.loadLibrary fails.
     * Returns false when the library is not there or the copy fails.
     */
    public static final boolean copyFile(Context cxt, File target) {
        String libDir = cxt.getApplicationInfo().nativeLibraryDir;
        if (libDir == null || target == null) {
            return false;
        }
        // The source is looked up by the target's file name, so target must carry the library's
        // own name.
        File source = new File(libDir, target.getName());
        if (!source.isFile()) {
            return false;
        }
        try (InputStream in = new java.io.FileInputStream(source);
             OutputStream os = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            // Copying stops at end of stream; on any exception the partly written target stays in
            // place.
            while ((len = in.read(buffer)) > 0) {
                os.write(buffer, 0, len);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
