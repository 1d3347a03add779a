/*
 * Serves as the ApplicationLike that the Tinker application names by class string, building an App
 * from the same constructor arguments and forwarding every overridden lifecycle callback and
 * lookup to it. Resource, asset, class loader, system service and base context lookups all pass
 * the superclass value through, so the App can return it or replace it. The superclass is still
 * initialised with the same arguments, but every overridden getter reads from the delegate rather
 * than from that state.
 */
package com.selmelor.bjgjercts;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.tencent.tinker.entry.ApplicationLike;

import trade.cleanup.matrices.app.App;

import androidx.annotation.Keep;

/**
 * Application代理的具体实现类
 *
 */
@Keep
public final class TinkerApplicationLikeImpl extends ApplicationLike {
    /**
     * Created once in the constructor and never replaced, so every call through this class reaches
     * the same App instance.
     */
    public final ApplicationLike delegate;

    public TinkerApplicationLikeImpl(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
        // The super call must come first in Java, so the superclass is fully built before the App
        // that receives all later calls exists.
        delegate = new App(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public Application getApplication() {
        return delegate.getApplication();
    }

    @Override
    public long getApplicationStartElapsedTime() {
        return delegate.getApplicationStartElapsedTime();
    }

    @Override
    public long getApplicationStartMillisTime() {
        return delegate.getApplicationStartMillisTime();
    }

    /**
     * The superclass-provided AssetManager is handed to the delegate, which decides whether to
     * return it or a different one.
     */
    @Override
    public AssetManager getAssets(AssetManager superAssets) {
        return delegate.getAssets(superAssets);
    }

    @Override
    public Resources getResources(Resources superResources) {
        return delegate.getResources(superResources);
    }

    @Override
    public ClassLoader getClassLoader(ClassLoader superClassLoader) {
        return delegate.getClassLoader(superClassLoader);
    }

    @Override
    public Object getSystemService(String name, Object superService) {
        return delegate.getSystemService(name, superService);
    }

    @Override
    public int mzNightModeUseOf() {
        return delegate.mzNightModeUseOf();
    }

    @Override
    public Context getBaseContext(Context superContext) {
        return delegate.getBaseContext(superContext);
    }

    /**
     * Base context attachment precedes onCreate in the application lifecycle, so the delegate
     * receives the context before its own creation logic runs.
     */
    @Override
    public void onBaseContextAttached(Context base) {
        delegate.onBaseContextAttached(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        delegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        delegate.onCreate();
    }

    @Override
    public void onLowMemory() {
        delegate.onLowMemory();
    }

    @Override
    public void onTerminate() {
        delegate.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        delegate.onTrimMemory(level);
    }
}
