package app.sync.core.netmonitor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import app.experiment.PrefsHelper;
import app.experiment.TriggerOptions;

@SuppressLint({"LongLogTag"})
public abstract class MonitorTask {
    public final Context context;
    public boolean running;
    public String cachedValue;

    public MonitorTask(Context ctx) {
        this.context = ctx;
    }

    public String getValue() {
        return cachedValue;
    }

    public final Context getContext() {
        return context;
    }

    public final void start(Event evt) {
        running = true;
        execute(evt);
    }

    public abstract boolean isEnabled();

    public abstract String getKey();

    public abstract void execute(Event evt);

    public abstract long getInterval();

    public final void markRun() {
        String key = getKey();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        PrefsHelper.putLong(context, key, System.currentTimeMillis());
    }

    public final boolean isDue() {
        boolean due = false;
        if (!running) {
            String key = getKey();
            if (!TextUtils.isEmpty(key)) {
                long interval = getInterval();
                if (interval >= 0) {
                    long saved = PrefsHelper.getLong(context, key, 0L);
                    long now = System.currentTimeMillis();
                    due = now < saved || now - saved > interval;
                }
            }
            if (due) {
                return true;
            }
        }
        return false;
    }

    public void reset() {
        PrefsHelper.putLong(this.context, getKey(), 0L);
    }

    public static final class Event {
        public final TriggerOptions decoder;

        public Event(TriggerOptions decoder) {
            this.decoder = decoder;
        }
    }
}
