/*
 * Carries a boolean, a string and an int between components of this process through
 * LocalBroadcastManager. A subclass implements onActionReceived and is hooked up with
 * HELPER.register, which filters on a decoded action string. Senders call HELPER.sendAction or
 * sendMessage, and onReceive unpacks the extras only when the intent's action equals ACTION. A
 * receiver passed to register should later go through unregister, so the local manager drops its
 * reference.
 */
package app.about;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.common.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ActionReceiver extends BroadcastReceiver {

    public static final String ACTION = StringDecoder.decode("");
    public static final String EXTRA_FLAG = StringDecoder.decode("");
    public static final String EXTRA_TEXT = StringDecoder.decode("");
    public static final String EXTRA_CODE = StringDecoder.decode("");

    /**
     * A shared instance that holds no state; the constructor taking a DefaultConstructorMarker
     * ignores that argument and delegates to the no-argument one.
     */
    public static final Helper HELPER = new Helper(null);

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent yields a null action, which areEqual compares without throwing, so null
        // intents and intents with other actions are ignored.
        if (Intrinsics.areEqual(intent == null ? null : intent.getAction(), ACTION)) {
            // Missing extras fall back to false and 0, while a missing string comes back as null.
            boolean extraFlag = intent.getBooleanExtra(EXTRA_FLAG, false);
            String extraText = intent.getStringExtra(EXTRA_TEXT);
            int extraCode = intent.getIntExtra(EXTRA_CODE, 0);

            // Null and empty text both reach the callback as an empty string, so implementations
            // never see null text; an intent from sendAction carries no string extra, so its
            // callback gets (flag, "", code).
            if (TextUtils.isEmpty(extraText)) {
                onActionReceived(extraFlag, "", extraCode);
            } else {
                Intrinsics.checkNotNull(extraText);
                onActionReceived(extraFlag, extraText, extraCode);
            }
        }
    }

    /**
     * Gets the unpacked extras, with text always non-null but possibly empty.
     */
    public abstract void onActionReceived(boolean extraFlag, String extraText, int extraCode);

    public static final class Helper {

        public Helper() {
        }

        public Helper(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Puts only the flag and code on the intent, so the receiving callback gets empty text;
         * sendBroadcast returns before any receiver runs.
         */
        public final void sendAction(Context context, boolean extraFlag, int extraCode) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), extraFlag);
            intent.putExtra(StringDecoder.decode(""), extraCode);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        /**
         * Registration is with the local manager only, so the receiver hears broadcasts sent
         * inside this process, not system-wide ones.
         */
        public final void register(Context context, ActionReceiver receiver) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(receiver, StringDecoder.decode(""));
            IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        }

        public final void unregister(Context context, BroadcastReceiver receiver) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(receiver, StringDecoder.decode(""));
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }

        /**
         * Puts the flag and text but no int extra, so the receiving callback gets code 0.
         */
        public final void sendMessage(Context context, boolean success, String message) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(message, StringDecoder.decode(""));
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), success);
            intent.putExtra(StringDecoder.decode(""), message);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
