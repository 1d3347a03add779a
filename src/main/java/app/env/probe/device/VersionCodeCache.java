/*
 * Looks up an installed package's long version code through the package manager and memoizes it in
 * a static map keyed by package name. Each found package is therefore queried once per process,
 * and the class lock guards the plain HashMap.
 */
package app.env.probe.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/* Version codes of installed packages, read once each. */
public final class VersionCodeCache {
    private static final Map<String, Long> codes = new HashMap<>();

    public static synchronized long getVersionCode(Context context, String packageName) {
        Long code = codes.get(packageName);
        if (code == null) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
                code = info.getLongVersionCode();
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package yields 0 and is not stored, so the next call asks the package
                // manager again.
                return 0L;
            }
            codes.put(packageName, code);
        }
        return code;
    }
}
