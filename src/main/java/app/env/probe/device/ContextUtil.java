/*
 * Wraps context calls: it fetches system services through the application context and starts
 * activities, reporting any failure to start as false instead of throwing.
 */
package app.env.probe.device;

import android.content.Context;
import android.content.Intent;

public class ContextUtil {
    public static Object getAppSystemService(Context context, String name) {
        return context.getApplicationContext().getSystemService(name);
    }

    public static boolean startActivity(Context context, Intent intent, boolean newTask) {
        // The flag is added to the caller's own intent, so it stays set after this call; without
        // it, starting from a non-activity context usually throws, which startActivitySafely turns
        // into false.
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return startActivitySafely(context, intent);
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
