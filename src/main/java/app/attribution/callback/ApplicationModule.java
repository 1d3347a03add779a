/*
 * Declares the module contract for application lifecycle callbacks. ApplicationModuleKt holds
 * static helpers that take the module as an explicit first argument and forward to
 * LifecycleListener.DefaultImpls, so Java implementers can reuse the default attribution and
 * service-registration behaviour.
 */
package app.attribution.callback;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import framework.core.service.common.AppContextType;

/**
 * 回调绑定到Application生命周期<br>
 *
 */
public interface ApplicationModule extends LifecycleListener {

    final class ApplicationModuleKt {

        /**
         * 当异步获取归因结果完成后
         */
        public static void onAttributionCompleteDefault(ApplicationModule $this, Application application, AttributionNature attribution, boolean isDebug) {
            LifecycleListener.DefaultImpls.onAttributionComplete($this, application, attribution, isDebug);
        }

        /**
         * 注册Service
         */
        public static Function1<AppContextType, Unit> provideServiceRegistrant(ApplicationModule $this) {
            return LifecycleListener.DefaultImpls.provideServiceRegistrant($this);
        }
    }
}
