/*
 * Implements the application lifecycle callbacks for creation, base-context attachment, and
 * privacy accept or decline with empty bodies, so those events do nothing here. Its only active
 * parts hand out ServiceRegistrant.INSTANCE as the service-registrant function and forward
 * attribution completion to the interface's default helper.
 */
package app.init.impl;

import android.app.Application;

import framework.core.service.common.AppContextType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.attribution.callback.ApplicationModule;
import app.attribution.callback.AttributionNature;

/**
 * 业务层级注册实现类
 */
public final class ModuleInitializer implements
        app.attribution.callback.ApplicationModule {


    /**
     * 应用程序的onCreate方法
     */
    @Override
    public void onCreate(Application app,
                         boolean isProcessAttached,
                         boolean isNormalState) {
    }

    /**
     * 应用程序的attachBaseContext方法
     */
    @Override
    public void onBaseContextAttached(Application app,
                                      boolean isProcessAttached,
                                      boolean isNormalState) {
    }

    /**
     * 处理隐私政策用户接受后的方法
     */
    @Override
    public void onPrivacyAgreementAgreed(Application app,
                                         boolean isProcessAttached) {

    }

    /**
     * 处理用户在应用启动时拒绝隐私政策的方法
     */
    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application app, boolean isProcessAttached) {

    }

    /**
     * Returns the shared singleton rather than a new object, so every caller gets the same
     * function; invoking it with an AppContextType stores AttributionContext.INSTANCE under
     * Configurator.class while holding that context's lock.
     */
    @Override
    public Function1<AppContextType, Unit> provideServiceRegistrant() {

        return ServiceRegistrant.INSTANCE;
    }

    /**
     * 处理归因完成时的方法
     */
    @Override
    public void onAttributionComplete(Application app,
                                      AttributionNature attributionNature,
                                      boolean isProcessAttached) {
        // Passes this object and every argument unchanged to the Kotlin default implementation.
        ApplicationModule.ApplicationModuleKt.onAttributionCompleteDefault(this, app,
                attributionNature, isProcessAttached);
    }

}
