/*
 * Reads the package metadata of an archive file through the given PackageManager. It returns null
 * for an empty path or when the lookup throws anything, so callers must check for null.
 */
package app.apkinfo;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class ApkInfoUtil {

    public static PackageInfo getArchiveInfo(PackageManager mPackageManager, String filePath) {
        try {
            if (TextUtils.isEmpty(filePath)) {
                return null;
            }
            return mPackageManager.getPackageArchiveInfo(filePath, 0);
        } catch (Exception ignored) {
            return null;
        } catch (Throwable ignored) {
            return null;
        }
    }

}
