/*
 * Schedules a rating prompt on its own background thread. setState posts message 7 with a
 * five-second delay; the message carries a time-interval show policy and the caller's origin
 * value. When the message arrives, the handler shows a LegacyRatingPrompter with that bundle. Each
 * setState call first removes any pending message 7, so only the latest request in the delay
 * window fires. Enabler.STATE gates scheduling and EventTracker gates delivery.
 */
package app.eventlog;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.parcel2.ParcelHolder;
import rating.LegacyRatingPrompter;
import rating.ShowPolicy;
import rating.TimeIntervalPolicy;
import app.startup4.EventTracker;
import app.common.StringDecoder;
import sdk.tracker.common.Enabler;

public class DelayedTaskRunner extends UploadConfig {
    public Handler handler;

    public static DelayedTaskRunner create() {
        return new DelayedTaskRunner();
    }

    public DelayedTaskRunner() {
        // The thread must be started before getLooper is called, since an unstarted HandlerThread
        // has no looper to hand out.
        HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(""));
        handlerThread.start();
        initHandler(handlerThread.getLooper());
    }

    public final void initHandler(Looper looper) {
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                // This is checked when the message is delivered, so turning tracking off during
                // the five-second delay drops the prompt.
                if (!EventTracker.getInstance().isEnabled()) {
                    return;
                }
                switch (msg.what) {
                    case 7:
                        LegacyRatingPrompter dialog = new LegacyRatingPrompter();
                        dialog.show(msg.getData(), DelayedTaskRunner.this);
                        break;
                    default:
                        break;

                }
            }
        };
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getPriority() {
        return 3;
    }

    public final void setState(int from) {
        if (!Enabler.STATE.isEnabled()) {
            return;
        }

        // Cancels an earlier pending prompt, so repeated calls restart the five-second delay
        // instead of stacking several prompts.
        handler.removeMessages(7);

        ParcelHolder p = ParcelHolder.of(getPolicy());
        Bundle bundle = new Bundle();
        // The policy is wrapped in a ParcelHolder because a Bundle can only carry it as a
        // Parcelable.
        bundle.putParcelable(StringDecoder.decode(""), p);
        bundle.putInt(StringDecoder.decode(""), from);

        Message m = handler.obtainMessage();
        m.what = 7;
        m.setData(bundle);
        handler.sendMessageDelayed(m, 5000L);
    }

    public final ShowPolicy getPolicy() {
        return new TimeIntervalPolicy();
    }
}
