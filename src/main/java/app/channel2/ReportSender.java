package app.channel2;

import android.os.Bundle;

import app.common.StringDecoder;

import app.base.core.ContextHolder;
import app.sdk.core.ConfigKeys;
import app.sdk.core.Events;
import app.sdk.core.FileType;
import app.tracking.event.EventBuilder;
import app.tracking.event.EventLogger;
import app.cache.util.store.Scheduler;

public class ReportSender {
    public static EventLogger sender;

    public static EventLogger getSender() {
        if (sender == null) {
            synchronized (ReportSender.class) {
                if (sender == null) {
                    sender = Events.get(StringDecoder.decode(""));
                }
            }
        }
        return sender;
    }

    public static void reportCode(int code, Bundle bundle) {
        if (FileType.getValue(ConfigKeys.REPORT_SWITCH) == 1 && Scheduler.isEnabled(ContextHolder.getContext())) {
            if(bundle==null) bundle = new Bundle();
            bundle.putInt(StringDecoder.decode(""), code);
            EventBuilder logger = getSender().newEvent();
            logger.prepare();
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
        if (Scheduler.isRunning(ContextHolder.getContext())) {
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
            EventBuilder logger = getSender().newEvent();
            logger.prepare();
            logger.log(84017781, bundle);
        }
    }

    public static void reportInfo(String id, String model, String brand, String osVersion, String imei) {
        if (Scheduler.isAllowed(ContextHolder.getContext())) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), id);
            bundle.putString(StringDecoder.decode(""), model);
            bundle.putString(StringDecoder.decode(""), brand);
            bundle.putString(StringDecoder.decode(""), osVersion);
            bundle.putString(StringDecoder.decode(""), imei);
            EventBuilder logger = getSender().newEvent();
            logger.prepare();
            logger.log(67276405, bundle);
        }
    }

    public static void reportCodeOnly(int code) {
        if (FileType.getValue(ConfigKeys.REPORT_SWITCH) == 1 && Scheduler.isEnabled(ContextHolder.getContext())) {
            Bundle bundle = new Bundle();
            bundle.putInt(StringDecoder.decode(""), code);
            EventBuilder logger = getSender().newEvent();
            logger.prepare();
            logger.log(67253109, bundle);
        }
    }


}
