/*
 * Answers feature and sampling gates by delegating to Bucketing and CrcSampler with fixed
 * arguments.
 */
package app.cache.util.store;

import android.content.Context;

import app.core.SdkFacade;
import common.util.runtime.env.AppRuntime;
import app.env.probe.device.CrcSampler;
import app.env.probe.device.Bucketing;

public class Scheduler {

    /**
     * Always true in the main process. In other processes it makes the same Bucketing call with 1
     * that isEnabled(Context) and isRunning make.
     */
    public static boolean isEnabled() {
        if (AppRuntime.isMainProcess(SdkFacade.getContext())) {
            return true;
        }
        return Bucketing.inPercentBucket(SdkFacade.getContext(), 1);
    }

    public static boolean isEnabled(Context context) {
        return Bucketing.inPercentBucket(context, 1);
    }

    public static boolean isRunning(Context context) {
        return Bucketing.inPercentBucket(context, 1);
    }

    public static boolean isFeatureEnabled() {
        return Bucketing.inPercentBucket(SdkFacade.getContext(), 10);
    }

    /**
     * isAllowed and both isCrcSampled methods make the same CrcSampler call with 1, so they differ
     * only by name.
     */
    public static boolean isAllowed(Context context) {
        return CrcSampler.isSampled(context, 1);
    }

    public static boolean isCrcSampledTwo(Context context) {
        return CrcSampler.isSampled(context, 1);
    }

    public static boolean isCrcSampledThree(Context context) {
        return CrcSampler.isSampled(context, 1);
    }
}
