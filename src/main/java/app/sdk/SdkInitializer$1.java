package app.sdk;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.info3.DeviceInfo;

public final class SdkInitializer$1 extends Lambda<JSONObject> implements Function0<JSONObject> {
    public static final SdkInitializer$1 INSTANCE = new SdkInitializer$1();

    public SdkInitializer$1() {
        super(0);
    }

    @Override
    public final JSONObject invoke() {
        JSONObject deviceInfo = new JSONObject();
        try {
            DeviceInfo.putDeviceInfo(deviceInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return deviceInfo;
    }
}
