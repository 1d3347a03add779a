package task;

import java.util.concurrent.Callable;

import bolts.Task;

/** Stand-in for the task library's scheduler (not served): runs the job on bolts' background pool. */
public final class TaskScheduler {
    public static <T> Task<T> schedule(Callable<T> job) {
        return Task.callInBackground(job);
    }
}
