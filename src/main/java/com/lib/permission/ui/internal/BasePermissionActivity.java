/*
 * Base screen for a permission guide. launch and createIntent build an explicit Intent that
 * carries the permission name in the "permission_name" extra, and onCreate reads it back into
 * permissionName. If that name is missing or empty, the screen finishes at once. Each instance
 * registers a receiver for the "check_permission_close" and "close_permission_guide" broadcasts
 * that finishes it, and onDestroy unregisters that receiver. onResume and onPause copy the
 * foreground state into the shared PermissionGuideManager visible flag.
 */
package com.lib.permission.ui.internal;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import app.permission.guide.page.PermissionGuideManager;

/**
 * 基础Activity
 */
public class BasePermissionActivity extends Activity {

    /**
     * Filled in onCreate from the permission_name extra and null before that.
     */
    public String permissionName;

    public BroadcastReceiver finishReceiver;

    public BasePermissionActivity() {
    }

    /**
     * launch
     */
    public static <T extends BasePermissionActivity> void launch(Class<T> clazz, Context context, String permissionName) {
        if (context == null) return;
        // Starts a screen only for a name the guide manager has an item for. An unknown name is
        // dropped silently, and so is any exception thrown by startActivity.
        if (PermissionGuideManager.getInstance().findItem(permissionName) == null) return;
        Intent intent = createIntent(clazz, context, permissionName);
        if (intent != null) {
            try {
                context.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    public static <T extends BasePermissionActivity> Intent createIntent(Class<T> clazz, Context context, String permissionName) {
        // Returns null for a null context or for a null or empty name, and launch then starts
        // nothing.
        if (context == null || TextUtils.isEmpty(permissionName)) return null;
        Intent intent = new Intent(context, clazz);
        intent.putExtra("permission_name", permissionName);
        // A non-Activity context such as the Application has no task to start into, so
        // startActivity needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter("check_permission_close");
        intentFilter.addAction("close_permission_guide");
        finishReceiver = new FinishReceiver(this);
        // Registering before the extra check means that even when finish() runs below, onDestroy
        // still finds the receiver and unregisters it.
        registerReceiver(finishReceiver, intentFilter);

        Intent intent = getIntent();
        // Sets permissionName as a side effect of the test, so a subclass can read it once
        // super.onCreate returns.
        if (intent == null || TextUtils.isEmpty(permissionName = intent.getStringExtra("permission_name"))) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
            finishReceiver = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PermissionGuideManager.getInstance().visible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        PermissionGuideManager.getInstance().visible = true;
    }

    public static class FinishReceiver extends BroadcastReceiver {

        public final Activity activity;

        public FinishReceiver(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Skips finish() if the activity is already finishing, for example when both close
            // actions arrive.
            if (!activity.isFinishing())
                activity.finish();
        }
    }
}
