/*
 * Packs report values into an Android Bundle and logs them through one shared EventLogger, which
 * getSender creates on first use. Each reporting method checks its own gate first: sendBundle and
 * reportError need the REPORT_SWITCH config value to equal 1 and Scheduler.isEnabled to hold,
 * reportRequest needs Scheduler.isRunning, and reportInfo needs Scheduler.isAllowed. When the gate
 * passes, the method fills a new Bundle, takes a fresh EventBuilder from the shared logger,
 * switches it to lightweight mode and logs the Bundle under a fixed numeric event id. When the
 * gate fails, nothing is built or logged.
 */
package app.channel2;

import android.os.Bundle;

import app.common.StringDecoder;

import app.sdk.core.ConfigKeys;
import app.config2.Tracker;
import app.core.SdkFacade;
import app.tracking.event.EventBuilder;
import app.tracking.event.EventLogger;
import app.cache.util.store.Scheduler;

public class ReportSender {
    /**
     * Null until the first getSender call creates it; from then on every report method builds its
     * events from this one logger.
     */
    public static EventLogger sender;

    /**
     * The outer null check skips the lock once the logger exists, and the inner check under the
     * class lock makes a thread that lost the race reuse the logger the first thread created.
     */
    public static EventLogger getSender() {
        if (sender == null) {
            synchronized (ReportSender.class) {
                if (sender == null) {
                    sender = EventLogger.create(StringDecoder.decode(""));
                }
            }
        }
        return sender;
    }

    public static void sendBundle(int code, Bundle bundle) {
        // The config default of 0 means an absent REPORT_SWITCH counts as off, so nothing is sent
        // until the switch is set to 1.
        if (Tracker.getInt(ConfigKeys.REPORT_SWITCH, 0) == 1 && Scheduler.isEnabled(SdkFacade.getContext())) {
            // Callers may pass null and get a fresh Bundle; a non-null Bundle is changed in place,
            // because the code is written into the caller's object.
            if(bundle==null) bundle = new Bundle();
            bundle.putInt(StringDecoder.decode(""), code);
            // A new builder is taken for each event, so toLightweight applies only to this one log
            // call.
            EventBuilder logger = getSender().toBuilder();
            logger.toLightweight();
            // Uses the same event id and the same key expression as reportError, so
            // sendBundle(code, null) logs the same event as reportError(code).
            logger.log(67253109, bundle);
        }
    }

    public static void reportRequest(String sessionId,
                                     String url, int status, int attemptCount,
                                     long connectStartSum, long connectEndSum, long attemptTotalTime,
                                     long totalTime, String success, String exception,
                                     long dnsDurationSum, long secureDurationSum,
                                     long sendStartSum, long waitDurationSum,
                                     long receiveDurationSum, long responseDurationSum,
                                     String extra, String params, String path
                                     ) {
        // Only the Scheduler check gates this method; REPORT_SWITCH is not consulted here.
        if (Scheduler.isRunning(SdkFacade.getContext())) {
            // Holds one entry per argument, 19 in all, with the Bundle type following the
            // parameter type; null strings are stored as they are.
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), sessionId);
            bundle.putString(StringDecoder.decode(""), url);
            bundle.putInt(StringDecoder.decode(""), status);
            bundle.putInt(StringDecoder.decode(""), attemptCount);
            bundle.putLong(StringDecoder.decode(""), connectStartSum);
            bundle.putLong(StringDecoder.decode(""), connectEndSum);
            bundle.putLong(StringDecoder.decode(""), attemptTotalTime);
            bundle.putLong(StringDecoder.decode(""), totalTime);
            bundle.putString(StringDecoder.decode(""), success);
            bundle.putString(StringDecoder.decode(""), exception);
            bundle.putLong(StringDecoder.decode(""), dnsDurationSum);
            bundle.putLong(StringDecoder.decode(""), secureDurationSum);
            bundle.putLong(StringDecoder.decode(""), sendStartSum);
            bundle.putLong(StringDecoder.decode(""), waitDurationSum);
            bundle.putLong(StringDecoder.decode(""), receiveDurationSum);
            bundle.putLong(StringDecoder.decode(""), responseDurationSum);
            bundle.putString(StringDecoder.decode(""), extra);
            bundle.putString(StringDecoder.decode(""), params);
            bundle.putString(StringDecoder.decode(""), path);
            EventBuilder logger = getSender().toBuilder();
            logger.toLightweight();
            logger.log(84017781, bundle);
        }
    }

    public static void reportInfo(String id, String model, String brand, String osVersion, String imei) {
        // Device identity fields go out only when Scheduler.isAllowed holds for the SDK context.
        if (Scheduler.isAllowed(SdkFacade.getContext())) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), id);
            bundle.putString(StringDecoder.decode(""), model);
            bundle.putString(StringDecoder.decode(""), brand);
            bundle.putString(StringDecoder.decode(""), osVersion);
            bundle.putString(StringDecoder.decode(""), imei);
            EventBuilder logger = getSender().toBuilder();
            logger.toLightweight();
            logger.log(67276405, bundle);
        }
    }

    public static void reportError(int code) {
        // Uses the same gate as sendBundle, so both are switched on and off together.
        if (Tracker.getInt(ConfigKeys.REPORT_SWITCH, 0) == 1 && Scheduler.isEnabled(SdkFacade.getContext())) {
            Bundle bundle = new Bundle();
            bundle.putInt(StringDecoder.decode(""), code);
            EventBuilder logger = getSender().toBuilder();
            logger.toLightweight();
            logger.log(67253109, bundle);
        }
    }


}
