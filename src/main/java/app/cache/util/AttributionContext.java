/*
 * Supplies most ChildSectionAdapter values by delegating each getter to SdkFacade, leaving
 * getAppId, getAppName and getSignature to subclasses. Debug flag, package name and min SDK are
 * final and cannot be overridden; channel, tag, version, permissions and extra can be.
 */
package app.cache.util;

import java.util.List;

import app.core.SdkFacade;

public abstract class AttributionContext implements ChildSectionAdapter {
    @Override
    public String getChannel() {
        return SdkFacade.getChannel();
    }

    @Override
    public String getTag() {
        return SdkFacade.getTag();
    }

    @Override
    public final boolean isDebuggable() {
        return SdkFacade.isDebugBuild();
    }

    @Override
    public String getVersionName() {
        return SdkFacade.getVersionName();
    }

    @Override
    public List<String> getPermissions() {
        return SdkFacade.loadPermissions();
    }

    @Override
    public final String getPackageName() {
        return SdkFacade.getAppPackage();
    }

    /**
     * The default extra is an empty string, not null.
     */
    @Override
    public String getExtra() {
        return "";
    }

    @Override
    public final int getMinSdk() {
        return SdkFacade.getMinSdkLevel();
    }
}
