package app.feature.tag.worker;

import java.util.concurrent.ExecutorService;

import androidx.work.Data;

import app.common.StringDecoder;
import app.tag.TagConfig;
import app.tag.worker.TagScheduler;

/** The user-tag sync's state: its config once started, the executor its reports run on. */
public final class WorkerContext {
    private static final WorkerContext instance = new WorkerContext();

    private volatile ExecutorService executor;
    private volatile TagConfig config;

    public static WorkerContext getInstance() {
        return instance;
    }

    public void setExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public void start(TagConfig config) {
        this.config = config;
    }

    public TagConfig getConfig() {
        return config;
    }

    /** Whether a sync may run: the sync was started and its config has tags on. */
    public boolean isSyncEnabled() {
        TagConfig current = config;
        return current != null && current.isTagEnabled();
    }

    /** Schedules a sync with the data it reports, after the delay the data carries. */
    public void enqueueSync(String name, Data data) {
        TagScheduler.schedule(data, data.getLong(StringDecoder.decode(""), 0L));
    }
}
