/*
 * Connects the app to the framework's application lifecycle through the ApplicationModule
 * callbacks. The four lifecycle hooks do nothing except reject a null Application. Attribution
 * completion falls back to the interface's default handling. provideServiceRegistrant gives the
 * framework the ServiceRegistrant singleton, which puts InitProxy into the shared service map as
 * the ScheduleProvider when it is invoked.
 */
package app.startup;

import android.app.Application;

import app.attribution.callback.ApplicationModule;
import app.attribution.callback.AttributionNature;
import app.common.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import framework.core.service.common.AppContextType;

public final class AppInitializer implements ApplicationModule {

  @Override
  public void onBaseContextAttached(Application app, boolean isMainProcess, boolean isRemoteProcess) {
    // This null check is the whole body, and the next three hooks open with the same one. A null
    // app throws here, and the boolean flags are ignored.
    Intrinsics.checkNotNullParameter(app, StringDecoder.decode(""));
  }

  @Override
  public void onCreate(Application app, boolean isMainProcess, boolean isRemoteProcess) {
    Intrinsics.checkNotNullParameter(app, StringDecoder.decode(""));
  }

  @Override
  public void onPrivacyAgreementAgreed(Application app, boolean isRemoteProcess) {
    Intrinsics.checkNotNullParameter(app, StringDecoder.decode(""));
  }

  @Override
  public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application app, boolean isRemoteProcess) {
    Intrinsics.checkNotNullParameter(app, StringDecoder.decode(""));
  }

  @Override
  public void onAttributionComplete(Application app, AttributionNature attributionNature, boolean isRemoteProcess) {
    ApplicationModule.ApplicationModuleKt.onAttributionCompleteDefault(this, app, attributionNature, isRemoteProcess);
  }

  @Override
  public Function1<AppContextType, Unit> provideServiceRegistrant() {
    return ServiceRegistrant.INSTANCE;
  }
}
