/*
 * Runs a runtime-permission request for a target object and reports the outcome either through
 * AttributionContext methods or through MediaType reflective calls that take an annotation class
 * as a marker. request() validates and records permissions, then either reports success at once
 * (below API 23, or when everything is already held), hands off to the target, or calls
 * dispatch(). dispatch() starts an in-package activity carrying a request id and the permissions,
 * or binds PermissionService and sends the request over IServerBinder; results come back through
 * resultCallback. Static fields share one binder, a reference count and a queue of requests made
 * while a bind is in progress across all instances. launchForVendor separately chooses a settings
 * screen by Build.MANUFACTURER, with launchDefault as the fallback.
 */
package app.util.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.hercules.prm.IResultCallback;
import org.hercules.prm.IServerBinder;
import org.hercules.prm.PermissionService;

import sdk.annotation.MonitoredMethod;
import sdk.annotation.ProfiledMethod;
import sdk.annotation.ProfiledMethodV2;
import sdk.annotation.TracedMethod;
import app.common.StringDecoder;
import androidx.core.content.ContextCompat;

public class CrashLogManager {
    public String[] permissions;//申请的权限
    /**
     * Receives the results: an AttributionContext has its methods called directly, while any other
     * object goes to MediaType.invoke along with requestCode and a marker annotation class.
     */
    public Object target;
    /**
     * When set, validate() rejects more than one permission, so request() can check permissions[0]
     * alone.
     */
    public boolean singleRequest = false;//标识单次请求
    /**
     * When true and not every permission is held, request() casts target to AttributionContext
     * without checking, so target must be one.
     */
    public boolean attributionMode = false;
    /**
     * Passed unchanged to every MediaType.invoke and invokeAsync call made for this request.
     */
    public int requestCode = 0;
    /**
     * Filled by collectGranted with each permission whose pingRunnable result is 0.
     */
    public HashMap<String, Boolean> grantedPermissions = new HashMap<>();//已授权
    public Context context;
    /**
     * Set fresh by each dispatch() from a clock and used as the key for the intent extras, the
     * binder callback and the pending queue.
     */
    public long requestId = 0;
    /**
     * Shared across instances: each registerCallback is preceded by an increment, and each result
     * delivered to resultCallback decrements it through unbindIfIdle; reaching 0 unbinds the
     * service.
     */
    public static AtomicInteger refCount = new AtomicInteger(0);
    /**
     * Null until onServiceConnected; cleared again on disconnect or when refCount drops to 0,
     * after which the next dispatch binds again.
     */
    public static IServerBinder serverBinder;
    /**
     * The connection last passed to bindService, kept so unbindIfIdle on any instance unbinds with
     * the same object that was bound.
     */
    public static ServiceConnection boundConnection;
    /**
     * Volatile flag that is true from bindService until onServiceConnected, so dispatches made in
     * between queue their request instead of binding a second time.
     */
    public static volatile boolean binding = false;
    /**
     * Requests queued while binding; drained and cleared by flushPending together with
     * pendingCallbacks.
     */
    public static ArrayList<FileType> pendingRequests = new ArrayList<>();
    /**
     * Callbacks for queued requests, keyed by the same id as the matching FileType entry.
     */
    public static HashMap<Long, IResultCallback> pendingCallbacks = new HashMap<>();
    /**
     * Binder callback invoked by the service; both methods end with unbindIfIdle so every
     * delivered result releases one refCount.
     */
    public IResultCallback resultCallback = new IResultCallback.Stub() {
        @Override
        public void accept(String[] permissions) throws RemoteException {
            try {
                // accept treats the whole array as passed; an AttributionContext is told only
                // while its getStatus() is 0.
                if (target instanceof AttributionContext) {
                    if (((AttributionContext) target).getStatus() == 0) {
                        ((AttributionContext) target).requestPermissions(permissions);
                    }
                } else {
                    MediaType.invoke(target, requestCode, ProfiledMethod.class, permissions);
                }
            } catch (Exception e) {
            }
            unbindIfIdle();
        }

        @Override
        public void deny(String[] permissions) throws RemoteException {
            // deny re-sorts each permission by its local pingRunnable result: 1 goes to the
            // granted list and anything else to denied, so one deny call can report both outcomes.
            ArrayList<String> grantedPermissions = new ArrayList<>();
            ArrayList<String> deniedPermissions = new ArrayList<>();
            // Holds the AttributionContext status read after onGranted; a nonzero value suppresses
            // onDenied. Example: for [a, b] where only a returns 1, onGranted([a]) runs, and
            // onDenied([b]) follows only if getStatus() is then 0.
            int s = 0;
            for (String permission : permissions) {
                if (MediaType.pingRunnable(context, permission) == 1) {
                    grantedPermissions.add(permission);
                } else {
                    deniedPermissions.add(permission);
                }
            }
            if (grantedPermissions.size() != 0) {
                if (target instanceof AttributionContext) {
                    ((AttributionContext) target).onGranted(grantedPermissions.toArray(new String[grantedPermissions.size()]));
                    s = ((AttributionContext) target).getStatus();
                } else {
                    MediaType.invoke(target, requestCode, ProfiledMethodV2.class, grantedPermissions.toArray(new String[grantedPermissions.size()]));
                }
            }
            if (deniedPermissions.size() != 0) {
                if (target instanceof AttributionContext) {
                    if (s == 0) {
                        ((AttributionContext) target).onDenied(deniedPermissions.toArray(new String[deniedPermissions.size()]));
                    }
                } else {
                    MediaType.invoke(target, requestCode, MonitoredMethod.class, deniedPermissions.toArray(new String[deniedPermissions.size()]));
                }
            }
            unbindIfIdle();
        }
    };

    /**
     * 等待服务连接后再发送的请求
     */
    public class FileType {
        /**
         * Key shared with pendingCallbacks so flushPending can pair each request with its
         * callback.
         */
        public long id;
        public String[] permissions;

        public FileType(long id, String[] permissions) {
            this.id = id;
            this.permissions = permissions;
        }
    }

    /**
     * The context serves the permission checks, the activity start, and (through its application
     * context) the service binding.
     */
    public CrashLogManager(Context context) {
        this.context = context;
    }

    /**
     * On connect the binder is stored, the binding flag is cleared and this instance's callback is
     * registered; its permissions already went in the bind intent extras, so only queued requests
     * are sent in full by flushPending.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            serverBinder = IServerBinder.Stub.asInterface(service);
            try {
                binding = false;
                refCount.incrementAndGet();
                serverBinder.registerCallback(requestId, resultCallback);
                flushPending();
            } catch (RemoteException e) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serverBinder = null;
        }
    };

    /**
     * Builder-style setter that returns this, so
     * create(ctx).setTarget(t).setPermissions(p).request() chains; setPermissions must come before
     * request() or validate throws.
     */
    public CrashLogManager setTarget(Object target) {
        this.target = target;
        return this;
    }

    public CrashLogManager setPermissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public static CrashLogManager create(Context context) {
        return new CrashLogManager(context);
    }

    /**
     * Runs in a fixed order: validate, collectGranted, then exactly one of the reporting branches
     * below.
     */
    public void request() {
        validate();
        collectGranted();
        // Below API 23 runtime permissions are granted at install time, so success is reported
        // without any check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                if (target instanceof AttributionContext) {
                    ((AttributionContext) target).requestPermissions(permissions);
                } else {
                    MediaType.invoke(target, requestCode, ProfiledMethod.class, permissions);
                }
            } catch (Exception e) {

            }
            return;
        }
        // allGranted treats null as all held, but validate has already rejected a null array.
        if (allGranted(permissions)) {
            try {
                if (target instanceof AttributionContext) {
                    ((AttributionContext) target).requestPermissions(permissions);
                } else {
                    MediaType.invoke(target, requestCode, ProfiledMethod.class, permissions);
                }
            } catch (Exception e) {
            }
        } else if (attributionMode) {
            ((AttributionContext) target).requestWithCallback(new ChildSectionAdapter() {
            });
        } else if (singleRequest && MediaType.pingRunnable(context, permissions[0]) == 0) {
            if (target instanceof AttributionContext) {
                ((AttributionContext) target).requestWithPrompt(new ChildSectionAdapter() {
                });
            } else {
                MediaType.invokeAsync(target, requestCode, TracedMethod.class, new ChildSectionAdapter() {
                });
            }
        } else {
            dispatch();
        }
    }

    public final void dispatch() {
        // elapsedRealtimeNanos exists from API 17; this branch uses it on API 18 and later, and
        // wall-clock milliseconds otherwise.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            requestId = SystemClock.elapsedRealtimeNanos();
        } else {
            requestId = System.currentTimeMillis();
        }
        // In its own package the target is stored in TaskScheduler.subList under the id, and the
        // id and permissions travel as extras; FLAG_ACTIVITY_NEW_TASK is required because context
        // need not be an Activity.
        if (isOwnPackage()) {
            TaskScheduler.subList().add(requestId, target);
            Intent intent = new Intent();
            intent.setClass(context, PermissionActivityProvider.activityClass());
            intent.setPackage(context.getPackageName());
            intent.putExtra(TaskScheduler.KEY_TIME, requestId);
            intent.putExtra(TaskScheduler.KEY_PERMISSIONS, permissions);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            if (serverBinder == null) {
                // While a bind is in flight the callback and request are queued, and
                // onServiceConnected sends them through flushPending.
                if (binding) {
                    pendingCallbacks.put(requestId, resultCallback);
                    addPending(requestId, permissions);
                    return;
                }
                // Set before bindService so that any dispatch arriving before the connection
                // queues instead of binding again.
                binding = true;
                Intent intent = new Intent();
                intent.setClass(context, PermissionService.class);
                Bundle extras = new Bundle();
                extras.putLong(TaskScheduler.KEY_TIME, requestId);
                extras.putStringArray(TaskScheduler.KEY_PERMISSIONS, permissions);
                intent.putExtras(extras);
                boundConnection = serviceConnection;
                // Binding through the application context keeps the connection independent of the
                // caller's own context.
                context.getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            } else {
                try {
                    // With a live binder the count is raised first, then the callback is
                    // registered and the request sent under the same id.
                    refCount.incrementAndGet();
                    serverBinder.registerCallback(requestId, resultCallback);
                    serverBinder.requestpermission(requestId, permissions);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * True when the context's package name equals MediaType.currentPackage().
     */
    public final boolean isOwnPackage() {
        if (context.getPackageName().equals(MediaType.currentPackage())) {
            return true;
        }
        return false;
    }

    /**
     * A null or empty array adds nothing; existing entries are never removed.
     */
    public final void collectGranted() {
        if (permissions != null && permissions.length > 0) {
            for (String permission : permissions) {
                if (MediaType.pingRunnable(context, permission) == 0) {
                    grantedPermissions.put(permission, true);
                }
            }
        }
    }

    /**
     * Stops at the first PERMISSION_DENIED; an empty array returns true.
     */
    public final boolean allGranted(String[] permissions) {
        if (permissions == null) return true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Throws for a null array, or for more than one permission when singleRequest is set; the
     * messages come from StringDecoder.
     */
    public final void validate() {
        if (this.permissions == null)
            throw new IllegalArgumentException(StringDecoder.decode(""));
        if (this.singleRequest) {
            if (this.permissions.length > 1)
                throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    /**
     * request is varargs; the launchers use it as a request code only when exactly one value is
     * given and context is an Activity.
     */
    public void launchForVendor(Context context, int... request) {
        String brand = Build.MANUFACTURER;
        String packageName = context.getApplicationInfo().packageName;
        // 先比较哈希值，再与解码后的厂商名比较
        int vendor;
        // A hash match whose equals check fails still yields -1, which reaches launchDefault just
        // as an unknown brand does.
        switch (brand.hashCode()) {
            case -1678088054:
                vendor = brand.equals(StringDecoder.decode("")) ? 3 : -1;
                break;
            case -1675632421:
                vendor = brand.equals(StringDecoder.decode("")) ? 5 : -1;
                break;
            case 2427:
                vendor = brand.equals(StringDecoder.decode("")) ? 8 : -1;
                break;
            case 2432928:
                vendor = brand.equals(StringDecoder.decode("")) ? 2 : -1;
                break;
            case 2582855:
                vendor = brand.equals(StringDecoder.decode("")) ? 7 : -1;
                break;
            case 3620012:
                vendor = brand.equals(StringDecoder.decode("")) ? 1 : -1;
                break;
            case 74224812:
                vendor = brand.equals(StringDecoder.decode("")) ? 4 : -1;
                break;
            case 1864941562:
                vendor = brand.equals(StringDecoder.decode("")) ? 6 : -1;
                break;
            case 2141820391:
                vendor = brand.equals(StringDecoder.decode("")) ? 0 : -1;
                break;
            default:
                vendor = -1;
                break;
        }
        // Ids 1, 2, 3 and 6 all end in launchDefault; 6 writes a debug log first.
        switch (vendor) {
            case 0:
                startWithFlags(context, request, packageName);
                break;
            case 1:
                openDefault(context, request);
                break;
            case 2:
                openDefaultLegacy(context, request);
                break;
            case 3:
                openDefaultAlt(context, request);
                break;
            case 4:
                startCategory(context, request, packageName);
                break;
            case 5:
                launchByCommandOutput(context, request, packageName);
                break;
            case 6:
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                fallback(context, request);
                break;
            case 7:
                startComponent(context, request, packageName);
                break;
            case 8:
                startComponentAlt(context, request, packageName);
                break;
            default:
                launchDefault(context, request);
                break;
        }
    }

    /**
     * 默认方式，未匹配到厂商时使用
     */
    public final void launchDefault(Context context, int... request) {
        // Builds a settings intent whose data is a URI made from the app package name.
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null));
        if (context instanceof Activity) {
            // Default request code. Example: launchForVendor(act) uses 152, launchForVendor(act,
            // 7) uses 7, and launchForVendor(act, 1, 2) uses 152 again.
            int key = 152;
            if (request.length == 1) {
                key = request[0];
            }
            ((Activity) context).startActivityForResult(intent, key);
        } else {
            // A non-Activity context cannot start an activity for a result, so it starts one in a
            // new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Uses the package name as the intent action and sets an explicit component; any exception
     * falls back to launchDefault.
     */
    public final void startComponent(Context context, int[] request, String packageName) {
        try {
            Intent intent = new Intent(packageName);
            ComponentName comp = new ComponentName(StringDecoder.decode(""), StringDecoder.decode(""));
            intent.setComponent(comp);
            if (isActivity(context) && request.length == 1) {
                ((Activity) context).startActivityForResult(intent, request[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            launchDefault(context, request);
        }
    }

    /**
     * Only ActivityNotFoundException falls back here; any other exception propagates to the
     * caller.
     */
    public final void startCategory(Context context, int[] request, String packageName) {
        try {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.addCategory(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), packageName);
            if (isActivity(context) && request.length == 1) {
                ((Activity) context).startActivityForResult(intent, request[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            launchDefault(context, request);
        }
    }

    /**
     * Same as startComponent except that FLAG_ACTIVITY_NEW_TASK is added when no result is
     * requested.
     */
    public final void startWithFlags(Context context, int[] request, String packageName) {
        try {
            Intent intent = new Intent(packageName);
            ComponentName comp = new ComponentName(StringDecoder.decode(""), StringDecoder.decode(""));
            intent.setComponent(comp);
            if (isActivity(context) && request.length == 1) {
                ((Activity) context).startActivityForResult(intent, request[0]);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            launchDefault(context, request);
        }
    }

    /**
     * 交由默认方式处理
     */
    public final void openDefault(Context context, int[] request) {
        launchDefault(context, request);
    }

    /**
     * Delegates unchanged, like openDefault, openDefaultLegacy and fallback.
     */
    public final void openDefaultAlt(Context context, int[] request) {
        launchDefault(context, request);
    }

    public final void openDefaultLegacy(Context context, int[] request) {
        launchDefault(context, request);
    }

    public final void fallback(Context context, int[] request) {
        launchDefault(context, request);
    }

    /**
     * 按命令输出选择要打开的页面
     */
    public final void launchByCommandOutput(Context context, int[] request, String packageName) {
        // The first line of command output is compared against two groups of decoded strings; a
        // null result or no match goes to launchDefault, since equals(null) is false.
        String rom = readCommandOutput();
        Intent intent = new Intent();
        if (StringDecoder.decode("").equals(rom) || StringDecoder.decode("").equals(rom)) {
            intent.setAction(StringDecoder.decode(""));
            intent.setClassName(StringDecoder.decode(""), StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), packageName);
        } else if (StringDecoder.decode("").equals(rom) || StringDecoder.decode("").equals(rom) || StringDecoder.decode("").equals(rom)) {
            intent.setAction(StringDecoder.decode(""));
            intent.setClassName(StringDecoder.decode(""), StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), packageName);
        } else {
            launchDefault(context, request);
            return;
        }
        try {
            // The toast uses this instance's context, not the parameter, and is shown before the
            // start; if the start throws, launchDefault runs.
            Toast.makeText(this.context, this.context.getString(FileItem.INSTANCE), Toast.LENGTH_SHORT).show();
            if (isActivity(context) && request.length == 1) {
                ((Activity) context).startActivityForResult(intent, request[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            launchDefault(context, request);
        }
    }

    /**
     * Like startComponent, but the fallback to launchDefault logs nothing.
     */
    public final void startComponentAlt(Context context, int[] request, String packageName) {
        try {
            Intent intent = new Intent(packageName);
            ComponentName comp = new ComponentName(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            intent.setComponent(comp);
            if (isActivity(context) && request.length == 1) {
                ((Activity) context).startActivityForResult(intent, request[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            launchDefault(context, request);
        }
    }

    /**
     * 执行命令并返回输出的第一行
     */
    public final String readCommandOutput() {
        String columns;
        Process process = null;
        BufferedReader reader = null;
        try {
            String command = StringDecoder.decode("");
            // Only the first line of output is read; the result is null on IOException or when the
            // output is empty, because readLine returns null at end of stream.
            process = Runtime.getRuntime().exec(StringDecoder.decode("") + command);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            columns = reader.readLine();
            reader.close();
            return columns;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing again in finally covers the exception path; a second close of a
            // BufferedReader is harmless.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public final boolean isActivity(Context context) {
        return context instanceof Activity;
    }

    /**
     * Called once per delivered result; the last one unbinds with the shared boundConnection and
     * clears serverBinder, so the next dispatch binds afresh.
     */
    public final void unbindIfIdle() {
        if (refCount.decrementAndGet() == 0) {
            context.getApplicationContext().unbindService(boundConnection);
            serverBinder = null;
        }
    }

    public final void addPending(long id, String[] permissions) {
        pendingRequests.add(new FileType(id, permissions));
    }

    /**
     * Called from onServiceConnected: each queued request raises refCount, registers its stored
     * callback and is sent; a RemoteException is logged and the loop goes on, then both queues are
     * cleared.
     */
    public final void flushPending() {
        for (FileType task : pendingRequests) {
            try {
                refCount.incrementAndGet();
                serverBinder.registerCallback(task.id, pendingCallbacks.get(task.id));
                serverBinder.requestpermission(task.id, task.permissions);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        pendingCallbacks.clear();
        pendingRequests.clear();
    }
}
