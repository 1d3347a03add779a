/*
 * Stand-in for Tinker's ApplicationLike (com.tencent.tinker:tinker-android-lib), which no
 * registry serves. Tinker's hot-patching is not rebuilt: this only holds the Application and its
 * start times and receives the lifecycle that TinkerApplication hands on.
 */
package com.tencent.tinker.entry;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;

public abstract class ApplicationLike {
    private final Application application;
    private final long applicationStartElapsedTime;
    private final long applicationStartMillisTime;

    /**
     * Unlike Tinker's ApplicationLike, this drops tinkerFlags, tinkerLoadVerifyFlag and
     * tinkerResultIntent, so no getter hands them back.
     */
    public ApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
            long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        this.application = application;
        this.applicationStartElapsedTime = applicationStartElapsedTime;
        this.applicationStartMillisTime = applicationStartMillisTime;
    }

    public Application getApplication() {
        return application;
    }

    public long getApplicationStartElapsedTime() {
        return applicationStartElapsedTime;
    }

    public long getApplicationStartMillisTime() {
        return applicationStartMillisTime;
    }

    public AssetManager getAssets(AssetManager superAssets) {
        return superAssets;
    }

    public Resources getResources(Resources superResources) {
        return superResources;
    }

    public ClassLoader getClassLoader(ClassLoader superClassLoader) {
        return superClassLoader;
    }

    public Object getSystemService(String name, Object superService) {
        return superService;
    }

    public int mzNightModeUseOf() {
        return 0;
    }

    public Context getBaseContext(Context superContext) {
        return superContext;
    }

    public void onBaseContextAttached(Context base) {
    }

    public void onCreate() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onLowMemory() {
    }

    public void onTerminate() {
    }

    public void onTrimMemory(int level) {
    }
}
