/*
 * Abstract broadcast receiver base whose companion sends scan results: send packs a ScanType and a
 * cleaned size into an intent with a decoded action and decoded extra keys, and posts it through
 * LocalBroadcastManager.
 */
package app.about;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.scan.model.ScanType;

import app.common.StringDecoder;

public abstract class SignalReceiver extends BroadcastReceiver {
    public static final Companion companion;

    static {
        // Decoded at class load; the results are not kept.
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        companion = new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void send(Context context, ScanType type, long cleanSize) {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), type);
            intent.putExtra(StringDecoder.decode(""), cleanSize);
            // LocalBroadcastManager delivers only to receivers registered with the same manager in
            // this process, not to receivers across the system.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
