package util.data.local.sp;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.SdkFacade;

/* The app's default preferences: PayServiceImpl keeps in them whether the paywall was shown once. */
public final class SpUtil {
    private static final SpUtil INSTANCE = new SpUtil();

    public static SpUtil get() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return SdkFacade.getContext().getSharedPreferences("sp_util", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
