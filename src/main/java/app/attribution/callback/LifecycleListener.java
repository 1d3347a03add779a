package app.attribution.callback;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import framework.core.service.common.AppContextType;

/**
 * Application communicates with the library through this interface at special points in time.
 * <br />
 * 应用程序在不同的时间节点通过此接口与我的库沟通
 */
public interface LifecycleListener {
    /**
     * The time when the application is being created.
     * @param isMainProcess whether the application runs in the main process.
     *                      当前应用运行在主进程
     * @param hasAgreed whether the user has agreed to the privacy agreement.
     *                  用户是否允许搜集数据
     */
    void onCreate(Application application, boolean isMainProcess, boolean hasAgreed);
    /**
     * The time when the application's base context has been attached.
     * <br />
     * application Attach回调
     */
    void onBaseContextAttached(Application application, boolean isMainProcess, boolean hasAgreed);
    /**
     * The time when the user has agreed to the privacy agreement.
     */
    void onPrivacyAgreementAgreed(Application application, boolean isMainProcess);

    /**
     * The time when the application is being created while the privacy agreement
     * has not been agreed to.
     */
    void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess);
    /**
     * The time when the attribution is complete.
     */
    void onAttributionComplete(Application application, AttributionNature attribution, boolean isAttributionCompleteOnMainThread);


    /**
     * Provides the registrant that is applied to an {@link AppContextType}.
     */
    Function1<AppContextType, Unit> provideServiceRegistrant();

    /**
     * Default implementations of the interface's methods.
     */
    final class DefaultImpls {
        /**
         * These are the defaults for implementers that don't override a callback. Each one runs
         * only its Intrinsics calls and has no other effect; isAttributionCompleteOnMainThread is
         * not read.
         */
        public static void onAttributionComplete(LifecycleListener listener, Application application,
                AttributionNature attribution, boolean isAttributionCompleteOnMainThread) {
            Intrinsics.checkNotNullParameter(listener, "this");
            Intrinsics.checkNotNullParameter(application, "application");
            Intrinsics.checkNotNullParameter(attribution, "attribution");
        }

        /**
         * Every listener using this default gets the same shared registrant, and that registrant
         * registers nothing.
         */
        public static Function1<AppContextType, Unit> provideServiceRegistrant(LifecycleListener listener) {
            Intrinsics.checkNotNullParameter(listener, "this");
            return LifecycleListenerKt$1.instance;
        }

        /**
         * isMainProcess and hasAgreed are ignored here. An override must read them itself to
         * behave differently by process or by consent.
         */
        public static void onCreate(LifecycleListener listener, Application application, boolean isMainProcess,
                boolean hasAgreed) {
            Intrinsics.checkNotNullParameter(listener, "this");
            Intrinsics.checkNotNullParameter(application, "application");
        }

        /**
         * Agreeing to the privacy agreement has no default effect. Work that waits for consent
         * belongs in an override.
         */
        public static void onPrivacyAgreementAgreed(LifecycleListener listener, Application application,
                boolean isMainProcess) {
            Intrinsics.checkNotNullParameter(listener, "this");
            Intrinsics.checkNotNullParameter(application, "application");
        }

        public static void onPrivacyAgreementDisagreedWhenApplicationOnCreate(LifecycleListener listener,
                Application application, boolean isMainProcess) {
            Intrinsics.checkNotNullParameter(listener, "this");
            Intrinsics.checkNotNullParameter(application, "application");
        }

        /**
         * This runs with the same arguments as onCreate and is equally empty, so overriding one
         * does not cover the other.
         */
        public static void onBaseContextAttached(LifecycleListener listener, Application application,
                boolean isMainProcess, boolean hasAgreed) {
            Intrinsics.checkNotNullParameter(listener, "this");
            Intrinsics.checkNotNullParameter(application, "application");
        }
    }
}
