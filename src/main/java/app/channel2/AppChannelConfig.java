package app.channel2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.cache.util.ChannelConfig;
import app.core.SdkFacade;

/**
 * The app's own tracker config, the class it hands SdkInitializer.init: everything comes from
 * the facts SdkFacade was configured with and the installed package. The app key is the package
 * name; the channel, id and version the tracker falls back on are the app's channel, key and
 * version name.
 */
public class AppChannelConfig implements ChannelConfig {
    @Override
    public String getChannel() {
        return SdkFacade.getChannel();
    }

    @Override
    public String getProviderName() {
        return SdkFacade.getAppName();
    }

    @Override
    public boolean isDebuggable() {
        return SdkFacade.isDebugBuild();
    }

    /** The store the app was installed from, or null. */
    @Override
    public String getSourceName() {
        Context context = SdkFacade.getContext();
        try {
            return context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public String getConfigId() {
        return getAppKey();
    }

    @Override
    public List<String> getPermissions() {
        Context context = SdkFacade.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions == null ? new ArrayList<String>()
                    : new ArrayList<>(Arrays.asList(info.requestedPermissions));
        } catch (PackageManager.NameNotFoundException e) {
            return new ArrayList<>();
        }
    }

    @Override
    public String getConfigChannel() {
        return SdkFacade.getChannel();
    }

    @Override
    public String getConfigVersion() {
        return SdkFacade.getVersionName();
    }

    @Override
    public String getAppKey() {
        return SdkFacade.getAppPackage();
    }

    @Override
    public String getVersionName() {
        return SdkFacade.getVersionName();
    }

    @Override
    public int getVersionCode() {
        return SdkFacade.getVersionCode();
    }
}
