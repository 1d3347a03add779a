/*
 * Adapts a ChannelConfig whose class is named at run time and created through its no-argument
 * constructor, passing most calls on to it. The app key and version code are read once at
 * construction and read again while they stay empty or not positive. Config channel, id and
 * version come from the ChannelInfo singleton built with the wrapped object.
 */
package app.channel2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import app.cache.util.ChannelConfig;
import app.core.SdkFacade;
import app.env.probe.device.PackageHelper;

import app.common.StringDecoder;

public class ReflectiveChannelConfig implements ChannelConfig {

    public final ChannelConfig delegate;
    public String cachedAppKey;
    public int cachedVersionCode;

    public ReflectiveChannelConfig(String providerClassName) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        Class<?> clazz = Class.forName(providerClassName);
        // A class that does not implement ChannelConfig fails here with ClassCastException, which
        // is not among the declared exceptions.
        this.delegate = (ChannelConfig) clazz.newInstance();
        this.cachedAppKey = delegate.getAppKey();
        this.cachedVersionCode = delegate.getVersionCode();
    }

    @Override
    public String getChannel() {
        return delegate.getChannel();
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public String getProviderName() {
        return delegate.getProviderName();
    }

    @Override
    public boolean isDebuggable() {
        return delegate.isDebuggable();
    }

    @Override
    public String getSourceName() {
        return delegate.getSourceName();
    }

    @Override
    public String getConfigId() {
        // Passing the wrapped object rather than this wrapper makes ChannelInfo's constructor ask
        // the provider itself for its config values instead of coming back into these methods.
        return ChannelInfo.getId(delegate);
    }

    @Override
    public List<String> getPermissions() {
        return delegate.getPermissions();
    }

    @Override
    public String getConfigChannel() {
        return ChannelInfo.getChannel(delegate);
    }

    @Override
    public String getConfigVersion() {
        return ChannelInfo.getVersion(delegate);
    }

    @Override
    public String getAppKey() {
        // An empty key is requested again from the provider on each call, and the error is logged
        // each time it is still empty.
        if (TextUtils.isEmpty(cachedAppKey)) {
            cachedAppKey = delegate.getAppKey();
        }
        if (TextUtils.isEmpty(cachedAppKey)) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return cachedAppKey;
    }

    @Override
    public String getVersionName() {
        return delegate.getVersionName();
    }

    @Override
    public int getVersionCode() {
        // A value of zero or less is replaced by the installed package's version code; if that is
        // also not positive, the lookup repeats on the next call.
        if (cachedVersionCode <= 0) {
            Context ctx = SdkFacade.getContext();
            cachedVersionCode = PackageHelper.getAppVersionCode(ctx);
        }
        return cachedVersionCode;
    }
}
