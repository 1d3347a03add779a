/*
 * Joins the lifecycle callbacks with module collection, privacy checking and attribution providing
 * in one listener type, and supplies its static defaults. The lifecycle defaults check their
 * non-null arguments and forward to the matching LifecycleListener default. Those bodies only
 * repeat the checks, so these callbacks have no visible effect unless overridden.
 * getAttributionContexts instead delegates to ModuleCollector's collectDefault.
 */
package app.attribution.callback;

import android.app.Application;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import framework.core.service.common.AppContextType;

public interface ServiceLifecycleListener extends LifecycleListener, ModuleCollector, PrivacyChecker, AttributionProvider
{
    /**
     * Default implementations, delegating to those of the extended interfaces.
     */
    final class DefaultImpls {
        /**
         * The list is returned exactly as collectDefault builds it for this listener.
         */
        public static List<ApplicationModule> getAttributionContexts(ServiceLifecycleListener listener) {
            Intrinsics.checkNotNullParameter(listener, "this");
            return ModuleCollector.ModuleCollectorKt.collectDefault(listener);
        }

        public static Function1<AppContextType, Unit> provideServiceRegistrant(ServiceLifecycleListener listener) {
            Intrinsics.checkNotNullParameter(listener, "this");
            // Yields the shared registrant that registers nothing on any AppContextType.
            return LifecycleListener.DefaultImpls.provideServiceRegistrant(listener);
        }

        public static void onPrivacyAgreementDisagreedWhenApplicationOnCreate(ServiceLifecycleListener listener,
                Application application, boolean isMainProcess) {
            Intrinsics.checkNotNullParameter(listener, "this");
            Intrinsics.checkNotNullParameter(application, "application");
            // A ServiceLifecycleListener is a LifecycleListener, so the same object is passed on
            // unchanged.
            LifecycleListener.DefaultImpls.onPrivacyAgreementDisagreedWhenApplicationOnCreate(listener, application,
                    isMainProcess);
        }

        public static void onBaseContextAttached(ServiceLifecycleListener listener, Application application,
                boolean isMainProcess, boolean hasAgreed) {
            Intrinsics.checkNotNullParameter(listener, "this");
            Intrinsics.checkNotNullParameter(application, "application");
            LifecycleListener.DefaultImpls.onBaseContextAttached(listener, application, isMainProcess, hasAgreed);
        }

        public static void onCreate(ServiceLifecycleListener listener, Application application,
                boolean isMainProcess, boolean hasAgreed) {
            Intrinsics.checkNotNullParameter(listener, "this");
            Intrinsics.checkNotNullParameter(application, "application");
            // Both flags are forwarded, but the base default ignores them, as it does
            // isMainProcess in the privacy callbacks.
            LifecycleListener.DefaultImpls.onCreate(listener, application, isMainProcess, hasAgreed);
        }

        public static void onPrivacyAgreementAgreed(ServiceLifecycleListener listener, Application application,
                boolean isMainProcess) {
            Intrinsics.checkNotNullParameter(listener, "this");
            Intrinsics.checkNotNullParameter(application, "application");
            // Only application is checked before forwarding; isMainProcess is passed through
            // untouched.
            LifecycleListener.DefaultImpls.onPrivacyAgreementAgreed(listener, application, isMainProcess);
        }

        public static void onAttributionComplete(ServiceLifecycleListener listener, Application application,
                AttributionNature attribution, boolean isAttributionCompleteOnMainThread) {
            Intrinsics.checkNotNullParameter(listener, "this");
            Intrinsics.checkNotNullParameter(application, "application");
            // The attribution is checked here before forwarding, and the base default checks it
            // once more.
            Intrinsics.checkNotNullParameter(attribution, "attribution");
            // isAttributionCompleteOnMainThread is forwarded unchanged and unused by the base
            // default, so thread-specific handling belongs in an override.
            LifecycleListener.DefaultImpls.onAttributionComplete(listener, application, attribution,
                    isAttributionCompleteOnMainThread);
        }
    }
}
