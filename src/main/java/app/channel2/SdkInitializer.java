/*
 * Starts the SDK once per process and reports network timing for each request. init runs its
 * one-time setup under the class lock: it connects the settings bridge, starts the experiment
 * center, routes settings results to a new EventLogger for each event name, and creates an
 * instance of the entry class. It then stores the class in klass and calls startSdk outside the
 * lock; if that returns false, it tries once more after 2 seconds on ThreadPools.executor.
 * startSdk adds a timing listener that turns each RequestMetrics into a ReportSender.reportRequest
 * call, moves queued events into EventTracker, and starts the tracker. Only when the tracker
 * starts does it register ActivityTracker.
 */
package app.channel2;

import android.app.Application;
import android.os.Bundle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import bolts.Continuation;
import bolts.Task;

import app.common.StringDecoder;

import okhttp3.HttpUrl;

import app.settings.store.SettingsManager;
import app.netmonitor.NetworkMonitor2;
import app.experiment.ExperimentCenter;
import app.net.timing.TimingEventListener;
import app.http.Listener2;
import app.http.RequestMetrics;
import sdk.tracker.common.event.Event;
import app.cache.util.ChannelConfig;
import app.tracking.event.EventLogger;
import app.startup4.EventTracker;
import app.startup4.ThreadPools;

/**
 * SDK入口类
 */
public class SdkInitializer {

    /**
     * Set only after the entry class has been created, so if newInstance throws, the flag stays
     * false and the next init call runs the setup again.
     */
    public static boolean initialized = false;
    /**
     * Assigned after the lock is released; isUninitialized reads it.
     */
    public static Class<? extends ChannelConfig> klass;
    /**
     * Events queued here before the SDK starts; startSdk hands every one to EventTracker and then
     * empties the list.
     */
    public static List<Event> events = new ArrayList<>();

    /**
     * 初始化
     * @param context   应用 app 级别的 context
     * @param launchKlass  应用入口类，初始化时会先实例化一次
     */
    public static void init(final Application context, final Class<? extends ChannelConfig> launchKlass) {
        synchronized (SdkInitializer.class) {
            if (initialized) {
                return;
            }
            // The remote settings SdkFacade reads come from the remote config client.
            SettingsManager.setServiceBridge(NetworkMonitor2.bridge);
            ExperimentCenter.INSTANCE.init();
            SettingsManager.setStore(new SettingsManager.ResultCallback() {
                @Override
                public void onResult(String eventName, int result, Bundle bundle) {
                    // A separate EventLogger is created for each result, named by the event name
                    // that SettingsManager reports.
                    EventLogger event = EventLogger.create(eventName);
                    event.logWithBundle(result, bundle);
                }
            });

            if (launchKlass != null) {
                // 提前实例化入口类
                try {
                    // Loads the class by name and calls its no-argument constructor; any failure,
                    // such as a missing constructor or a constructor that throws, ends init with a
                    // RuntimeException.
                    Class.forName(launchKlass.getName()).newInstance();
                } catch (Exception e) {
                    throw new RuntimeException(StringDecoder.decode(""));
                }
            }

            initialized = true;
        }

        klass = launchKlass;
        // 启动失败时，2 秒后再试一次
        if (!startSdk(context, launchKlass)) {
            // The continuation runs 2000 ms later on ThreadPools.executor; its initSync result is
            // ignored, so at most one retry happens.
            Task.delay(2000)
                    .continueWith(new Continuation<Void, Object>() {
                        @Override
                        public Object then(Task<Void> task) {
                            initSync(context, launchKlass);
                            return null;
                        }
                    }, ThreadPools.executor);
        }
    }

    /**
     * Returns startSdk's result unchanged, for callers that want to know whether the start
     * succeeded.
     */
    public static boolean initSync(Application context, Class launchKlass) {
        boolean suc = startSdk(context, launchKlass);
        return suc;
    }

    public static boolean startSdk(final Application context, final Class<? extends ChannelConfig> klass) {
        // 汇总每个网络请求的耗时统计并上报
        TimingEventListener.addListener(new Listener2() {
            @Override
            public void accept(RequestMetrics obj) {
                String sessionId = String.valueOf(obj.sessionId);
                HttpUrl url = obj.url;
                String urlString = url == null ? StringDecoder.decode("") : url.toString();
                HttpUrl realUrl = obj.realUrl;
                String realUrlString = realUrl == null ? StringDecoder.decode("") : realUrl.toString();
                if (urlString.contains(StringDecoder.decode(""))) {
                    int index = urlString.indexOf('?');
                    urlString = urlString.substring(0, index);
                }
                String path = realUrlString;
                String params = "";
                if (path.contains(StringDecoder.decode(""))) {
                    int index = realUrlString.indexOf('?');
                    int urlLen = realUrlString.length();
                    path = realUrlString.substring(0, index);
                    if (urlLen - index > 1) {
                        params = realUrlString.substring(index + 1, urlLen);
                    } else {
                        params = StringDecoder.decode("");
                    }
                }
                String successStr = StringDecoder.decode(obj.isSuccess ? "" : "");
                IOException exception = obj.exception;
                // getMessage may itself return null, and that null is passed on as it is.
                String exceptionStr = exception == null ? StringDecoder.decode("") : exception.getMessage();
                int attemptCount = obj.attempts.size();
                long totalTime = obj.totalTime;
                JSONArray addresses = new JSONArray();
                long connectStartSum = 0;
                long connectEndSum = 0;
                long attemptTotalTime = 0;
                long dnsDurationSum = 0;
                long secureDurationSum = 0;
                long sendStartSum = 0;
                long waitDurationSum = 0;
                long receiveDurationSum = 0;
                long responseDurationSum = 0;

                // Stays -100 only when there were no attempts; otherwise the last attempt wins, so
                // statuses 500 then 200 report 200.
                int status = -100;
                for(RequestMetrics.Attempt attempt: obj.attempts) {
                    status = attempt.status;
                    // Durations add up across attempts, so attempts of 120 ms and 80 ms give 200;
                    // connect and phase times are summed over every connection and phase of every
                    // attempt.
                    attemptTotalTime += attempt.duration;
                    for(RequestMetrics.ConnectTimes connectTimes: attempt.connections) {
                        connectStartSum += connectTimes.connectStart;
                        connectEndSum += connectTimes.connectEnd;
                        // Connections without a resolved address are skipped.
                        if(connectTimes.address!=null && connectTimes.address.getAddress()!=null) {
                            String addressString = connectTimes.address.getAddress().getHostAddress();
                            addresses.put(addressString);
                        }
                    }
                    for(RequestMetrics.PhaseTimes phaseTimes: attempt.phases) {
                        sendStartSum += phaseTimes.sendStart;
                        dnsDurationSum += phaseTimes.dnsDuration;
                        secureDurationSum += phaseTimes.secureDuration;
                        waitDurationSum += phaseTimes.waitDuration;
                        receiveDurationSum += phaseTimes.receiveDuration;
                        responseDurationSum += phaseTimes.responseDuration;
                    }
                }
                // String.valueOf turns a null extra into the text "null" rather than passing null.
                ReportSender.reportRequest(
                        sessionId,
                        urlString,
                        status,
                        attemptCount,
                        connectStartSum,
                        connectEndSum,
                        attemptTotalTime,
                        totalTime,
                        successStr,
                        exceptionStr,
                        dnsDurationSum,
                        secureDurationSum,
                        sendStartSum,
                        waitDurationSum,
                        receiveDurationSum,
                        responseDurationSum,
                        String.valueOf(obj.extra),
                        params,
                        path
                );
            }
        });
        // Each call of startSdk empties the queue, so events queued after this point wait for the
        // next start.
        for (Event ev : events) {
            EventTracker.getInstance().addEvent(ev);
        }
        events.clear();

        boolean result = false;
        try {
            // Any exception here, including a NullPointerException when no class was given, is
            // caught and leaves result false, which makes init schedule its retry.
            EventTracker.getInstance().start(klass.getName());
            Bundle bundle = new Bundle();
            // The marker value 4 is logged only after start has returned without throwing.
            bundle.putInt(StringDecoder.decode(""), 4);
            EventTracker.getInstance().log(bundle);
            result = true;
        } catch (Exception ignored) {

        }

        if (result) {
            // Activity tracking is set up only after a successful start.
            ActivityTracker.register(context);
        }
        return result;
    }


    public static boolean isUninitialized(String tag) {
        // True until init has stored a non-null class, which happens only after its setup block
        // completes.
        return klass == null;
    }

}
