package app.permission;

import android.Manifest;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import permission.guard.rules.PermissionManager;
import permission.guard.rules.OverlayPermissionRouter;

/**
 * 权限配置工具类
 */
public class PermissionKeys {

    /**
     * 悬浮窗权限标识
     */
    public static final String OVERLAY_PERMISSION = "android:system_alert_window";

    /**
     * 电池白名单权限
     */
    public static final String IGNORE_BATTERY_OPTIMIZATIONS = Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS;

    /**
     * 是否启用
     */
    public static boolean enabled = true;

    /**
     * Whether the permission check page can be left with back before it ends, and whether a
     * runtime permission denied for good is then asked for in the app's settings page.
     */
    public static boolean cancelable, showSettings = true;

    public static void setCancelable(boolean cancelable) {
        PermissionKeys.cancelable = cancelable;
    }

    public static void setShowSettings(boolean showSettings) {
        PermissionKeys.showSettings = showSettings;
    }

    /**
     * 后台定位权限
     */
    public static final String BACKGROUND_LOCATION = Manifest.permission.ACCESS_BACKGROUND_LOCATION;

    /**
     * 检查是否具备对应权限
     *
     * @param context     Context
     * @param permissions 所要检查的权限数组
     * @return boolean 是否具有对应权限
     * @see PermissionManager#isGranted(Context, String...)
     */
    public static boolean isGranted(Context context, String... permissions) {
        return PermissionManager.isGranted(context, permissions);
    }

    /**
     * 设置是否启用日志
     *
     * @param enabled 是否启用
     * @see PermissionLogger#setEnabled(boolean)
     */
    public static void setLoggingEnabled(boolean enabled) {
        // This only sets the logging flag; it does not change the enabled flag.
        PermissionLogger.setEnabled(enabled);
    }

    /**
     * 申请权限，列表为空时不做任何处理
     *
     * @param context     Context
     * @param listener    任务监听器
     * @param permissions 所要申请的权限列表
     * @see PermissionManager#requestPermissions(Context, PermissionListener, ArrayList)
     */
    public static void requestPermissions(Context context, PermissionListener listener, List<String> permissions) {
        // A null or empty list returns here, so the request is never made and the listener is
        // never called.
        if (permissions == null || permissions.isEmpty()) {
            return;
        }
        // PermissionManager only accepts an ArrayList, so other List types are copied into a new
        // one.
        if (!(permissions instanceof ArrayList)) {
            PermissionManager.requestPermissions(context, listener, new ArrayList<>(permissions));
        } else {
            // An ArrayList is handed over as the same instance, not a copy.
            PermissionManager.requestPermissions(context, listener, (ArrayList<String>) permissions);
        }
    }

    /**
     * 设置是否启用
     *
     * @param enabled 是否启用
     */
    public static void setEnabled(boolean enabled) {
        // This only sets the flag; nothing in this class reads it except isEnabled.
        PermissionKeys.enabled = enabled;
    }

    /**
     * 设置跳转设置页策略
     *
     * @param key      权限键值
     * @param strategy 策略
     */
    public static void setRule(String key, JumpStrategy strategy) {
        PermissionManager.putRule(key, strategy);
    }

    /**
     * 获得指定权限的跳转策略
     *
     * @param key 权限名称
     * @return JumpStrategy 跳转到权限具体授予界面的规则
     */
    public static JumpStrategy getRule(String key) {
        return PermissionManager.getRule(key);
    }

    /**
     * 获得设置的悬浮窗权限跳转目标
     *
     * @return JumpTarget 悬浮窗权限的跳转目标，未设置对应策略时为 {@link JumpTarget#TO_WINDOW_MANAGER}
     * @see JumpTarget
     * @see OverlayPermissionRouter
     */
    public static JumpTarget getOverlayTarget() {
        JumpStrategy jumpStrategy = PermissionManager.getRule(OVERLAY_PERMISSION);
        // A missing rule, or one that is not an OverlayPermissionRouter, falls through to the
        // default target.
        if (jumpStrategy instanceof OverlayPermissionRouter) {
            return ((OverlayPermissionRouter) jumpStrategy).jumpTarget;
        }
        return JumpTarget.TO_WINDOW_MANAGER;
    }

    /**
     * 获取是否启用
     *
     * @return boolean 是否启用
     */
    public static boolean isEnabled() {
        return enabled;
    }
}
