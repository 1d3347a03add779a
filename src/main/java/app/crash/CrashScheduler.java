package app.crash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.crash.dialog.CrashInfo;
import app.crash.dialog.CrashReportSender;
import app.internal.IoUtils;
import app.module.ModuleEnvironment;
import bolts.Task;

/**
 * Sends the stored crash reports that are still waiting, a while after it is asked to.
 */
public class CrashScheduler {
    /** The next try after a report was handed to the reporter. */
    public static final long RETRY_MILLIS = TimeUnit.MINUTES.toMillis(10);

    public final Context context;
    public final ModuleEnvironment env;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable upload = new Runnable() {
        @Override
        public void run() {
            Task.callInBackground(new Callable<Integer>() {
                @Override
                public Integer call() {
                    return uploadPending();
                }
            });
        }
    };

    public CrashScheduler(Context context, ModuleEnvironment env) {
        this.context = context;
        this.env = env;
    }

    /** Sends the waiting reports after the delay; an earlier request still waiting is replaced. */
    public void delay(long millis) {
        handler.removeCallbacks(upload);
        handler.postDelayed(upload, millis);
    }

    public void scheduleNext() {
        delay(RETRY_MILLIS);
    }

    /** Sends each stored report; the ones sent are removed. Returns how many were sent. */
    public synchronized int uploadPending() {
        if (!env.isReportEnabled()) {
            return 0;
        }
        int sent = 0;
        File[] reports = CacheDirs.getOrCreateDir(context).listFiles();
        if (reports == null) {
            return 0;
        }
        for (File file : reports) {
            ResourceCache cache = load(file);
            if (cache == null) {
                file.delete();
                continue;
            }
            CrashInfo info = new CrashInfo();
            info.packageName = env.getModuleId();
            info.reportId = file.getName();
            info.cache = cache;
            if (new CrashReportSender(context, info).send()) {
                sent++;
            }
        }
        return sent;
    }

    /** The report kept in the file, null when it can't be read. */
    public static ResourceCache load(File file) {
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return (ResourceCache) in.readObject();
        } catch (Exception e) {
            Log.w("CrashScheduler", "unreadable report " + file, e);
            return null;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }
}
