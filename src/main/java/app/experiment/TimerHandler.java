package app.experiment;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import app.tag.TagManager;
import app.timer.Task;

public final class TimerHandler extends Handler {
    public static final Factory FACTORY = new Factory((byte) 0);
    public final long baseDelay;
    public final Task[] tasks;
    public final long endTime;
    public long nextDelay;

    public static final class Factory {
        public Factory() {
        }

        public Factory(byte b) {
            this();
        }

        public static TimerHandler create(String type, Task[] tasks2, long duration, long delayMs) {
            HandlerThread handlerThread = new HandlerThread(type);
            handlerThread.start();
            return new TimerHandler(handlerThread.getLooper(), tasks2, SystemClock.elapsedRealtime() + duration, delayMs, (byte) 0);
        }
    }

    public TimerHandler(Looper looper, Task[] tasks2, long endTime2, long delayMs) {
        super(looper);
        this.tasks = tasks2;
        this.endTime = endTime2;
        this.baseDelay = delayMs;
        this.nextDelay = delayMs;
        SystemClock.elapsedRealtime();
        sendMessageDelayed(obtainMessage(6, SyncTrigger.MSG_TIMER), 1000);
    }

    public TimerHandler(Looper looper, Task[] tasks2, long endTime2, long delayMs, byte b) {
        this(looper, tasks2, endTime2, delayMs);
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 6) {
            if (SystemClock.elapsedRealtime() > this.endTime) {
                removeMessages(6);
                Task[] taskArr = this.tasks;
                int length = taskArr.length;
                Task task = null;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    Task task2 = taskArr[i];
                    if (task2 instanceof DeviceIdChecker) {
                        task = task2;
                        break;
                    }
                    i++;
                }
                if (task != null && TagManager.getStatus() == -2) {
                    Object obj = message.obj;
                    if (!(obj instanceof SyncTrigger)) {
                        obj = null;
                    }
                    SyncTrigger trigger2 = (SyncTrigger) obj;
                    if (trigger2 != null) {
                        task.dispatch(new Task.TaskEvent(trigger2));
                    }
                }
                getLooper().quit();
                return;
            }
            Object obj2 = message.obj;
            if (!(obj2 instanceof SyncTrigger)) {
                obj2 = null;
            }
            SyncTrigger trigger3 = (SyncTrigger) obj2;
            if (trigger3 != null) {
                Bundle bundle = new Bundle();
                bundle.putString("action_s", "");
                bundle.putString("flag_s", trigger3.toString());
                AnalyticsEvents.report(bundle);
                if (trigger3.flag) {
                    dispatchTasks();
                }
                Task[] taskArr2 = this.tasks;
                boolean dispatched = false;
                for (Task task3 : taskArr2) {
                    if (task3.isReady() && !task3.done) {
                        boolean trigger4 = true;
                        if (!(trigger3.urgent || task3.isRepeat())) {
                            trigger4 = false;
                        }
                        if (task3 instanceof DeviceIdChecker) {
                            TagManager.scheduleSync();
                        } else {
                            if (!trigger4) {
                                continue;
                            }
                            task3.dispatch(new Task.TaskEvent(trigger3));
                        }
                        dispatched = true;
                    }
                }
                this.nextDelay = dispatched ? this.nextDelay + 200 : this.baseDelay;
            }
            sendMessageDelayed(obtainMessage(6, SyncTrigger.MSG_TIMER), this.nextDelay);
        }
    }

    public final void dispatchTasks() {
        for (Task task : this.tasks) {
            task.stop();
        }
    }
}
