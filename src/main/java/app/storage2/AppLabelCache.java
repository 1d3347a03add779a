/*
 * Looks up an app's display label from its package name through PackageManager, and caches each
 * result in a process-wide ConcurrentHashMap. It also reports whether a package is installed and
 * whether a name starts with a fixed prefix. The map is created lazily on the first getLabel call
 * with a non-empty name, and every caller shares it through the labels instance.
 */
package app.storage2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AppLabelCache {
    /**
     * Null until the first getLabel call with a non-empty package name; values are loaded labels,
     * or the empty string for lookups that failed.
     */
    public static ConcurrentHashMap<String, CharSequence> labelCache;
    public static final AppLabelCache.AppLabelStore labels = new AppLabelCache.AppLabelStore();

    public static final class AppLabelStore {
        public final String getLabel(Context cxt, String packageName) {
            CharSequence label = null;

            int emptyName;
            if(packageName != null && packageName.length() != 0) {
                emptyName = 0;
            } else {
                emptyName = 1;
            }

            // A null or empty package name returns null before the cache is touched, and is the
            // only case where getLabel returns null.
            if(emptyName != 0) {
                return null;
            } else {
                if(labelCache == null) {
                    labelCache = new ConcurrentHashMap<>();
                }

                ConcurrentHashMap<String, CharSequence> cache = labelCache;
                Intrinsics.checkNotNull(cache);
                CharSequence cached = cache.get(packageName);

                // An empty cached value counts as a miss, so a package whose earlier lookup failed
                // and was stored as "" is queried again on each call.
                if(cached != null && cached.length() != 0) {
                    return cached.toString();
                } else {
                    if(cxt != null) {
                        try {
                            PackageManager manager = cxt.getPackageManager();
                            // Any exception, such as NameNotFoundException for a package that is
                            // not present, is swallowed and leaves label null.
                            PackageInfo info = cxt.getPackageManager().getPackageInfo((String)packageName, 0);
                            label = info == null ? null : (info.applicationInfo != null ? info.applicationInfo.loadLabel(manager) : null);
                        } catch (Exception ignored) {
                        }
                    }

                    // A failed lookup is stored and returned as "", so callers get an empty string
                    // rather than null.
                    if(label == null) {
                        label = "";
                    }

                    ConcurrentHashMap<String, CharSequence> cacheForPut = labelCache;
                    Intrinsics.checkNotNull(cacheForPut);
                    cacheForPut.put(packageName, label);
                    return label.toString();
                }
            }
        }

        public final boolean isInternalWeakApp(String myPackageName) {
            return myPackageName != null?StringsKt.startsWith(myPackageName, "internal.weak.app.", false):false;
        }

        public final boolean isInstalled(Context cxt, String targetPackage) {
            // Returns true only when getPackageInfo yields a non-null record; a null context, an
            // empty name, a missing PackageManager or any exception gives false.
            if(cxt != null && !TextUtils.isEmpty((CharSequence)targetPackage)) {
                PackageManager manager = cxt.getPackageManager();
                if(manager != null) {
                    PackageInfo info;
                    try {
                        info = manager.getPackageInfo(targetPackage, 0);
                    } catch (Exception e) {
                        info = null;
                    }
                    if (info != null) return true;
                }
            }
            return false;
        }
    }
}
