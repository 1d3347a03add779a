package app.cache.util.store;

import android.content.Context;

import app.core.SdkFacade;
import app.env.probe.device.CrcSampler;
import app.env.probe.device.Bucketing;

public class FileType {

    public static boolean isEnabled() {
        if (SdkFacade.isAvailable()) {
            return true;
        }
        return Bucketing.inPercentBucket(SdkFacade.getContext(), 1);
    }

    public static boolean isBucketed(Context context) {
        return Bucketing.inPercentBucket(context, 1);
    }

    public static boolean isInBucket(Context context) {
        return Bucketing.inPercentBucket(context, 1);
    }

    public static boolean isInTenPercent() {
        return Bucketing.inPercentBucket(SdkFacade.getContext(), 10);
    }

    public static boolean isCrcSampled(Context context) {
        return CrcSampler.isSampled(context, 1);
    }

    public static boolean isCrcSampledTwo(Context context) {
        return CrcSampler.isSampled(context, 1);
    }

    public static boolean isCrcSampledThree(Context context) {
        return CrcSampler.isSampled(context, 1);
    }
}
