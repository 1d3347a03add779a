/*
 * Hands out one lazily created Handler bound to the main looper; the method is synchronized so
 * concurrent first calls share a single instance.
 */
package app.storage2;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {

    public static Handler handler;

    public synchronized static Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        return handler;
    }
}
