/*
 * Installs a process-wide uncaught exception handler that records each crash, lets the
 * environment's reporter handlers vote on the outcome, and sends a CrashInfo to an upload activity
 * or a recovery service. install works only on the main thread and only while the installed flag
 * is clear. start saves the previous default handler so stop can restore it and handleCrash can
 * forward to it. A crash runs uncaughtException, then handleCrash, then dispatchHandlers and, for
 * a non-rapid crash, launchReporter and writeCrashFile; the returned Result decides whether the
 * process is killed at once, after three seconds, or not at all. start also posts main-thread
 * setup that runs a reflective report in the background and cleans cache folders thirty seconds
 * later.
 */
package app.crash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.common.StringDecoder;
import app.crash.dialog.CrashInfo;
import crash.handler.UncaughtHandlers;
import app.internal.IoUtils;
import app.module.ModuleEnvironment;
import app.resources.base.BaseCrashHandler;
import app.resources.base.CrashReporter;

import bolts.Continuation;
import bolts.Task;
import org.crashrecovery.service.CrashRecoveryService;
import org.crashrecovery.service.CrashUploadActivity;

/**
 * The reporters list is read once from the environment in the constructor, and every dispatch,
 * notify and cleanup loop walks that same list.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Set only by install; handleThrowable, wrapDefaultHandler and the background report
     * dereference it, so they assume install has already run.
     */
    public static CrashHandler instance;
    public final Context context;
    public ModuleEnvironment moduleEnv;
    public List<BaseCrashHandler> reporters;
    /**
     * Captured in start before this handler replaces it; stop puts it back and handleCrash
     * forwards repeat crashes to it.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    public CrashScheduler scheduler;
    /**
     * Counts crashes that no handler voted to continue; the first rapid or null-throwable one
     * exits, later ones are forwarded instead.
     */
    public int crashCount = 0;

    public CrashHandler(Context ctx, ModuleEnvironment env) {
        this.context = ctx;
        this.moduleEnv = env;
        this.reporters = env.getReporters();
    }

    public static void ignore(Throwable t) {
    }

    public static Context getContext(CrashHandler handler) {
        return handler.context;
    }

    /**
     * A call from any other thread returns silently, and the flag stops a second instance from
     * replacing the first until stop clears it.
     */
    public static void install(ModuleEnvironment env) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            return;
        }
        if (installed) {
            return;
        }
        installed = true;
        instance = new CrashHandler(env.getAppContext(), env);
        instance.start();
    }

    public static CrashScheduler getScheduler(CrashHandler h) {
        return h.scheduler;
    }

    public static void reportCrash(CrashHandler h, ResourceCache cache, IoUtils.ReportType type) {
        h.launchReporter(cache, type);
    }


    /**
     * Installation is skipped when the environment's description equals the key isMatching
     * compares against.
     */
    public static void maybeInstall(ModuleEnvironment env) {
        if (isMatching(env.getDescription())) {
            return;
        }
        install(env);
    }
    /**
     * Written by the posted setup in start from the PrefStore.pushValue result and read thirty
     * seconds later to decide whether expired files are also deleted.
     */
    public static boolean shouldUpload = false;



    public static void runReport(CrashHandler h) {
        h.reflectReport();
    }

    /**
     * A null key falls back to the default key from IoUtils; an empty key never matches.
     */
    public static boolean isMatching(String key) {
        if (key == null)
            key = IoUtils.getDefaultKey();
        return !TextUtils.isEmpty(key) && StringDecoder.decode("").equals(key);
    }
    public static boolean installed;

    /** Gives the handler that was in place before back to the process. */
    public static void stop() {
        // Restores only when the current default differs; the flag is cleared even when no
        // instance exists, so a later install builds a fresh one.
        if (instance != null && Thread.getDefaultUncaughtExceptionHandler() != instance.defaultHandler) {
            Thread.setDefaultUncaughtExceptionHandler(instance.defaultHandler);
        }
        installed = false;
    }

    /**
     * Both start values are in seconds and stay -1 until start runs.
     */
    public static long startUptime = -1;
    public static long startWall = -1;

    public static ModuleEnvironment getModuleEnv(CrashHandler h) {
        return h.moduleEnv;
    }

    public static void putReportExtra(Intent intent, IoUtils.ReportType type, ResourceCache cache, ModuleEnvironment env) {
        CrashInfo buildCrashInfo = buildCrashInfo(type, cache, env);
        intent.putExtra(StringDecoder.decode(""), buildCrashInfo);
        // Marshal the intent into a parcel
        Parcel obtain = Parcel.obtain();
        intent.writeToParcel(obtain, 0);
        obtain.dataSize();
    }

    /**
     * Wraps whatever handler is the current default, which may be this one or one installed later,
     * using the module environment. With no default it logs and returns; with no instance or
     * environment it returns when isMatching(null) holds and otherwise throws an AssertionError.
     * Both naming branches only choose a log message, and the wrap happens either way.
     */
    public static void wrapDefaultHandler() {
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (currentHandler == null) {
            android.util.Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        if (instance == null || instance.moduleEnv == null) {
            android.util.Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
            if (isMatching(null)) {
                return;
            }
            throw new AssertionError(StringDecoder.decode(""));
        }
        String handlerName = currentHandler.getClass().getName();
        if (handlerName.contains(StringDecoder.decode(""))) {
            android.util.Log.w(StringDecoder.decode(""), StringDecoder.decode("") + handlerName);
        } else {
            android.util.Log.w(StringDecoder.decode(""), StringDecoder.decode("") + handlerName);
        }
        Thread.setDefaultUncaughtExceptionHandler(UncaughtHandlers.wrapForEnvironment(currentHandler, instance.moduleEnv));
    }

    public final void start() {
        startWall = System.currentTimeMillis() / 1000;
        startUptime = SystemClock.uptimeMillis() / 1000;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // When wrapping is enabled, the validator wrapper, not this object, becomes the default
        // handler.
        Thread.setDefaultUncaughtExceptionHandler( moduleEnv.isWrapEnabled() ? UncaughtHandlers.wrapWithValidator(this, moduleEnv.getWrapper()) : this);
        scheduler = new CrashScheduler(context, moduleEnv);
        // install runs on the main thread, so this posted work runs only after the current
        // message, once installation has finished.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int count = getModuleEnv(CrashHandler.this).getCount();
                boolean isDue = PrefStore.pushValue(CrashHandler.getContext(CrashHandler.this), getModuleEnv(CrashHandler.this).getKey(), count);
                shouldUpload = isDue;
                // When pushValue reports the value is not due, the scheduler is delayed by 5000
                // ms; otherwise the expiry time is set to now.
                if (!isDue) {
                    CrashHandler.getScheduler(CrashHandler.this).delay(5000);
                } else {
                    PrefStore.setExpiryTime(CrashHandler.getContext(CrashHandler.this), System.currentTimeMillis());
                }
                Task.callInBackground(new Callable<Void>() {
                    @Override 
                    public Void call() {
                        // Uses the static instance, which is this object when start was reached
                        // through install.
                        runReport(instance);
                        return null;
                    }
                });
                // After thirty seconds stale files are always removed and expired files only when
                // shouldUpload is set; any error is swallowed so cleanup never crashes the app.
                Task.delay(TimeUnit.SECONDS.toMillis(30L)).continueWith(new Continuation<Void, Void>() {
                    @Override 
                    public Void then(Task<Void> task) {
                        try {
                            CacheDirs.cleanStaleFiles(CrashHandler.getContext(CrashHandler.this));
                            if (shouldUpload) {
                                CacheDirs.cleanExpiredFiles(CrashHandler.getContext(CrashHandler.this));
                            }
                        } catch (Throwable th) {
                        }
                        return null;
                    }
                });
            }
        });
    }

    /**
     * The rapid counter rises by one for each rapid crash and resets to 0 otherwise, e.g. rapid,
     * rapid, normal, rapid stores 1, 2, 0, 1. Events are sent only while the counter is at most
     * 10, so the eleventh consecutive rapid crash and later ones send nothing.
     */
    public void recordCrash(long timeSinceLast, boolean isRapid) {
        String key = IoUtils.getDefaultKey();
        String rapidKey = StringDecoder.decode("") + key;
        int rapidCount = PrefStore.getInt(context, rapidKey, 0);
        int newCount = isRapid ? rapidCount + 1 : 0;
        PrefStore.putInt(context, rapidKey, newCount);
        if (newCount <= 10) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(""), key);
                bundle.putLong(StringDecoder.decode(""), timeSinceLast);
                BundleEvents.sendEvent(67301749, bundle);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Each reporter's onCrash runs in its own try, so one failing reporter does not stop the
     * others from seeing the same cache.
     */
    public ResourceCache notifyHandlers(Thread thread, Throwable t) {
        ResourceCache cache = FileType.handler(context, t);
        for (BaseCrashHandler handler : reporters) {
            try {
                handler.onCrash(cache, thread, t);
            } catch (Throwable th) {
            }
        }
        return cache;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable t) {
        android.util.Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        if (thread != null) {
            android.util.Log.e(StringDecoder.decode(""), StringDecoder.decode("") + thread.getId(), t);
        } else {
            android.util.Log.e(StringDecoder.decode(""), StringDecoder.decode(""), t);
        }
        // EXIT is the fallback, so if handleCrash throws, the process is killed immediately after
        // the failure event.
        BaseCrashHandler.Result result = BaseCrashHandler.Result.EXIT;
        try {
            result = handleCrash(thread, t);
        } catch (Throwable th) {
            if (this.moduleEnv.isReportEnabled()) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    bundle.putString(StringDecoder.decode(""), app.internal.IoUtils.getDefaultKey());
                    bundle.putString(StringDecoder.decode(""), th.getClass().getName());
                    BundleEvents.sendEvent(67247477, bundle);
                } catch (Throwable ignored) {
                }
            }
        }
        android.util.Log.e(StringDecoder.decode(""), StringDecoder.decode(""));

        // EXIT kills now, EXIT_DELAYED waits three seconds so the started activity or service can
        // begin, and CONTINUE returns without killing.
        switch (result) {
            case EXIT:
                break;
            case EXIT_DELAYED:
                try {
                    Thread.sleep(3000L);
                } catch (Throwable th2) {
                }
                break;
            default:
                return;
        }
        Process.killProcess(Process.myPid());
    }

    /**
     * The folder is named after the cache folder, the same name buildCrashInfo stores as reportId.
     * If it cannot be created nothing is written; the first write has its own try, so its failure
     * still lets the serialized bundle be written.
     */
    public final void writeCrashFile(ResourceCache cache) {
        try {
            String dirName = cache.getCacheDir().getName();
            File dir = CacheDirs.getFilesDirectory(context, true);
            File crashDir = new File(dir, dirName);
            if (!crashDir.exists() && !crashDir.mkdir()) {
                return;
            }
            try {
                byte[] bundleArray = cache.bundle.getBytes(StringDecoder.decode(""));
                if (bundleArray != null) {
                    byte[] buffer = bundleArray;
                    IoUtils.writeBytes(buffer, new File(crashDir, StringDecoder.decode("")));
                }
            } catch (Throwable ignored) {
            }
            IoUtils.writeBytes(cache.bundle.serialize(), new File(crashDir, StringDecoder.decode("")));
        } catch (Throwable ignored) {
        }
    }

    /**
     * A handler that throws counts as EXIT_DELAYED. Any EXIT vote kills the process once all
     * handlers have run; otherwise any CONTINUE wins. For example, EXIT_DELAYED plus CONTINUE
     * returns CONTINUE, while EXIT plus CONTINUE never returns.
     */
    public final BaseCrashHandler.Result dispatchHandlers(Thread thread, Throwable t) {
        boolean shouldExit = false;
        boolean shouldContinue = false;

        for (BaseCrashHandler handler : reporters) {
            BaseCrashHandler.Result result = BaseCrashHandler.Result.EXIT_DELAYED;
            try {
                result = handler.handle(thread, t);
            } catch (Throwable th) {
            }
            switch (result) {
                case EXIT:
                    shouldExit = true;
                    break;
                case CONTINUE:
                    shouldContinue = true;
                    break;
            }
        }

        if (shouldExit) {
            Process.killProcess(Process.myPid());
        }

        return shouldContinue ? BaseCrashHandler.Result.CONTINUE : BaseCrashHandler.Result.EXIT_DELAYED;
    }

    public final void cleanupHandlers() {
        for (BaseCrashHandler handler : reporters) {
            try {
                handler.cleanup();
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Reports a caught throwable without crashing; it assumes install has set instance.
     */
    public static void handleThrowable(Throwable t) {
        instance.handleInternal(t);
    }

    public final void handleInternal(final Throwable t) {
        // A class-name prefix match is reported at once as FATAL on the calling thread. Any other
        // throwable is reported only when PrefStore is enabled, as a SILENT report in the
        // background (so launchReporter starts the service), then the scheduler is delayed by
        // 20000 ms.
        if (t.getClass().getName().startsWith(StringDecoder.decode(""))) {
            launchReporter(notifyHandlers(Thread.currentThread(), t), IoUtils.ReportType.FATAL);
        } else if (PrefStore.isEnabled(this.context)) {
            Task.callInBackground(new Callable<Void>() {
                @Override 
                public Void call() {
                    ResourceCache cache = notifyHandlers(null, t);
                    reportCrash(CrashHandler.this, cache, IoUtils.ReportType.SILENT);
                    getScheduler(CrashHandler.this).delay(20000L);
                    return null;
                }
            });
        }
    }

    /**
     * With no stored time the last crash is 0, so elapsed equals now and the first crash is never
     * rapid. For example, a previous crash at 1000 and now 8000 gives 7000 ms, which is rapid. The
     * new time is saved before dispatch, so even if a later step throws, the next crash measures
     * from this one.
     */
    public BaseCrashHandler.Result handleCrash(Thread thread, Throwable t) {
        long now = System.currentTimeMillis();
        long lastCrash = PrefStore.getLong(context, StringDecoder.decode(""), 0);
        PrefStore.setLastCrash(context, now);
        long elapsed = now - lastCrash;
        // A crash within ten seconds of the previous one counts as rapid
        boolean isRapid = elapsed <= 10000;


        recordCrash(elapsed, isRapid);
        BaseCrashHandler.Result result = dispatchHandlers(thread, t);
        if (result == BaseCrashHandler.Result.CONTINUE) {

            return BaseCrashHandler.Result.CONTINUE;
        }

        crashCount++;
        // A non-rapid crash with a throwable takes the full path, and EXIT_DELAYED gives the
        // reporter three seconds before the kill.
        if (t != null && !isRapid) {
            ResourceCache resourceCache = notifyHandlers(thread, t);
            launchReporter(resourceCache, IoUtils.ReportType.DIALOG);
            writeCrashFile(resourceCache);
            cleanupHandlers();
            return BaseCrashHandler.Result.EXIT_DELAYED;
        }

        // Rapid crashes and null throwables skip reporting: the first exits immediately, and later
        // ones go to the previous handler unless it is another CrashHandler, with CONTINUE so this
        // handler does not kill.
        if (crashCount != 1) {
            if (defaultHandler != null && !(defaultHandler instanceof CrashHandler)) {
                defaultHandler.uncaughtException(thread, t);
            }
            return BaseCrashHandler.Result.CONTINUE;
        }
        return BaseCrashHandler.Result.EXIT;
    }

    /**
     * The dialog activity is used only when the environment shows dialogs and the type is not
     * SILENT; the flag 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets a non-activity context
     * start it. If starting fails, scheduleNext is skipped.
     */
    public final void launchReporter(ResourceCache cache, IoUtils.ReportType type) {
        if (moduleEnv.isShowDialog() && type != IoUtils.ReportType.SILENT) {
            Intent intent = new Intent(context, CrashUploadActivity.class);
            intent.addFlags(268435456);
            putReportExtra(intent, type, cache, moduleEnv);
            try {
                context.startActivity(intent);
            } catch (Throwable th) {
                return;
            }
        } else {
            Intent intent2 = new Intent(context, CrashRecoveryService.class);
            putReportExtra(intent2, type, cache, moduleEnv);
            try {
                context.startService(intent2);
            } catch (Throwable th2) {
                return;
            }
        }
        try {
            scheduler.scheduleNext();
        } catch (Throwable ignored) {
        }
    }

    /**
     * The class object is passed as receiver, which Java ignores for a static method. A missing
     * class is ignored silently, and other errors go to ignore, which does nothing.
     */
    public final void reflectReport() {
        try {
            // Optional class, looked up by name at runtime
            Class<?> cls = Class.forName(StringDecoder.decode(""));
            Method method = cls.getDeclaredMethod(StringDecoder.decode(""), Context.class, String.class, String.class);
            method.invoke(cls, context, CacheDirs.getOrCreateDir(context).getAbsolutePath(), IoUtils.getDefaultKey());
        } catch (ClassNotFoundException ignored) {
        } catch (Throwable th) {
            ignore(th);
        }
    }

    /**
     * count is the environment count as a string, and reportId ties this report to the folder
     * writeCrashFile creates.
     */
    public static CrashInfo buildCrashInfo(IoUtils.ReportType type, ResourceCache cache, ModuleEnvironment env) {
        CrashInfo info = new CrashInfo();
        info.packageName = env.getModuleId();
        info.reportId = cache.getCacheDir().getName();
        info.buildId = env.getBuildCode();
        info.stackTrace = IoUtils.buildStackTrace(env.getVersionName(), type);
        info.key = env.getKey();
        info.count = String.valueOf(env.getCount());
        info.deviceModel = CrashReporter.getDeviceInfo(env);
        info.appVersion = CrashReporter.getAppVersion(env);
        info.cache = cache;
        return info;
    }
}
