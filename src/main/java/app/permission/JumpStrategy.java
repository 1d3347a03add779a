/*
 * Base for strategies that open a system screen from an activity and later check whether a
 * permission holds. jumpAndCheck wraps the subclass's jump in a before-and-after count of
 * activities in this app's task. It decides from that count whether the jump opened a screen in
 * the task and stores the answer per permission through PrefsHelper, so later calls reuse it.
 * jumped and the lazily fetched activityManager are the state these steps share.
 */
package app.permission;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.List;

import app.core.SdkFacade;

public abstract class JumpStrategy {
    /**
     * Result of the last jumpAndCheck or the restored stored flag; false until one of them sets
     * it.
     */
    public boolean jumped;
    public ActivityManager activityManager;

    public JumpStrategy() {
        this.jumped = false;
    }

    /**
     * Returns 0 when no manager is set or no task data is found. On API 23 and later it reads the
     * first app task and, if that yields nothing, falls back to getRunningTasks(1), whose failure
     * is logged rather than thrown.
     */
    public final int getActivityCount() {
        if (activityManager == null) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
            if (tasks != null && tasks.size() > 0 && tasks.get(0) != null && tasks.get(0).getTaskInfo() != null) {
                return tasks.get(0).getTaskInfo().numActivities;
            }
        }
        try {
            List<ActivityManager.RunningTaskInfo> tasks2 = activityManager.getRunningTasks(1);
            if (tasks2 != null && tasks2.size() > 0 && tasks2.get(0) != null) {
                return tasks2.get(0).numActivities;
            }
        } catch (Exception e) {
            PermissionLogger.log("check_activity_task_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
        }
        return 0;
    }

    public abstract boolean shouldSkipCheck();

    public abstract boolean jump(Activity activity);

    /**
     * May block the calling thread for 500 ms when the count has not changed right after the jump.
     */
    public final boolean jumpAndCheck(Activity activity, String permission) {
        // Reuse the stored result of an earlier jump for this permission
        if (PrefsHelper.hasTaskFlag(activity, permission)) {
            // The stored flag is restored before jumping, so isJumped answers without counting
            // activities.
            jumped = PrefsHelper.getTaskFlag(activity, permission);
            return jump(activity);
        }
        if (activityManager == null) {
            activityManager = (ActivityManager) SdkFacade.getContext().getSystemService("activity");
        }
        int activityCount = getActivityCount();
        boolean jumpResult = jump(activity);
        int newCount = getActivityCount();
        // A second reading after the wait catches screens that open late: counts 2 and 2, then 3
        // after the wait, give jumped = true.
        if (activityCount == newCount) {
            try {
                Thread.sleep(500);
            } catch (Exception e) {
            }
            newCount = getActivityCount();
        }
        // A grown activity count means the jump opened a screen in this task
        jumped = newCount > activityCount;
        // Storing the flag sends the next call for this permission down the early path.
        PrefsHelper.setTaskFlag(activity, permission, jumped);
        return jumpResult;
    }

    public boolean isJumped() {
        return jumped;
    }

    public abstract boolean check(Context context, String permission);
}
