/*
 * Implements the application-module callbacks by leaving four lifecycle hooks empty, handing
 * attribution completion to the interface's default body, and supplying a registrant function.
 * When the caller invokes that function with a context, it takes the context's lock and maps the
 * PaidCoolDownScanner class to the shared CoolDownScanLauncher instance in the service table.
 * Later lookups by that interface key then receive the launcher.
 */
package app.attribution;

import android.app.Application;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.locks.Lock;

import app.attribution.callback.ApplicationModule;
import app.attribution.callback.AttributionNature;
import app.privacy.services.PaidCoolDownScanner;
import framework.core.service.common.AppContextType;

/**
 * 应用模块回调实现
 * 负责注册冷却扫描服务
 */
public final class AttributionListener implements ApplicationModule {
    
    @Override
    public void onBaseContextAttached(@NonNull Application application, boolean isMainProcess, boolean isPrivacyAccepted) {
    }
    
    @Override
    public void onCreate(@NonNull Application application, boolean isMainProcess, boolean isPrivacyAccepted) {
    }
    
    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(@NonNull Application application, boolean isMainProcess) {
    }
    
    @Override
    public void onPrivacyAgreementAgreed(@NonNull Application application, boolean isMainProcess) {
    }
    
    @Override
    public void onAttributionComplete(@NonNull Application application, @NonNull AttributionNature attributionNature, boolean isPrivacyAccepted) {
        // DefaultImpls holds the interface's default body, so this override still runs that
        // default behaviour instead of replacing it.
        ApplicationModule.DefaultImpls.onAttributionComplete(this, application, attributionNature, isPrivacyAccepted);
    }
    
    /**
     * 提供服务注册回调
     * 在上下文的锁内将 CoolDownScanLauncher 以 PaidCoolDownScanner 为键放入服务表
     */
    @NonNull
    @Override
    public Function1<AppContextType, Unit> provideServiceRegistrant() {
        // Nothing is registered until the caller invokes this function; returning Unit.INSTANCE
        // satisfies Function1's Kotlin Unit return type.
        return (AppContextType context) -> {
            // 将 CoolDownScanLauncher 注册到服务注册表
            CoolDownScanLauncher launcher = CoolDownScanLauncher.INSTANCE;
            if (launcher != null) {
                Lock lock = context.getLock();
                lock.lock();
                // Pairing lock() with unlock in finally releases the lock even if put throws, so
                // later registrants are not blocked.
                try {
                    // 将服务注册到服务上下文中
                    AppContextType.instance.getServices().put(PaidCoolDownScanner.class, launcher);
                } finally {
                    lock.unlock();
                }
            }
            
            // 返回Unit
            return Unit.INSTANCE;
        };
    }
}
