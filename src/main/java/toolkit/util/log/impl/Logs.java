package toolkit.util.log.impl;

import android.util.Log;

/** Debug log lines: the message formatted with its arguments. */
public final class Logs {
    private static final String TAG = "Logs";

    private Logs() {
    }

    public static void print(String message, Object... args) {
        Log.d(TAG, args.length == 0 ? message : String.format(message, args));
    }
}
