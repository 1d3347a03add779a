/*
 * Base activity for permission screens that passes a ConfirmCallback to the launched activity
 * through a static AtomicReference, since an Intent cannot carry the callback. Companion.start
 * stores the callback, then starts the given subclass. That activity later calls notifyGranted or
 * notifyDenied, which read the stored callback. requestPermission sends its result to a callback
 * passed in directly, not to the stored one. Nothing here clears the stored callback.
 */
package app.prompt2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.base.BaseActivity;

import androidx.viewbinding.ViewBinding;

import com.lib.permission.ui.internal.PermissionManager;
import app.permission.PermissionListener;
import app.common.StringDecoder;

public abstract class PermissionActivity2<T extends ViewBinding> extends BaseActivity<T> {

    /**
     * One slot shared by every subclass and instance. Each start call replaces the previous
     * callback, so only the most recent launch's callback is notified.
     */
    public static final AtomicReference<ConfirmCallback> callbackRef = new AtomicReference<>();
    public static final Companion Companion = new Companion(null);

    public static final AtomicReference getCallbackRef() {
        return callbackRef;
    }

    public final void requestPermission(final ConfirmCallback callback) {
        String permission = Build.VERSION.SDK_INT >= 30 ? StringDecoder.decode("") : StringDecoder.decode("");
        PermissionManager.request(this, new PermissionListener() {
            @Override
            public void onResult(boolean isGranted, String... permissions) {
                // The listener receives the permission array as a varargs parameter and checks it
                // for null before use.
                Intrinsics.checkNotNullParameter(permissions, StringDecoder.decode(""));
                // The varargs array is copied before being handed to the parent listener.
                super.onResult(isGranted, (String[]) Arrays.copyOf(permissions, permissions.length));
                // Confirm or cancel follows a fresh hasPermission check of a decoded permission,
                // not the isGranted flag.
                if (PermissionManager.hasPermission(PermissionActivity2.this, StringDecoder.decode(""))) {
                    callback.onConfirm();
                } else {
                    callback.onCancel();
                }
            }
        }, new String[]{permission});
    }

    public final void notifyGranted() {
        // Both notify methods do nothing when no callback has been stored yet.
        ConfirmCallback confirmCallback = callbackRef.get();
        if (confirmCallback != null) {
            confirmCallback.onConfirm();
        }
    }

    public final void notifyDenied() {
        ConfirmCallback confirmCallback = (ConfirmCallback) callbackRef.get();
        if (confirmCallback != null) {
            confirmCallback.onCancel();
        }
    }

    public static final class Companion extends Object {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final void start(Context context, Class<? extends PermissionActivity2<?>> cls, ConfirmCallback confirmCallback) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(cls, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(confirmCallback, StringDecoder.decode(""));
            // The callback is stored before the activity starts, so it is already in place when
            // the new activity calls notifyGranted or notifyDenied.
            PermissionActivity2.getCallbackRef().set(confirmCallback);
            Intent intent = new Intent(context, cls);
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, otherwise Android throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
