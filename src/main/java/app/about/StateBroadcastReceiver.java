/*
 * Passes a single boolean state between components of the same process through
 * LocalBroadcastManager. Subclasses implement onStateChanged, and the nested helper registers a
 * receiver, sends a state and unregisters it. A receiver only gets states sent between its
 * register and unregister calls.
 */
package app.about;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

public abstract class StateBroadcastReceiver extends BroadcastReceiver {
    public static final String EXTRA_STATE;
    public static final String ACTION;

    public static final BroadcastHelper helper;

    static {
        helper = new BroadcastHelper(null);
        ACTION = StringDecoder.decode("");
        EXTRA_STATE = StringDecoder.decode("");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(intent, StringDecoder.decode(""));
        // areEqual is null-safe, so an intent without an action is ignored instead of throwing; a
        // missing extra reads as false.
        if (Intrinsics.areEqual(intent.getAction(), ACTION)) {
            this.onStateChanged(
                    intent.getBooleanExtra(EXTRA_STATE, false)
            );
        }
    }

    public abstract void onStateChanged(boolean state);

    public static final class BroadcastHelper {
        public BroadcastHelper() {}

        /**
         * Takes an unused marker and only delegates to the no-argument constructor.
         */
        public BroadcastHelper(DefaultConstructorMarker marker) {
            this();
        }

        public final void sendState(Context context, boolean state) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));

            Intent intent = new Intent(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), state);

            // LocalBroadcastManager keeps delivery inside this process and posts it to the main
            // thread, so onStateChanged runs later, not during this call.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        public final void register(Context context, StateBroadcastReceiver receiver) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(receiver, StringDecoder.decode(""));

            IntentFilter intentFilter = new IntentFilter(StringDecoder.decode(""));

            // Pass the same instance to unregister later; until then the manager keeps a reference
            // to it.
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
        }

        public final void unregister(Context context, BroadcastReceiver receiver) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(receiver, StringDecoder.decode(""));

            // Removes every filter registered for this receiver.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
    }
}
