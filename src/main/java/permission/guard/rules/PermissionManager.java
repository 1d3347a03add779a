/*
 * Maps permission keys to JumpStrategy rules and uses them to test and request permissions. Rules
 * come from two maps. ruleMap is filled once by the static block, and cachedRules is filled at run
 * time through putRule and consulted first, so a registered rule shadows the built-in one for that
 * key. isGranted runs each key's rule check, and requestPermissions uses it to drop keys that are
 * already granted before handing the rest to PermissionCheckActivity.
 */
package permission.guard.rules;

import android.content.Context;
import android.text.TextUtils;

import com.tbu.lib.permission.PermissionCheckActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.permission.JumpStrategy;
import app.permission.PermissionKeys;
import app.permission.PermissionListener;
import app.permission.PowerSaveSettings;
import app.permission.StoragePermissions;
import permission.guard.rules.OverlayPermissionRouter;

public final class PermissionManager {
    /**
     * Built-in rules, written only in the static initializer and read without a lock.
     */
    public static final HashMap<String, JumpStrategy> ruleMap = new HashMap<>();
    /**
     * Run-time overrides; every access goes through a lock on this map.
     */
    public static final HashMap<String, JumpStrategy> cachedRules = new HashMap<>();

    /**
     * Looks in cachedRules under its lock, then falls back to ruleMap; it returns null when
     * neither map has the key, and isGranted turns that into an exception.
     */
    public static JumpStrategy getRule(String permission) {
        synchronized (cachedRules) {
            JumpStrategy rule = cachedRules.get(permission);
            if (rule != null) {
                return rule;
            }
        }
        return ruleMap.get(permission);
    }

    /**
     * Ignores empty keys and null rules, and keeps the first rule put for a key: a later putRule
     * for the same key leaves the first in place, and a built-in rule is only shadowed, never
     * removed from ruleMap.
     */
    public static void putRule(String permission, JumpStrategy rule) {
        if (!TextUtils.isEmpty(permission) && rule != null) {
            synchronized (cachedRules) {
                JumpStrategy old = cachedRules.get(permission);
                if (old != null) {
                    return;
                }
                cachedRules.put(permission, rule);
            }
        }
    }

    /**
     * @param context     上下文
     * @param permissions 权限，如果需要特殊权限请使用{@link PermissionKeys}的key
     * @return 权限是否已经授权
     */
    public static boolean isGranted(Context context, String... permissions) {
        // A null or empty array is an error, but null entries inside it are skipped, so an array
        // holding only nulls yields true.
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("requested permission is null");
        }
        for (String p : permissions) {
            if (p == null) {
                continue;
            }
            JumpStrategy rule = getRule(p);
            // A key without a rule throws instead of returning false, so callers must pass keys
            // present in one of the two maps.
            if (rule == null) {
                throw new IllegalStateException("no rule for " + p);
            } else if (!rule.check(context, p)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请权限
     *
     * @param context     上下文
     * @param listener    权限申请监听器
     * @param permissions 请求的权限列表
     */
    public static void requestPermissions(Context context, PermissionListener listener, ArrayList<String> permissions) {
        if (context == null || permissions == null || permissions.isEmpty()) {
            return;
        }

        // The caller's list is changed in place, with removal done through the iterator so the
        // loop stays valid. Example: for [CAMERA, SEND_SMS] with only CAMERA granted, the listener
        // gets onPermission(CAMERA, true) and the list shrinks to [SEND_SMS] before the activity
        // starts. A key without a rule throws out of this loop after earlier keys may already have
        // been removed.
        Iterator<String> iterator = permissions.iterator();
        while (iterator.hasNext()) {
            String permission = iterator.next();
            // 若已授权，回调onGranted（）接口并移除
            if (isGranted(context, permission)) {
                if (null != listener) {
                    listener.onPermission(permission, true);
                }
                iterator.remove();
            }
        }
        // 均已授权，回调结束接口
        if (permissions.isEmpty()) {
            if (null != listener) {
                listener.onResult(false);
            }
        } else {
            // The activity receives the same list object, which now holds only the keys not yet
            // granted.
            PermissionCheckActivity.start(context, permissions, listener);
        }
    }

    static {
        // Runtime permissions share the DangerousPermissionRule singleton and storage permissions
        // share StoragePermissions.STORAGE; each remaining special key gets its own rule instance.
        ruleMap.put("android.permission.READ_PHONE_STATE", DangerousPermissionRule.INSTANCE);
        ruleMap.put("android.permission.ACCESS_FINE_LOCATION", DangerousPermissionRule.INSTANCE);
        ruleMap.put("android.permission.ACCESS_COARSE_LOCATION", DangerousPermissionRule.INSTANCE);
        ruleMap.put("android.permission.READ_CALENDAR", DangerousPermissionRule.INSTANCE);
        ruleMap.put("android.permission.WRITE_CALENDAR", DangerousPermissionRule.INSTANCE);
        ruleMap.put("android.permission.CAMERA", DangerousPermissionRule.INSTANCE);
        ruleMap.put("android.permission.READ_CONTACTS", DangerousPermissionRule.INSTANCE);
        ruleMap.put("android.permission.WRITE_CONTACTS", DangerousPermissionRule.INSTANCE);
        ruleMap.put("android.permission.GET_ACCOUNTS", DangerousPermissionRule.INSTANCE);
        ruleMap.put("android.permission.RECORD_AUDIO", DangerousPermissionRule.INSTANCE);
        ruleMap.put("android.permission.CALL_PHONE", DangerousPermissionRule.INSTANCE);
        ruleMap.put("android.permission.READ_CALL_LOG", DangerousPermissionRule.INSTANCE);
        ruleMap.put("android.permission.WRITE_CALL_LOG", DangerousPermissionRule.INSTANCE);
        ruleMap.put("com.android.voicemail.permission.ADD_VOICEMAIL", DangerousPermissionRule.INSTANCE);
        ruleMap.put("android.permission.USE_SIP", DangerousPermissionRule.INSTANCE);
        ruleMap.put("android.permission.PROCESS_OUTGOING_CALLS", DangerousPermissionRule.INSTANCE);
        ruleMap.put("android.permission.BODY_SENSORS", DangerousPermissionRule.INSTANCE);
        ruleMap.put("android.permission.SEND_SMS", DangerousPermissionRule.INSTANCE);
        ruleMap.put("android.permission.RECEIVE_SMS", DangerousPermissionRule.INSTANCE);
        ruleMap.put("android.permission.READ_SMS", DangerousPermissionRule.INSTANCE);
        ruleMap.put("android.permission.RECEIVE_WAP_PUSH", DangerousPermissionRule.INSTANCE);
        ruleMap.put("android.permission.RECEIVE_MMS", DangerousPermissionRule.INSTANCE);
        ruleMap.put("android.permission.WRITE_EXTERNAL_STORAGE", StoragePermissions.STORAGE);
        ruleMap.put("android.permission.READ_EXTERNAL_STORAGE", StoragePermissions.STORAGE);
        ruleMap.put(PermissionKeys.OVERLAY_PERMISSION, new OverlayPermissionRouter());
        ruleMap.put("enabled_notification_listeners", new NotificationListenerRule());
        ruleMap.put("notification_display", new VivoNotificationRule());
        ruleMap.put("android.permission.WRITE_SETTINGS", new WriteSettingsRule());
        ruleMap.put("android:get_usage_stats", new UsageAccessRule());
        ruleMap.put("media_projection", new MediaProjectionRule());
        // BACKGROUND_LOCATION is served by NotificationDisplayRule, whose check applies
        // PermissionChecker from API 29.
        ruleMap.put(PermissionKeys.BACKGROUND_LOCATION, new NotificationDisplayRule());
        ruleMap.put(PermissionKeys.IGNORE_BATTERY_OPTIMIZATIONS, new PowerSaveSettings());
        ruleMap.put("permission_private_file", new AndroidDataTreeRule());
    }
}
