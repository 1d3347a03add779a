package app.env.probe.device;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/** The SIM's country. */
public final class SimCountryUtil {
    private SimCountryUtil() {
    }

    /** Whether a SIM with a known country is in the device. */
    public static boolean isSimCountry(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return manager != null && !TextUtils.isEmpty(manager.getSimCountryIso());
        } catch (RuntimeException e) {
            return false;
        }
    }
}
