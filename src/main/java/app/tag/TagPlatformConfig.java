package app.tag;

import android.os.Build;

import app.env.probe.device.DeviceInfo;
import app.env.probe.device.StringDecoder2;

public abstract class TagPlatformConfig implements TagConfig {
    public static final byte[] emptyBytes  = {};

    @Override
    public String getHost() {
        return null;
    }

    @Override
    public String getEndpoint() {
        return null;
    }

    @Override
    public boolean isTagEnabled() {
        boolean enabled = app.core.SdkFacade.isDebugBuild() && !app.core.SdkFacade.isReleaseMode();
        if (enabled) return false;
        final int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion < 26) {
            return false;
        } else if (!DeviceInfo.isLowStorage()) {
            return true;
        } else {
            return app.channel.CacheManager.getLong(app.common.StringDecoder.decode(""), 0) > 0;
        }
    }

    @Override
    public String getDefaultValue() {
        return StringDecoder2.decode(emptyBytes);
    }
}
