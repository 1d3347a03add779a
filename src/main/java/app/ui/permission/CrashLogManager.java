/*
 * Custom permission rule. Its check reports Environment.isExternalStorageManager(), the all-files
 * access state, and ignores the context and tag it is given. Its jump starts an activity for
 * result with request code 1024, using an intent whose data URI ends with this app's package name,
 * and returns true once that activity has been started.
 */
package app.ui.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import app.common.StringDecoder;
import app.permission.OverlayPermissionApi;

public class CrashLogManager extends OverlayPermissionApi {
    @Override
    public boolean jump(Activity activity) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(Uri.parse(StringDecoder.decode("") + activity.getPackageName()));
        activity.startActivityForResult(intent, 1024);
        return true;
    }

    @Override
    public boolean check(Context context, String tag) {
        return Environment.isExternalStorageManager();
    }
}
