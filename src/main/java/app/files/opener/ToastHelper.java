/*
 * Shows toasts, and on API 25 routes them all through one shared Toast. showToast posts a
 * ToastRunnable to the UI thread on API 25 and calls Toast.makeText directly elsewhere. The
 * runnable creates or updates currentToast, wraps its internal Handler through reflection,
 * positions it and shows it. The reflected fields are looked up once and cached in static fields.
 */
package app.files.opener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import java.lang.reflect.Field;

import app.common.StringDecoder;

public class ToastHelper {

    public static Toast currentToast;

    static {
        StringDecoder.decode("");
    }

    public static final String INNER_FIELD_NAME = StringDecoder.decode("");
    public static final String HANDLER_FIELD_NAME = StringDecoder.decode("");
    public static Field innerField;
    public static Field handlerField;
    public static boolean reflectionReady = false;

    public static void showToast(Context context, CharSequence msg, int duration) {
        // An Activity that is finishing or destroyed gets no toast at all; any other context posts
        // to its main Looper.
        if (Build.VERSION.SDK_INT == 25) {
            ToastRunnable r = new ToastRunnable(context, msg, duration);
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(r);
                }
            } else {
                Handler uiHandler = new Handler(context.getMainLooper());
                uiHandler.post(r);
            }
        } else {
            Toast.makeText(context, msg, duration).show();
        }
    }

    public static void showResource(Context context, int msgResource, int duration) {
        // The resource id is resolved with the context's resources before the normal path, so an
        // unknown id throws here.
        CharSequence msg = context.getResources().getString(msgResource);
        showToast(context, msg, duration);
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
        // 0.5 = 5 px instead of 4.
        return (int) (dp * scale + 0.5f);
    }

    public static int toPx(Context context, float dp){
        return dpToPx(context,dp);
    }

    public static Toast setCurrentToast(Toast toast) {
        ToastHelper.currentToast = toast;
        return ToastHelper.currentToast;
    }

    public static Toast getCurrentToast() {
        return ToastHelper.currentToast;
    }

    public static class ToastRunnable implements Runnable {

        public Context context;
        public CharSequence message;
        public int duration;

        public int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        public int xOffset = 0;
        public int yOffset = 0;

        public ToastRunnable(Context context, CharSequence msg, int duration) {
            // Defaults to bottom-centre with a 64 dp upward offset, converted to pixels.
            this(context, msg, duration, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, toPx(context,64));
        }

        public ToastRunnable(Context context, CharSequence msg, int duration,
                             int gravity, int xOffset, int yOffset) {
            this.context = context;
            this.message = msg;
            this.duration = duration;
            this.gravity = gravity;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
        }

        @SuppressLint("ShowToast")
        @Override
        public void run() {
            try {

                // The first run creates the shared toast; later runs change its text and duration
                // in place, so every message goes through the same Toast object.
                if (getCurrentToast() == null) {
                    setCurrentToast(Toast.makeText(context, message, duration));
                } else {
                    getCurrentToast().setText(message);
                    getCurrentToast().setDuration(duration);
                }
                hookToast(getCurrentToast());
                getCurrentToast().setGravity(gravity, xOffset, yOffset);
                getCurrentToast().show();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void hookToast(Toast toast) {
        hookToastHandler(toast);
    }

    public static void hookToastHandler(Toast toast) {
        // Outside API 24 and 25, the toast is left untouched.
        if (!isAffectedSdk()) { return; }
        try {
            // reflectionReady is set only after both fields are found and made accessible, so a
            // failed lookup is retried on the next toast.
            if (!reflectionReady) {
                // get the inner field of the toast
                innerField = Toast.class.getDeclaredField(INNER_FIELD_NAME);
                innerField.setAccessible(true);
                // get the handler field of the inner object
                handlerField = innerField.getType().getDeclaredField(HANDLER_FIELD_NAME);
                handlerField.setAccessible(true);
                reflectionReady = true;
            }
            Object inner = innerField.get(toast);
            Handler preHandler = (Handler) handlerField.get(inner);
            // wrap the handler so that exceptions are swallowed
            handlerField.set(inner, new SafeHandler(preHandler));
        } catch(Exception ignored) {}
    }

    /**
     * Created without a Looper argument, it binds to the Looper of the constructing thread, which
     * is the UI thread when reached from ToastRunnable.run.
     */
    public static class SafeHandler extends Handler {
        public Handler target = null;

        public SafeHandler(Handler target) {
            this.target = target;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // For messages without a callback Runnable, this ends in handleMessage below, so
                // the original handler still processes them; exceptions escaping here are dropped.
                super.dispatchMessage(msg);
            } catch(Exception e) {
                //ignore
            }
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                if (this.target != null) {
                    this.target.handleMessage(msg);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isAffectedSdk() {
        int sdk = Build.VERSION.SDK_INT;
        return sdk == 25 || sdk == 24;
    }
}
