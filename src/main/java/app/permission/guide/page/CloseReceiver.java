package app.permission.guide.page;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Takes the guide window down when the permission check ends or the system dialogs are closed.
 */
public final class CloseReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PermissionGuideManager.getInstance().release();
    }
}
