/*
 * Registers a connectivity broadcast receiver that turns each change into one int for the
 * listener: the active network's type when connected, -1 otherwise. Calling unregister with a
 * context stops the updates.
 */
package com.chaos.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches the connection and reports each change to the listener.
 */
public class NetworkMonitor {
    private BroadcastReceiver receiver;

    @SuppressWarnings("deprecation")
    public void init(Context context, NetworkListener listener) {
        // Removes the previous receiver first, so repeated init calls do not leave two receivers
        // reporting.
        unregister(context);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                ConnectivityManager manager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
                listener.onNetworkChange(info != null && info.isConnected() ? info.getType() : -1);
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregister(Context context) {
        if (receiver != null && context != null) {
            try {
                // Unregistering a receiver this context does not hold throws
                // IllegalArgumentException; that is ignored so the field is still cleared.
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
            }
        }
        receiver = null;
    }
}
