package app.permission.guide.page;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.tbu.lib.permission.ui.internal.view.GuideView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import base.util.model.GuideMessage;

import app.core.SdkFacade;
import com.lib.permission.ui.internal.BasePermissionActivity;
import app.permission.JumpStrategy;
import app.permission.guide.core.PendingIntentHelper;
import app.permission.PermissionKeys;
import app.permission.PermissionLogger;
import app.permission.PrefsHelper;
import app.permission.RomDetector;
import com.lib.permission.ui.internal.DrawableRes;
import com.lib.permission.ui.internal.PermissionItem;
import com.lib.permission.ui.internal.PermissionManager;
import com.lib.permission.ui.internal.ViewIds;

/**
 * Singleton that shows a permission guide either as an overlay window or by launching a guide
 * activity, and retries through a PendingIntent when the guide does not appear.
 */
public final class PermissionGuideManager {

    /**
     * Created lazily by show() and dropped by release(); one window is reused for every key.
     */
    public GuideWindowController guideWindow;

    /**
     * Read by the handler to decide whether the guide came up; nothing in this class sets it.
     */
    public boolean visible;

    /**
     * 3 days in milliseconds (259,200,000). Counts from the "last_pending_start" pref.
     */
    public static final long RETRY_WINDOW = TimeUnit.DAYS.toMillis(3);

    public CloseReceiver closeReceiver;

    /**
     * Looked up by name, first match wins, after customItems. Read and write variants of a group
     * share one page class.
     */
    public final PermissionItem[] defaultItems = new PermissionItem[]{
            new PhoneStatePermission(Manifest.permission.READ_PHONE_STATE),
            new StoragePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            new StoragePermission(Manifest.permission.READ_EXTERNAL_STORAGE),
            new LocationPermission(Manifest.permission.ACCESS_FINE_LOCATION),
            new LocationPermission(Manifest.permission.ACCESS_COARSE_LOCATION),
            new CalendarPermission(Manifest.permission.READ_CALENDAR),
            new CalendarPermission(Manifest.permission.WRITE_CALENDAR),
            new SimpleGuidePage(Manifest.permission.CAMERA),
            new ContactsPermission(Manifest.permission.READ_CONTACTS),
            new ContactsPermission(Manifest.permission.WRITE_CONTACTS),
            new MicrophonePermission(Manifest.permission.RECORD_AUDIO),
            new PhonePermission(Manifest.permission.CALL_PHONE),
            new CallLogPermission(Manifest.permission.READ_CALL_LOG),
            new CallLogPermission(Manifest.permission.WRITE_CALL_LOG),
            new SmsPermission(Manifest.permission.SEND_SMS),
            new SmsPermission(Manifest.permission.RECEIVE_SMS),
            new SmsPermission(Manifest.permission.READ_SMS),
            new FloatWindowPermission(PermissionKeys.BACKGROUND_LOCATION),
            new ToggleSettingPermission(PermissionKeys.OVERLAY_PERMISSION),
            new NotificationListenerPermission("enabled_notification_listeners"),
            new NotificationDisplayPermission("notification_display"),
            new WriteSettingsPermission(Manifest.permission.WRITE_SETTINGS),
            new UsageStatsPermission("android:get_usage_stats"),
            new OverlayWindowPermission(),
            new AccessibilityServicePermission("accessibility_service"),
            new PrivateFilePermission("permission_private_file")};

    public Handler handler;

    /**
     * Guarded by its own monitor in findItem; callers adding items should lock it too.
     */
    public final List<PermissionItem> customItems = new ArrayList<>();

    private static final class GuideHandler extends Handler {

        private final PermissionGuideManager manager;

        GuideHandler(PermissionGuideManager manager) {
            this.manager = manager;
        }

        /**
         * Message codes: 1001 shows or launches the guide for a key, 1002 checks 500 ms later
         * whether it is visible, and 1003 checks again after a PendingIntent reopen.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Clears everything queued, so only the newest message counts. A fresh 1001 cancels a
            // pending 1002 or 1003 check.
            this.removeCallbacksAndMessages(null);
            Context context;
            String key;
            // Any obj that is not a FileItem, or whose fields have the wrong type, drops the
            // message without a trace.
            try {
                context = (Context) ((GuideMessage) msg.obj).context;
                key = (String) ((GuideMessage) msg.obj).key;
            } catch (Exception ignored) {
                return;
            }

            if (context == null || TextUtils.isEmpty(key)) {
                return;
            }
            // Both prefs default to 0, so a first run always takes the direct-launch path.
            long lastPendingStart = PrefsHelper.getLongPref(context, "last_pending_start", 0L);
            int number = PrefsHelper.getIntPref(context, "guide_start_number", 0);
            switch (msg.what) {
                case 1001:
                    // The overlay path needs Lollipop or later, the overlay permission granted,
                    // and neither ROM check true. Otherwise a guide activity is launched.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && PermissionKeys.isGranted(context, PermissionKeys.OVERLAY_PERMISSION)
                            && (!RomDetector.isMiui() && !RomDetector.isVivo())) {
                        if ("enabled_notification_listeners".equals(key)) {
                            PermissionLogger.log("show_permission_guide");
                        }
                        PermissionGuideManager.show(this.manager, key);
                    } else {
                        JumpStrategy activity = PermissionKeys.getRule(key);
                        // An activity that exists but is unavailable is reported and skipped, with
                        // no launch and no retry.
                        if (activity != null && !activity.isJumped()) {
                            PermissionLogger.logDetailed("guide_page_start_error", Build.BRAND + "_" + Build.MODEL,
                                    Build.VERSION.RELEASE, key);
                            return;
                        }
                        // After 3 failed starts inside the window, skip the direct launch and go
                        // straight to the PendingIntent. For example, with 3 failures and the last
                        // window start 1 day ago, the guide reopens through the PendingIntent. At
                        // 4 days it launches directly again.
                        if (number >= 3
                                && System.currentTimeMillis() - lastPendingStart <= RETRY_WINDOW) {
                            this.scheduleReopen(context, key);
                            return;
                        }
                        // Queued before the launch so visibility is checked 500 ms later.
                        Message message = Message.obtain();
                        message.what = 1002;
                        message.obj = msg.obj;
                        this.sendMessageDelayed(message, 500);
                        BasePermissionActivity.launch(PermissionManager.getConfig().getActivityClass(key), context, key);
                    }
                    break;
                case 1002:
                    if (!PermissionGuideManager.isVisible(this.manager)) {
                        this.scheduleReopen(context, key);
                        // The counter stops at 3, the threshold used for case 1001.
                        if (number < 3) {
                            PrefsHelper.setIntPref(context, "guide_start_number", number + 1);
                        }
                        // Restarts the 3-day window only once the previous one has run out, so
                        // repeated failures do not keep extending it.
                        if (System.currentTimeMillis() - lastPendingStart > RETRY_WINDOW) {
                            PrefsHelper.setLongPref(context, "last_pending_start",
                                    System.currentTimeMillis());
                        }
                    }
                    break;
                case 1003:
                    // Reached only through scheduleReopen. If the guide is still hidden, the error
                    // is reported with the device and OS version.
                    if (!PermissionGuideManager.isVisible(this.manager)) {
                        PermissionLogger.log("pending_intent_reopen_error",
                                Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
                        return;
                    }
                    break;
            }
        }

        /**
         * Hands the guide intent to PendingIntentHelper, then queues a 1003 check 500 ms later on
         * this handler.
         */
        private void scheduleReopen(Context context, String key) {
            Intent intent = BasePermissionActivity.createIntent(PermissionManager.getConfig().getActivityClass(key), context, key);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction("inner_action");
            // Fixed request code plus FLAG_UPDATE_CURRENT means a matching earlier PendingIntent
            // has its extras replaced rather than a second one being made.
            PendingIntentHelper.setPendingIntent(context, PendingIntent.getActivity(context, 10102, intent, PendingIntent.FLAG_UPDATE_CURRENT));
            sendMessageDelayed(obtainMessage(1003, new GuideMessage<>(context, key)), 500);
        }
    }

    public Set<String> pendingKeys = new HashSet<>();

    /**
     * Handler() binds to the calling thread's Looper, so the first getInstance() call must come
     * from a thread that has one.
     */
    private PermissionGuideManager() {
        this.handler = new GuideHandler(this);
    }

    public static PermissionGuideManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Custom items shadow defaults with the same name. Returns null when neither list has the key.
     */
    public final PermissionItem findItem(String key) {
        synchronized (this.customItems) {
            for (final PermissionItem page : this.customItems) {
                if (page.getName().equals(key)) {
                    return page;
                }
            }
        }
        for (final PermissionItem page : this.defaultItems) {
            if (page.getName().equals(key)) {
                return page;
            }
        }
        return null;
    }

    public static boolean isVisible(PermissionGuideManager manager) {
        return manager.visible;
    }

    /**
     * A missing key is reported and returns before the receiver is registered or any view is
     * touched.
     */
    public static void show(PermissionGuideManager manager, String key) {
        final PermissionItem page = PermissionGuideManager.getInstance().findItem(key);
        if (page == null) {
            PermissionLogger.log("guide_rule_empty", key);
            return;
        }
        GuideWindowController tipViewWindow = manager.guideWindow;
        if (tipViewWindow == null) {
            manager.guideWindow = (tipViewWindow = new GuideWindowController());
        }
        // Registered once per manager and cleared only in release(). It also fires when system
        // dialogs are closed.
        if (manager.closeReceiver == null) {
            manager.closeReceiver = new CloseReceiver();
            IntentFilter closeFilter = new IntentFilter("check_permission_close");
            closeFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            SdkFacade.getContext().registerReceiver(manager.closeReceiver, closeFilter);
        }
        tipViewWindow.permissionItem = PermissionGuideManager.getInstance().findItem(key);
        if (tipViewWindow.permissionItem == null) {
            PermissionLogger.log("guide_rule_empty", key);
            return;
        }
        // The root view is inflated once. Later calls reset the GuideView and reuse it.
        if (tipViewWindow.rootView == null) {
            tipViewWindow.rootView = LayoutInflater.from(SdkFacade.getContext()).inflate(ViewIds.TitleView, null);
            tipViewWindow.guideView = (GuideView) tipViewWindow.rootView.findViewById(DrawableRes.PageImage);
            tipViewWindow.rootView.findViewById(DrawableRes.CloseIcon).setOnClickListener(tipViewWindow);
            tipViewWindow.rootView.getViewTreeObserver().addOnGlobalLayoutListener(tipViewWindow);
        } else {
            ((GuideView)tipViewWindow.rootView.findViewById(DrawableRes.PageImage)).reset();
            // An attached window is forced back to full width and wrap-content height, and only
            // updated when its size differs.
            if (tipViewWindow.rootView.getParent() != null) {
                final Message message = Message.obtain();
                message.what = 1001;
                message.obj = tipViewWindow.guideView;
                if (tipViewWindow.showParams.width != WindowManager.LayoutParams.MATCH_PARENT || tipViewWindow.showParams.height != WindowManager.LayoutParams.WRAP_CONTENT) {
                    tipViewWindow.showParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    tipViewWindow.showParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    try {
                        tipViewWindow.windowManager.updateViewLayout(tipViewWindow.rootView, tipViewWindow.showParams);
                    } catch (Exception ignored) {
                        PermissionLogger.log("guide_window_error", "update-initAddView");
                    }
                }
                tipViewWindow.handler.sendMessage(message);
            }
        }
        ((GuideView) tipViewWindow.rootView.findViewById(DrawableRes.PageImage)).setPermissionItem(tipViewWindow.permissionItem);
        // Added only if not already attached; a failed add is reported, not thrown.
        if (tipViewWindow.rootView.getParent() == null) {
            try {
                tipViewWindow.windowManager.addView(tipViewWindow.rootView, tipViewWindow.showParams);
            } catch (Exception ignored) {
                PermissionLogger.log("guide_window_error", "add-initAddView");
            }
        }
        // Shrinks an attached content window to 0x0 and makes the guide view transparent, which
        // hides it without removing it.
        if (tipViewWindow.guideContentView != null && tipViewWindow.guideContentView.getParent() != null) {
            tipViewWindow.closeParams.width = 0;
            tipViewWindow.closeParams.height = 0;
            tipViewWindow.guideView.setAlpha(0);

            try {
                tipViewWindow.windowManager.updateViewLayout(tipViewWindow.guideContentView, tipViewWindow.closeParams);
            } catch (Exception e) {
                PermissionLogger.log("guide_window_error", "update-initAddView");
            }
        }
    }

    /**
     * Can be called twice: the receiver and window are null-checked. The close broadcast is sent
     * on every call.
     */
    public final void release() {
        this.handler.removeCallbacksAndMessages(null);
        if (this.closeReceiver != null) {
            SdkFacade.getContext().unregisterReceiver(this.closeReceiver);
            this.closeReceiver = null;
        }
        if (this.guideWindow != null) {
            this.guideWindow.release();
            this.guideWindow = null;
        }
        SdkFacade.getContext().sendBroadcast(new Intent("close_permission_guide"));
    }

    /**
     * Holder idiom: class initialisation creates exactly one instance on first use.
     */
    private static final class InstanceHolder {
        private static final PermissionGuideManager INSTANCE = new PermissionGuideManager();

        public static PermissionGuideManager getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }
}
