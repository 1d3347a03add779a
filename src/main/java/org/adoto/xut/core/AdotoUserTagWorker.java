package org.adoto.xut.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.ExecutorService;

import app.feature.tag.worker.WorkerContext;
import app.tag.worker.ReportTask;

/** Runs one user-tag sync (a ReportTask): as scheduled work, or soon through {@link TagRunnable}. */
public class AdotoUserTagWorker extends Worker {
    public AdotoUserTagWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        return Boolean.TRUE.equals(new ReportTask(getInputData()).report()) ? Result.success() : Result.retry();
    }

    /** A sync due within minutes: runs on the tag sync's executor, or on the caller's thread. */
    public static class TagRunnable implements Runnable {
        public final String name;
        public final Data data;

        public TagRunnable(String name, Data data) {
            this.name = name;
            this.data = data;
        }

        @Override
        public void run() {
            ReportTask task = new ReportTask(data);
            ExecutorService executor = WorkerContext.getInstance().getExecutor();
            if (executor != null) {
                executor.submit(task);
            } else {
                task.call();
            }
        }
    }
}
