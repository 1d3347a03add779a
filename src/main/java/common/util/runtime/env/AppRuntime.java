package common.util.runtime.env;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Facts about the running process that the start chain hands to the modules.
 */
public final class AppRuntime {
    private static volatile String processName;

    private AppRuntime() {
    }

    /**
     * The name of this process: the package name in the main process, "package:suffix" in the
     * others.
     */
    public static String getProcessName() {
        if (processName == null) {
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
            } else {
                try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
                    byte[] buffer = new byte[256];
                    int length = 0;
                    int read;
                    while (length < buffer.length && (read = in.read(buffer, length, buffer.length - length)) > 0) {
                        length += read;
                    }
                    int end = 0;
                    while (end < length && buffer[end] != 0) {
                        end++;
                    }
                    processName = new String(buffer, 0, end, StandardCharsets.UTF_8).trim();
                } catch (IOException e) {
                    return null;
                }
            }
        }
        return processName;
    }

    /**
     * Whether this is the main process, the one named after the package.
     */
    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getProcessName());
    }
}
