/*
 * Receives broadcasts and turns each recognised action into work. Some actions become messages on
 * the supplied handler (what 2, 3, 4 and 5), some dispatch or send events through NetworkMonitor2,
 * and one schedules a delayed tag event only while started is false. Intents whose extras cannot
 * be read are dropped, and so is every intent while SdkFacade reports the SDK disabled.
 */
package app.experiment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.SdkFacade;
import app.device.probe.EnvHelper;
import app.netmonitor.NetworkMonitor2;
import app.tag.TagManager;
import app.task.ImageCache;

public final class TaskScheduler extends BroadcastReceiver {
    public final ChildSectionAdapter handler;
    /**
     * Set once the delayed tag event has been scheduled, so later matching broadcasts skip
     * scheduling it.
     */
    public final AtomicBoolean started;

    public TaskScheduler(ChildSectionAdapter handler) {
        this.handler = handler;
        started = new AtomicBoolean(false);
    }

    @SuppressLint("LongLogTag")
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        boolean parsed = false;
        try {
            // If unparcelling throws, parsed stays false and the broadcast is dropped before any
            // action is examined.
            intent.getSerializableExtra("evs");// probe whether the extras can be unparcelled
            parsed = true;
        } catch (Exception e) {
        }
        if (!parsed) {
            return;
        }

        String action = intent.getAction();
        if (!SdkFacade.isEnabled()) {
            return;
        }
        if ("RVkWHcAThn.e.UPWHHgHvLygL".equals(action)) {
            Serializable extra = intent.getSerializableExtra("evs");
            // Only a HashMap payload is forwarded, as message 2 with the map as obj; a missing
            // extra or any other type is ignored.
            if (extra != null && extra instanceof HashMap) {
                HashMap<String, Object> map = (HashMap<String, Object>) extra;
                handler.sendMessage(handler.obtainMessage(2, map));
            }
        } else if ("bvBdeIWZFTyFrcykHShebgWOmrQfwXZNd".equals(action)) {
            Serializable extra = intent.getSerializableExtra("evs");
            if (extra != null && extra instanceof HashMap) {
                HashMap<String, Object> map = (HashMap<String, Object>) extra;
                handler.sendMessage(handler.obtainMessage(3, map));
            }
        } else if (TextUtils.equals("xliDuIcHvqvKdmrUyFeFCL", action) || TextUtils.equals(NetworkMonitor2.instance.getNetworkAction(), action)) {
            Serializable serializable = intent.getSerializableExtra("ef");
            if (serializable != null && serializable instanceof Strings2) {
                Strings2 event = (Strings2) serializable;
                NetworkMonitor2.instance.dispatchEvent(event);
            }
        } else if (TextUtils.equals("NaGJyxzNQPBwubrpMsnbZsoKSALVKVoKf", action)) {
            // Removing any pending message 4 first collapses repeated broadcasts into a single
            // queued message.
            handler.removeMessages(4);
            handler.sendEmptyMessage(4);
        } else if (TextUtils.equals("BalMPmaIFxvEqLnXnRU", action)) {
            String deviceId = intent.getStringExtra("ens");
            if (deviceId != null) {
                // Only the latest device id string stays queued as message 5, and a missing extra
                // sends nothing.
                handler.removeMessages(5);
                handler.sendMessage(handler.obtainMessage(5, deviceId));
            }
        } else if (TextUtils.equals(TagManager.PREFS_NAME, action)) {
            NetworkMonitor2.instance.sendEvent(Strings2.USER_TAGS_UPDATED);
        } else if (TextUtils.equals(EnvHelper.DEFAULT_KEY, action)) {
            if (!started.get()) {
                // Waits 3000 ms, then SendTagsContinuation sends USER_TAGS_UPDATED on the
                // ReferenceHolder executor.
                ImageCache.ReferenceHolder.delay(3000).continueWith(SendTagsContinuation.INSTANCE,
                        ImageCache.ReferenceHolder.executor);
                started.set(true);
            }
        }

    }
}
