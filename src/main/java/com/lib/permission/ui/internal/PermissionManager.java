/*
 * Static entry point for the guide. init stores the config and pushes its cancelable and
 * showSettings flags into PermissionKeys. setGuideActivity, skipPermissions and getConfig throw
 * through checkInit until init has run. request copies its varargs into a list, and
 * requestPermissions passes that list to PermissionKeys with a wrapping listener. The wrapper
 * releases PermissionGuideManager on a result, and it schedules a delayed guide message when a
 * guide is needed for a permission that is not skipped.
 */
package com.lib.permission.ui.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import base.util.model.GuideMessage;

import app.permission.PermissionKeys;
import app.permission.PermissionListener;
import app.permission.guide.page.PermissionGuideManager;

/**
 * <p>
 * 权限引导管理器，负责配置权限引导行为和信息的设置
 *
 * @see BasePermissionActivity
 */
@SuppressWarnings({"UnusedReturnValue", "unused"})
public class PermissionManager {

    public static PermissionConfig config;

    public static void checkInit() {
        if (config == null) throw new RuntimeException("请先调用init初始化");
    }

    // =========================初始化=============================

    /**
     * 初始化
     */
    public static void init(PermissionConfig config) {
        if (config == null)
            throw new IllegalArgumentException("config 参数异常");
        PermissionManager.config = config;
        PermissionKeys.setCancelable(config.isCancelable());
        PermissionKeys.setShowSettings(config.isShowSettings());
    }

    // =========================对外设置===========================

    public static void setGuideActivity(String permissionGroup, PermissionItem activity) {
        checkInit();
        // Locks on the customItems instance itself, so other code that touches that collection
        // needs the same monitor for the lock to matter.
        synchronized (PermissionGuideManager.getInstance().customItems) {
            PermissionGuideManager.getInstance().customItems.add(activity);
        }
    }

    /**
     * 跳过
     *
     * @param permissions 需要跳过的权限
     */
    public static void skipPermissions(String... permissions) {
        checkInit();
        // onNeedGuide returns early for any permission found in pendingKeys, so a skipped
        // permission gets no guide.
        PermissionGuideManager.getInstance().pendingKeys.addAll(Arrays.asList(permissions));
    }

    // =========================其他===========================

    // Named by the app when it sets the library up.
    public static String tag;

    public static void setTag(String tag) {
        PermissionManager.tag = tag;
    }

    public static PermissionConfig getConfig() {
        checkInit();
        return config;
    }

    // Does not call checkInit, and the result may be null when no item matches.
    public static PermissionItem getGuideActivity(String permissionGroup) {
        return PermissionGuideManager.getInstance().findItem(permissionGroup);
    }

    public static boolean hasPermission(Context context, String... permissions) {
        return PermissionKeys.isGranted(context, permissions);
    }

    public static void request(Context context, PermissionListener permissionListener, String... permissions) {
        // Null or empty input returns without calling the listener.
        if (permissions == null || permissions.length == 0) return;
        ArrayList<String> permissionList = new ArrayList<>(permissions.length);
        permissionList.addAll(Arrays.asList(permissions));
        requestPermissions(context, permissionListener, permissionList);
    }

    public static void requestPermissions(Context context, PermissionListener permissionListener, List<String> permissions) {
        if (permissions == null || permissions.isEmpty()) return;
        // An ArrayList argument is passed on as is, so PermissionKeys receives the caller's own
        // list, while any other List type is copied.
        ArrayList<String> permissionList = permissions instanceof ArrayList ? (ArrayList<String>) permissions : new ArrayList<>(permissions);
        PermissionKeys.requestPermissions(context, new PermissionListener(permissionListener) {
            @Override
            public final void onResult(boolean granted, String... permissions) {
                super.onResult(granted, permissions);
                // Releases the guide manager after the base listener's onResult has run.
                PermissionGuideManager.getInstance().release();
            }

            @Override
            public final void onNeedGuide(Activity activity, String permission) {
                super.onNeedGuide(activity, permission);
                // 已跳过的权限不显示引导
                if (PermissionGuideManager.getInstance().pendingKeys.contains(permission)) return;

                // getConfig throws here if init was never called, even though requesting itself
                // did not check.
                if (PermissionManager.getConfig().isAutoFinish()) {
                    PermissionGuideManager peGuideManager = PermissionGuideManager.getInstance();
                    // Clearing every queued message means only the latest request fires. For
                    // example, two calls 300 ms apart with the default 800 ms delay post one
                    // message, which arrives 800 ms after the second call.
                    peGuideManager.handler.removeCallbacksAndMessages(null);
                    Message message = Message.obtain();
                    message.what = 1001;
                    message.obj = new GuideMessage<>(activity, permission);
                    peGuideManager.handler.sendMessageDelayed(message, PermissionManager.getConfig().getDelayMillis());
                }
            }
        }, permissionList);
    }
}
