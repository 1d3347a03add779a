/*
 * Reads app details from an APK file and memoizes them in two process-wide maps. Loader.load
 * returns any AppInfo already stored under the path. Otherwise it asks the PackageManager from
 * AppContextHolder's context to parse the archive, builds an AppInfo from its label, icon,
 * versions and flags, and records it in map by path and in packageMap by package name. Each early
 * null return caches nothing.
 */
package appinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import kotlin.jvm.internal.Intrinsics;

import app.clean.AppContextHolder;

public final class AppInfoCache {
   /**
    * Shared instance; load keeps no state beyond the static maps.
    */
   public static final AppInfoCache.Loader loader = new AppInfoCache.Loader();
   // Keyed by APK path.
   public static final ArrayMap<String, AppInfo> map = new ArrayMap<>();
   // Keyed by package name.
   public static final ArrayMap<String, AppInfo> packageMap = new ArrayMap<>();

   public static final class Loader {
      // Reads app details from the APK at the given path, caching the result.
      public final AppInfo load(String sourceDir) {
         if (TextUtils.isEmpty(sourceDir)) {
            return null;
         }
         // A hit skips all PackageManager work, so a changed APK at the same path keeps returning
         // the first result.
         if (AppInfoCache.map.containsKey(sourceDir)) {
            AppInfo cached = AppInfoCache.map.get(sourceDir);
            if (cached != null) {
               return cached;
            }
         }
         Context context = AppContextHolder.INSTANCE.getContext();
         PackageManager manager;
         if (context == null) {
            manager = null;
         } else {
            manager = context.getPackageManager();
         }
         if (manager == null) {
            return null;
         }
         Intrinsics.checkNotNull(sourceDir);
         // Flags 0 requests no optional sections; a null result means the file could not be parsed
         // as a package.
         PackageInfo packageArchiveInfo = manager.getPackageArchiveInfo(sourceDir, 0);
         if (packageArchiveInfo == null) {
            return null;
         }
         ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
         // Needed so that label and icon can be loaded from the archive.
         applicationInfo.sourceDir = sourceDir;
         applicationInfo.publicSourceDir = sourceDir;
         String versionName = packageArchiveInfo.versionName;
         int versionCode = packageArchiveInfo.versionCode;
         String packageName = packageArchiveInfo.packageName;
         AppInfo info;
         if (applicationInfo == null) {
            info = new AppInfo(packageName, "", null, "", versionName, versionCode, -1, -1, false);
         } else {
            String label = applicationInfo.loadLabel(manager).toString();
            Drawable icon = applicationInfo.loadIcon(manager);
            String packagePath = applicationInfo.sourceDir;
            // ApplicationInfo.minSdkVersion exists only from API 24 (N), so older devices record
            // -1.
            int minSdkVersion = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? applicationInfo.minSdkVersion : -1;
            int targetSdkVersion = applicationInfo.targetSdkVersion;
            boolean isSystem = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            info = new AppInfo(packageName, label, icon, packagePath, versionName, versionCode, minSdkVersion,
                  targetSdkVersion, isSystem);
         }
         AppInfoCache.map.put(sourceDir, info);
         // If two APK paths hold the same package, map keeps both entries but packageMap keeps
         // only the one loaded last.
         AppInfoCache.packageMap.put(info.packageName, info);
         return info;
      }
   }
}
