/*
 * Sends a broadcast with the given action limited to this app's package; a null context does
 * nothing and failures while sending are ignored.
 */
package app.account.cache.core.db;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MediaType extends BroadcastReceiver {

    public static void send(Context context, String action) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        try {
            context.sendBroadcast(intent);
        } catch (Exception e) {
        }
    }
}
