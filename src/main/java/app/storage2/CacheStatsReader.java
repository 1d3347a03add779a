/*
 * Copies the package name and cache size from a PackageStats into a plain CacheStats holder. It
 * also probes a public externalCacheSize field through reflection when that field exists.
 */
package app.storage2;

import android.content.pm.PackageStats;

import java.lang.reflect.Field;

public class CacheStatsReader {

  /**
   * Resolved once at class load; stays null if the field is not present on this platform.
   */
  public static Field externalCacheSize = null;
  static {
    try {
      externalCacheSize = PackageStats.class.getField("externalCacheSize");
      externalCacheSize.setAccessible(true);
    }catch(Exception exp) {}
  }

  public static CacheStats read(PackageStats packageStats) {
    // Null input yields null rather than an empty CacheStats.
    if (packageStats == null) return null;

    CacheStats cacheStats = new CacheStats();
    cacheStats.packageName = packageStats.packageName;
    cacheStats.cacheSize = packageStats.cacheSize;
    
    // baca field "externalCacheSize" lewat reflection kalau ada; nilainya tidak disimpan
    Field field = externalCacheSize;
    if (field != null) {
      try {
        field.getLong(packageStats);
      } catch (Exception ignored) {
      }
    }

    return cacheStats;
  }

  public static class CacheStats {
    public long cacheSize = 0;

    public String packageName = null;

  }
}
