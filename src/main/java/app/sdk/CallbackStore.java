package app.sdk;

import android.content.Context;

public class CallbackStore {
    public static Callback callback;

    public interface Callback {
        void run();
    }

    public static Callback getCallback() {
        return callback;
    }

    public static void setCallback(Context context, Callback value) {
        callback = value;
    }
}
