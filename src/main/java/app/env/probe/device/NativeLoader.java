/*
 * Loads a native library by trying, in order, a loader from SettingsManager, System.loadLibrary,
 * and a copy in the app's files directory that is extracted from the APK when absent. The ABI is
 * read once from a system property through reflection, falls back to a fixed default, and is
 * cached in cachedAbi. getAbiFolder maps that ABI to the folder name used inside the APK. A
 * failing attempt is swallowed so the next one runs, and only the final load logs its error.
 */
package app.env.probe.device;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.settings.store.SettingsManager;
import app.common.StringDecoder;

public class NativeLoader {

    public interface LibraryLoader {
        void loadLibrary(String str);
    }

    /**
     * Null until getAbi first runs; after that it is returned without reading the property again.
     */
    public static String cachedAbi;

    public static String getAbi() {
        if (cachedAbi != null) {
            return cachedAbi;
        }
        String abi = getSystemProperty(StringDecoder.decode(""));
        // A missing or empty property falls back to a fixed default, so getAbi never returns null.
        if (TextUtils.isEmpty(abi)) {
            abi = StringDecoder.decode("");
        }
        cachedAbi = abi;
        return abi;
    }

    public static void loadNativeLibrary(Context context, String libName) {
        if (context == null) {
            return;
        }
        // The loader may be null, and then this step is skipped. Any Throwable it raises,
        // including UnsatisfiedLinkError, only moves on to the next step.
        LibraryLoader loader = SettingsManager.getLibraryLoader();
        boolean loaded = false;
        if (loader != null) {
            try {
                loader.loadLibrary(libName);
                loaded = true;
            } catch (Throwable th) {
            }
        }
        // System.loadLibrary is skipped for one ABI value, which sends that case straight to the
        // files-or-APK copy.
        if (!loaded && !StringDecoder.decode("").equals(getAbi())) {
            try {
                System.loadLibrary(libName);
                loaded = true;
            } catch (Throwable th2) {
            }
        }
        if (!loaded) {
            loadFromFilesOrApk(context, libName);
        }
    }

    public static String getAbiFolder() {
        String abi = getAbi();
        // Two ABI values share one folder, a third has its own, and every other value gets the
        // fallback folder.
        if (StringDecoder.decode("").equalsIgnoreCase(abi) || StringDecoder.decode("").equalsIgnoreCase(abi)) {
            return StringDecoder.decode("");
        }
        if (StringDecoder.decode("").equalsIgnoreCase(abi)) {
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }

    public static String getSystemProperty(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            // Reflectively calls a static single-String method on a class looked up by name. Any
            // failure, including a missing class or method, returns null.
            Class<?> sp = Class.forName(StringDecoder.decode(""));
            Method getter = sp.getDeclaredMethod(StringDecoder.decode(""), String.class);
            getter.setAccessible(true);
            return (String) getter.invoke((Object) null, key);
        } catch (Throwable th) {
            return null;
        }
    }

    public static String findFile(String target, String dir) {
        if (!TextUtils.isEmpty(dir)) {
            // dir may list several folders joined by a separator, and the first folder holding a
            // readable file of that name wins.
            for (String d : dir.split(StringDecoder.decode(""))) {
                File file = new File(d, target);
                if (file.canRead()) {
                    return file.getAbsolutePath();
                }
            }
        }
        return null;
    }

    public static String extractFromApk(String path, String dest, String name) {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(path);
            File destFile = new File(dest);
            // An existing file is removed first, so no older copy is left when the entry is
            // missing or the copy fails.
            if (destFile.exists()) {
                destFile.delete();
            }
            // The entry path joins a fixed prefix, the ABI folder, a separator and the file name.
            ZipEntry entry = zipFile.getEntry(StringDecoder.decode("") + getAbiFolder() + StringDecoder.decode("") + name);
            if (entry == null) {
                return null;
            }
            InputStream in = null;
            FileOutputStream out = null;
            try {
                in = zipFile.getInputStream(entry);
                out = new FileOutputStream(dest);
                byte[] buffer = new byte[4096];
                while (true) {
                    int len = in.read(buffer);
                    if (len < 0) {
                        break;
                    }
                    out.write(buffer, 0, len);
                }
                out.flush();
                out.close();
                // With ownerOnly false the file becomes readable and executable for all users, so
                // System.load can open it.
                destFile.setReadable(true, false);
                destFile.setExecutable(true, false);
            } catch (Exception e) {
                return null;
            } finally {
                // a failing close here makes the whole extraction fail
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            }
            // Reaching this line means the copy finished, so dest is returned as the path to load.
            return dest;
        } catch (Exception e) {
            return null;
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static final void loadFromFilesOrApk(Context context, String libName) {
        // On Android this maps "foo" to "libfoo.so".
        String fileName = System.mapLibraryName(libName);
        String fileDir = context.getFilesDir() != null ? context.getFilesDir().getAbsolutePath() : null;
        String localFile = !TextUtils.isEmpty(fileDir) ? findFile(fileName, fileDir) : null;
        if (TextUtils.isEmpty(localFile)) {
            // Extracts into the file of that name in the app's files directory, the same folder
            // findFile just searched.
            localFile = extractFromApk(context.getApplicationInfo().publicSourceDir, context.getFileStreamPath(fileName).getAbsolutePath(), fileName);
        }
        try {
            if (TextUtils.isEmpty(localFile)) {
                // With no local copy, this tries the default search once more, and a failure here
                // is only logged.
                System.loadLibrary(libName);
            } else {
                System.load(localFile);
            }
        } catch (Throwable th) {
            Log.e(StringDecoder.decode(""), "", th);
        }
    }
}
