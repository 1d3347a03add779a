package app.probe;

import android.content.Context;
import android.os.Build;

import java.io.File;

/** Whether the app runs on a rooted system: a su binary on the usual paths, or a test-keys build. */
public final class ContextProbe {
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
            "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su"};

    public final Context context;

    public ContextProbe(Context context) {
        this.context = context;
    }

    public boolean isSandboxed() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            try {
                if (new File(path).exists()) {
                    return true;
                }
            } catch (SecurityException ignored) {
                // unreadable path: no hit
            }
        }
        return false;
    }
}
