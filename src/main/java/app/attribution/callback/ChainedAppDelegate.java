/*
 * Fans Application lifecycle events out to a list of listeners: the modules returned by the
 * wrapped application's collect(), followed by the application itself. Privacy state and
 * attribution are read only from the wrapped application. initialize sets the start-up order:
 * onCreate goes to every listener first. After that, either the privacy-agreed and attribution
 * callbacks fire at once, or a one-shot ChangeSignal listener and an attribution observer fire
 * later. The privacy-agreed callback goes through OnceRunner2, whose static flag lets it run at
 * most once, whichever path reaches it first.
 */
package app.attribution.callback;

import android.app.Application;
import android.content.Context;

import java.util.List;

import common.util.runtime.env.AppRuntime;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import framework.core.service.common.AppContextType;

/**
 * The wrapped application must itself be a listener, a module collector, a privacy checker and an
 * attribution provider, and the type bound enforces all four.
 */
public final class ChainedAppDelegate<T extends LifecycleListener & ModuleCollector & PrivacyChecker & AttributionProvider>
        implements LifecycleListener, PrivacyChecker, AttributionProvider {
    public final T runAloneApplication;
    /**
     * Built on first access and then cached. SYNCHRONIZED mode makes concurrent first calls share
     * one list, and the application is appended after its modules, so it receives each event last.
     */
    public final Lazy delegates;

    public ChainedAppDelegate(T runAloneApplication) {
        this.runAloneApplication = runAloneApplication;
        // 统一使用 SYNCHRONIZED 模式以应对多线程环境
        delegates = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
                () -> CollectionsKt.plus(
                        this.runAloneApplication.collect(), this.runAloneApplication));
    }

    /**
     * Unchecked cast of the lazy value; each fan-out method below iterates this list in order.
     */
    public final List<LifecycleListener> getDelegates() {
        return (List<LifecycleListener>) delegates.getValue();
    }

    @Override
    public boolean isPrivacyAgreementAgreed(Context context) {
        return runAloneApplication.isPrivacyAgreementAgreed(context);
    }

    @Override
    public void onAttributionComplete(Application application, AttributionNature attribution, boolean isDebug) {
        for (LifecycleListener delegate : getDelegates()) {
            delegate.onAttributionComplete(application, attribution, isDebug);
        }
    }

    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
        for (LifecycleListener module : getDelegates()) {
            module.onBaseContextAttached(application, isMainProcess, isPrivacyAgreed);
        }
    }

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
        for (LifecycleListener module : getDelegates()) {
            module.onCreate(application, isMainProcess, isPrivacyAgreed);
        }
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isDebug) {
        for (LifecycleListener module : getDelegates()) {
            module.onPrivacyAgreementAgreed(application, isDebug);
        }
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isDebug) {
        for (LifecycleListener module : getDelegates()) {
            module.onPrivacyAgreementDisagreedWhenApplicationOnCreate(application, isDebug);
        }
    }

    @Override
    public Function1<AppContextType, Unit> provideServiceRegistrant() {
        // Delegates are resolved when the returned function is invoked, not when it is created,
        // and each delegate's registrant receives the same registry.
        return registry -> {
            for (LifecycleListener delegate : getDelegates()) {
                delegate.provideServiceRegistrant().invoke(registry);
            }
            return Unit.INSTANCE;
        };
    }

    /**
     * 获取归因，如果当前无法获取（返回null），则app启动流程继续在后台执行
     */
    @Override
    public AttributionNature getAttribution(Context context) {
        // A null result sends initialize to awaitAttribution instead of the direct callback.
        return runAloneApplication.getAttribution(context);
    }

    /**
     * 启动初始化
     *
     *  @param application app
     *
     */
    public final void initialize(Application application) {
        // 采用懒加载
        onCreate(application, AppRuntime.isMainProcess(application), isPrivacyAgreementAgreed(application));
        // 如果已经同意
        if (isPrivacyAgreementAgreed(application)) {
            // Shares OnceRunner2's static flag with the ChangeSignal listener below, so the agreed
            // callback runs only on whichever of the two paths gets there first.
            OnceRunner2.INSTANCE.runOnce(() -> {
                onPrivacyAgreementAgreed(application, AppRuntime.isMainProcess(application));
                return Unit.INSTANCE;
            });
            AttributionNature attribution = getAttribution(application);
            if (attribution != null) {
                // Both this direct path and the observer in awaitAttribution hand the result to
                // OnceRunner.runIfFirst.
                OnceRunner.instance.runIfFirst(attribution, attributionFiltered -> {
                    onAttributionComplete(application, attributionFiltered, AppRuntime.isMainProcess(application));
                    return Unit.INSTANCE;
                });
            } else {
                // 归因尚未就绪，等待通知
                awaitAttribution(application);
            }
        } else {
            // 作为观察者，一旦某处出现了改变
            ChangeSignal.INSTANCE.addListener(new ChangeSignal.ChangeListener() {
                // The listener removes itself on the first change, so later ChangeSignal
                // notifications do not reach it. Observable notifies from a snapshot of its
                // observers, so removing one during notification is allowed.
                @Override
                public void onChanged(ChangeSignal observable) {
                    // 只响应一次，随即移除观察者
                    observable.deleteObserver(this);
                    // 再来启动
                    OnceRunner2.INSTANCE.runOnce(() -> {
                        ChainedAppDelegate.this.onPrivacyAgreementAgreed(application, AppRuntime.isMainProcess(application));
                        return Unit.INSTANCE;
                    });
                }
            });
            // The attribution observer is registered even though privacy is not yet agreed, so a
            // result that arrives later is still delivered.
            awaitAttribution(application);
            onPrivacyAgreementDisagreedWhenApplicationOnCreate(application, AppRuntime.isMainProcess(application));
        }
    }

    /**
     * Registers services first, so they are in place before any module's onBaseContextAttached
     * runs.
     */
    public final void attachBaseContext(Context base, Application application) {
        // 提前调用
        provideServiceRegistrant().invoke(AppContextType.instance);
        // The main-process flag compares the package name with the current process name, because
        // Android names the default process after the package.
        onBaseContextAttached(
                application,
                Intrinsics.areEqual(base.getPackageName(), AppRuntime.getProcessName()),
                isPrivacyAgreementAgreed(application));
    }

    // 注册归因结果观察者，结果到达后通知各模块
    public final void awaitAttribution(Application application) {
        // Each call registers a new observer, and that observer removes itself on its first
        // notification.
        AttributionObservable.instance.registerObserver(new AttributionObservable.AttributionObserver() {
            @Override
            public void onAttributionChanged(AttributionObservable observable, AttributionNature attribution) {
                observable.deleteObserver(this);
                // 这里只考虑调用一次
                OnceRunner.instance.runIfFirst(attribution, attributionFiltered -> {
                    ChainedAppDelegate.this.onAttributionComplete(application, attributionFiltered, AppRuntime.isMainProcess(application));
                    return Unit.INSTANCE;
                });
            }
        });
    }
}
