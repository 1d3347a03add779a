/*
 * Runs a throttled device check and reports its outcome. checkDeviceStatus gates on a time stamp
 * and a run counter kept in the "dmsv_sp" preferences, then hands a DeviceChecker the Throwable
 * captured at construction. The flags it returns become a risk verdict, which is sent as analytics
 * events under a separate rate limit. The verdict is then passed to ConsentStore.setAccepted with
 * this monitor as the grant listener, so a true verdict leads to onGranted, which unregisters the
 * receivers. StatusReceiver instances run the check again on each broadcast they receive.
 */
package app.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.detect.DeviceChecker;

public final class DeviceStatusMonitor implements ConsentStore.Listener2 {

    public final Context appContext;

    public final ConsentStore consent;
    public final Throwable creationTrace;
    public StatusReceiver receiverA;
    public StatusReceiver receiverB;
    public StatusReceiver receiverC;

    public DeviceStatusMonitor(Context ctx, ConsentStore c) {
        this.appContext = ctx;
        this.consent = c;
        // Created here so its stack records the call path that built the monitor; every
        // DeviceChecker gets this same object.
        creationTrace = new Throwable("identity xpsd th");
    }

    @Override
    public final void onGranted() {
        unregisterReceivers(appContext);
    }

    /**
     * Each receiver is unregistered only if its field is non-null; unregisterReceiver throws if a
     * receiver was not registered on this context.
     */
    public final void unregisterReceivers(Context context) {
        if (receiverA != null) {
            context.unregisterReceiver(receiverA);
        }
        if (receiverC != null) {
            context.unregisterReceiver(receiverC);
        }
        if (receiverB != null) {
            context.unregisterReceiver(receiverB);
        }
    }

    public final boolean checkDeviceStatus(Context context) {
        SharedPreferences sp = context.getSharedPreferences("dmsv_sp", Context.MODE_PRIVATE);
        long last = sp.getLong("key_device_status_check_last_time", 0L);
        long diff = System.currentTimeMillis() - last;
        // A new check runs when at least 60 s have passed or the stored time is not in the past.
        // For example, a last check 30 s ago gives diff 30000 and skips, one 90 s ago gives 90000
        // and runs, and a stored 0 always runs.
        if (diff <= 0L || diff >= 60000L) {
            int checkNum = sp.getInt("key_device_status_check_num", 0) + 1;
            // Past 500 runs the method returns true without running the checker or saving
            // anything; the shown code only ever increments this counter.
            if (checkNum > 500) {
                return true;
            }
            // The counter and time are saved before the checker starts, so a run counts even if no
            // result comes back.
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("key_device_status_check_num", checkNum);
            editor.putLong("key_device_status_check_last_time", System.currentTimeMillis());
            editor.apply();

            DeviceChecker checker = new DeviceChecker(creationTrace);
            checker.checkDevice(context, new DeviceChecker.Callback() {
                @Override
                public final void onResult(Boolean[] tags) {
                    // tags needs at least 14 non-null entries: the report loop reads indexes 0 to
                    // 13, and a null would throw when unboxed.
                    boolean hookUser = tags[0];
                    boolean xVa = tags[1];
                    boolean xVb = tags[2];
                    boolean xVc = tags[3];
                    boolean xVd = tags[4];
                    boolean xVe = tags[5];

                    boolean x1 = tags[6];
                    boolean x2 = tags[7];
                    boolean x3 = tags[8];
                    boolean x4 = tags[9];
                    boolean x5 = tags[10];
                    boolean x6 = tags[11];

                    // Indexes 0, 1, 3, 4, 9, 10 and 11 decide risk; indexes 2, 5, 6, 7, 8, 12 and
                    // 13 are only reported.
                    boolean risk = hookUser || xVa || xVc || xVd || x5 || x6 || x4;

                    EventSink sink = new AnalyticsLogger();
                    // Report at most twice a day and no more often than every three hours
                    final String keyTime = "last_log_time";
                    final String keyDay = "last_log_day";
                    final String keyCount = "log_count";
                    long lastLogTime = sp.getLong(keyTime, 0);
                    long now = System.currentTimeMillis();
                    boolean shouldLog = false;
                    // Passes when 10,800,000 ms (three hours) have elapsed or the stored time lies
                    // in the future. Days are epoch milliseconds divided by 86,400,000, so they
                    // roll over at midnight UTC; for example, now = 90,000,000 gives day 1. The
                    // stored count only applies within the same day.
                    if (now < lastLogTime || lastLogTime + 3 * 60 * 60 * 1000 <= now) {
                        int lastDay = sp.getInt(keyDay, 0);
                        int currentDay = (int) (now / (24 * 60 * 60 * 1000));
                        int count = sp.getInt(keyCount, 0);
                        if (currentDay != lastDay) count = 0;
                        if (count < 2) shouldLog = true;
                    }
                    if (shouldLog) {
                        Bundle anaBundle = new Bundle();
                        anaBundle.putString("name_s", "dmsv");
                        anaBundle.putString("action_s", "key_device_status_spo");
                        anaBundle.putString("result_code_s", String.valueOf(risk));
                        sink.send(anaBundle);
                        // Sends one event per index 0 to 13, with action suffix _0 to _13 and the
                        // flag as "true" or "false", so each report is 15 events including the
                        // summary.
                        for (int i = 0; i < 14; i++) {
                            Bundle deepBundle = new Bundle();
                            String action = "key_device_status_spo" + "_" + i;
                            deepBundle.putString("name_s", "dmsv");
                            deepBundle.putString("action_s", action);
                            deepBundle.putString("result_code_s", String.valueOf(tags[i]));
                            sink.send(deepBundle);
                        }
                        // Record this report
                        SharedPreferences.Editor rateEditor = sp.edit();
                        long nowMs = System.currentTimeMillis();
                        int day = (int) (nowMs / (24 * 60 * 60 * 1000));
                        int logCount = sp.getInt(keyCount, 0);
                        logCount++;
                        // commit writes at once, unlike the apply used for the check counter.
                        rateEditor.putLong(keyTime, nowMs)
                                .putInt(keyDay, day)
                                .putInt(keyCount, logCount)
                                .commit();
                    }
                    // Runs whether or not events were sent. A true risk value fixes the store at
                    // true and, through onGranted, unregisters the receivers.
                    consent.setAccepted(context, risk, DeviceStatusMonitor.this);
                }
            });
        }

        return false;
    }

    /**
     * As a non-static inner class, each receiver is bound to one monitor and calls that monitor's
     * checkDeviceStatus. The byte constructor only delegates to the no-argument one.
     */
    public final class StatusReceiver extends BroadcastReceiver {
        public StatusReceiver() {}

        public StatusReceiver(byte b) {
            this();
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            checkDeviceStatus(context);
        }
    }
}
