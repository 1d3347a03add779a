/*
 * Runs a permission list as a queue: start parks the listener in the registry under a key built
 * from the list, onCreate takes it back and fills pending, and next handles the head of the queue.
 * Runtime permissions go through the system dialog and come back in onRequestPermissionsResult;
 * the others open a settings screen through jumpTo and are checked again in onResume. Every answer
 * passes through report, which drops the permission, folds it into allGranted, tells the listener
 * and calls next, until finishWithResult sends the overall result.
 */
package com.tbu.lib.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

import app.permission.JumpStrategy;
import app.permission.PermissionKeys;
import app.permission.PermissionListener;
import app.permission.PrefsHelper;
import permission.guard.rules.MediaProjectionRule;
import permission.guard.rules.RuleRegistry;

/**
 * Asks for the permissions one after another: runtime permissions through the system dialog,
 * the others by opening their settings screen and checking again on return. Each answer goes to
 * the listener, then the overall result; "check_permission_close" then closes the guides.
 */
public class PermissionCheckActivity extends Activity {
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_KEY = "listener_key";

    /**
     * The full list as passed in, kept for the final result; pending is the working copy that
     * shrinks as answers come in.
     */
    public ArrayList<String> permissions;
    public final ArrayList<String> pending = new ArrayList<>();
    public PermissionListener listener;
    /**
     * Starts true and is only ANDed with each answer, so one denial or a back press makes the
     * overall result false.
     */
    public boolean allGranted = true;
    /** The permission whose settings screen is open, checked again when this page resumes. */
    public String jumped;
    /**
     * Set only once this page has gone to the background, so the first onResume after onCreate
     * does not count as a return from a settings screen.
     */
    public boolean paused;

    public static void start(Context context, ArrayList<String> permissions, PermissionListener listener) {
        // The joined list is the registry key, so ["a", "b"] is stored under "a,b"; two launches
        // with the same list share one key.
        String key = TextUtils.join(",", permissions);
        if (listener != null) {
            RuleRegistry.Holder.getInstance().rules.put(key, listener);
        }
        Intent intent = new Intent(context, PermissionCheckActivity.class);
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS, permissions);
        intent.putExtra(EXTRA_KEY, key);
        if (!(context instanceof Activity)) {
            // A context that is not an activity has no task to join, so the page is started in a
            // task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        String key = getIntent().getStringExtra(EXTRA_KEY);
        RuleRegistry registry = RuleRegistry.Holder.getInstance();
        // Taken back and then removed, so the registry holds the listener only between start and
        // this page's creation; with no listener stored, the lookup gives null and every listener
        // call below is skipped.
        listener = registry.rules.get(key);
        registry.removeRule(key);
        if (permissions == null || permissions.isEmpty()) {
            finish();
            return;
        }
        pending.addAll(permissions);
        next();
    }

    public void next() {
        if (pending.isEmpty()) {
            finishWithResult();
            return;
        }
        String permission = pending.get(0);
        JumpStrategy rule = PermissionKeys.getRule(permission);
        // Rules with shouldSkipCheck take the runtime path: not yet granted means the system
        // dialog, already granted is reported at once, and any other rule opens its settings
        // screen.
        if (rule.shouldSkipCheck() && !PermissionKeys.isGranted(this, permission)) {
            PrefsHelper.setApplyFlag(this, permission);
            requestPermissions(new String[]{permission}, 1);
        } else if (rule.shouldSkipCheck()) {
            report(permission, true);
        } else {
            jumpTo(permission, rule);
        }
    }

    public void jumpTo(String permission, JumpStrategy rule) {
        // Set before jumping so onResume knows which permission to check again once the settings
        // screen returns.
        jumped = permission;
        if (rule.jumpAndCheck(this, permission)) {
            if (listener != null) {
                listener.onNeedGuide(this, permission);
            }
        } else {
            // The screen could not be opened, so the permission counts as denied and the queue
            // moves on.
            jumped = null;
            report(permission, false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, requested, grantResults);
        // While a settings screen is pending, its answer belongs to onResume, not to this
        // callback.
        if (pending.isEmpty() || jumped != null) {
            return;
        }
        String permission = pending.get(0);
        // The grant is read again from the system rather than taken from grantResults.
        boolean granted = PermissionKeys.isGranted(this, permission);
        // Denied for good: the system shows no dialog any more, so the app's settings page is the
        // way left to grant it.
        if (!granted && PermissionKeys.showSettings && !shouldShowRequestPermissionRationale(permission)) {
            jumpTo(permission, PermissionKeys.getRule(permission));
            return;
        }
        report(permission, granted);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen-capture consent arrives here; MediaProjectionRule counts it as granted.
        if (requestCode == 10001 && resultCode == RESULT_OK && jumped != null) {
            JumpStrategy rule = PermissionKeys.getRule(jumped);
            if (rule instanceof MediaProjectionRule) {
                ((MediaProjectionRule) rule).projectionIntent = data;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: jumpTo runs inside onCreate, the first onResume sees paused false and waits;
        // after the settings screen has paused and resumed this page, the permission is checked
        // and reported.
        if (paused && jumped != null) {
            String permission = jumped;
            jumped = null;
            report(permission, PermissionKeys.isGranted(this, permission));
        }
        paused = false;
    }

    public void report(String permission, boolean granted) {
        // Removed by value, so the reported permission need not sit at the head.
        pending.remove(permission);
        allGranted &= granted;
        if (listener != null) {
            listener.onPermission(permission, granted);
        }
        // Calling next here chains on: a run of already granted permissions is reported one after
        // another within the same call.
        next();
    }

    @Override
    public void onBackPressed() {
        if (!PermissionKeys.cancelable) {
            return;
        }
        // Backing out drops the remaining permissions unreported and ends with a false result.
        allGranted = false;
        pending.clear();
        jumped = null;
        finishWithResult();
    }

    public void finishWithResult() {
        // Stops the result from being sent twice once finish has been called.
        if (isFinishing()) {
            return;
        }
        if (listener != null) {
            listener.onResult(allGranted, permissions.toArray(new String[0]));
        }
        sendBroadcast(new Intent("check_permission_close"));
        finish();
    }
}
