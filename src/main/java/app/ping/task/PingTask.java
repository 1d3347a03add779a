/*
 * Network-monitor task that pings a host and reports the outcome. getTarget picks the host; run
 * builds a PingRequest and PingResponseHandler and executes them through a CacheCall. The outcome
 * goes to PingResults, and also to MonitorReporter on failure. The inherited running flag is
 * cleared on the disabled path and in each callback branch.
 */
package app.ping.task;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import app.http.CacheCall;
import app.http.Result;
import app.http.ResultCallback;
import app.netmonitor.core.MonitorConfig;
import app.netmonitor.core.MonitorReporter;
import app.netmonitor.core.task.MonitorTask;
import app.netmonitor.core.task.NetworkMonitor;
import app.shared.env.Environment;
import app.common.StringDecoder;
import app.experiment.ConfigCache;
import shared.Endpoints;
import shared.PingRequest;
import shared.PingResponseHandler;
import shared.PingResults;
import app.experiment.PrefsHelper;

public final class PingTask extends MonitorTask {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Computed once per instance and returned unchanged by getDescription.
     */
    public final String description = StringDecoder.decode("");

    public PingTask(Context context) {
        super(context);
        StringDecoder.decode("");
    }

    /**
     * Static helpers the anonymous callback in run calls to reach this task's notifySuccess,
     * running flag and failure reporting.
     */
    public static final void access$notifySuccess(PingTask task) {
        task.notifySuccess();
    }

    public static final void access$clearRunning(PingTask task) {
        task.running = false;
    }

    public static final void access$reportFailure(PingTask task, MonitorTask.Callback callback,
            int code, long elapsed) {
        // Forwards the result code and elapsed milliseconds, with the fixed arguments 0 and false.
        MonitorReporter.report(task.getContext(), callback, 0, false, code, elapsed);
    }

    @Override
    public final long getInterval() {
        PrefsHelper prefsHelper = PrefsHelper.INSTANCE;
        // Interval in milliseconds from preferences, defaulting to 600000 (ten minutes) when
        // nothing is stored.
        return PrefsHelper.getLong(getContext(), StringDecoder.decode(""), 600000L);
    }

    @Override
    public final String getTarget() {
        // Fall back from the monitor config to the cached value, then to built-in defaults
        NetworkMonitor networkMonitor = NetworkMonitor.INSTANCE;
        MonitorConfig config = NetworkMonitor.getConfig();
        if (config != null) {
            String configHost = config.getPrimaryHost();
            if (!TextUtils.isEmpty(configHost)) {
                return configHost;
            }
        }
        ConfigCache configCache = ConfigCache.INSTANCE;
        String cachedHost = ConfigCache.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(cachedHost)) {
            return cachedHost;
        }
        // The configured secondary host is tried only after the cached value, so a cached host
        // outranks it.
        if (config != null) {
            String secondaryHost = config.getSecondaryHost();
            if (!TextUtils.isEmpty(secondaryHost)) {
                return secondaryHost;
            }
        }
        // Last resort: a built-in host, chosen by which environment is active.
        if (Environment.isAlternate()) {
            Endpoints.Defaults defaults = Endpoints.Defaults.INSTANCE;
            return Endpoints.Defaults.alternateHost();
        }
        Endpoints.Defaults defaults = Endpoints.Defaults.INSTANCE;
        return Endpoints.Defaults.defaultHost();
    }

    @Override
    public final String getDescription() {
        return description;
    }

    @Override
    public final boolean isEnabled() {
        NetworkMonitor networkMonitor = NetworkMonitor.INSTANCE;
        return NetworkMonitor.isPingEnabled();
    }

    @Override
    public final void run(MonitorTask.Callback callback) {
        NetworkMonitor networkMonitor = NetworkMonitor.INSTANCE;
        // Rechecked here as well as in isEnabled; running is cleared before returning because no
        // callback will run.
        if (!NetworkMonitor.isPingEnabled()) {
            running = false;
            return;
        }
        Context context = getContext();
        PingRequest request = new PingRequest(context, this, callback);
        PingResponseHandler handler = new PingResponseHandler(context, callback);
        CacheCall call = new CacheCall<>(context, request, handler);
        // Taken just before execute so the elapsed time sent on failure spans the whole call.
        long startTime = SystemClock.elapsedRealtime();
        call.execute(new ResultCallback<Integer>() {
            @Override
            public final void onResult(Result<Integer> result) {
                // Success needs a zero code and a non-negative value; code 0 with a negative value
                // is still handled as a failure.
                if (result.code == 0 && ((Number) result.data).intValue() >= 0) {
                    PingResults pingResults = PingResults.INSTANCE;
                    PingResults.report(callback, ((Number) result.data).intValue());
                    PingTask.access$notifySuccess(PingTask.this);
                } else {
                    // onFailure does not clear running itself; the line below does it for both
                    // branches.
                    onFailure(result);
                }
                PingTask.access$clearRunning(PingTask.this);
            }

            public final void onFailure(Result<Integer> result) {
                PingTask.access$reportFailure(PingTask.this, callback, result.code,
                        SystemClock.elapsedRealtime() - startTime);
                PingResults pingResults = PingResults.INSTANCE;
                // PingResults receives -1 as the failure value, after MonitorReporter gets the
                // code and elapsed time.
                PingResults.report(callback, -1);
            }

            @Override
            public final void onError(Exception e) {
                // The exception is not passed on; the failure takes the same reporting path as a
                // bad result, and running is cleared here because this branch does not go through
                // onResult.
                onFailure(new Result<>(-1));
                PingTask.access$clearRunning(PingTask.this);
            }
        });
    }

    /**
     * Holds no state; the byte constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {}

        public Companion(byte marker) {
            this();
        }
    }
}
