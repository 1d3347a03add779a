/*
 * A stateless one-argument Kotlin function object whose invoke registers InitProxy in the services
 * map of AppContextType.instance, keyed by the ScheduleProvider interface. It holds the given
 * context's lock during the put and releases it even if the put throws. A null argument fails the
 * parameter check before any locking.
 */
package app.startup;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.StringDecoder;
import app.privacy.services.ScheduleProvider;

import framework.core.service.common.AppContextType;

public final class ServiceRegistrant extends Lambda<Unit> implements Function1<AppContextType, Unit> {

  public static final ServiceRegistrant INSTANCE = new ServiceRegistrant();

  public ServiceRegistrant() {
    super(1);
  }

  @Override
  public Unit invoke(AppContextType appContext) {
    register(appContext);
    return Unit.INSTANCE;
  }

  public final void register(AppContextType appContext) {
    Intrinsics.checkNotNullParameter(appContext, StringDecoder.decode(""));
    InitProxy proxy = InitProxy.INSTANCE;
    if (proxy == null) {
      return;
    }
    Lock lock = appContext.getLock();
    lock.lock();
    try {
      AppContextType.instance.getServices().put(ScheduleProvider.class, proxy);
    } finally {
      lock.unlock();
    }
  }
}
