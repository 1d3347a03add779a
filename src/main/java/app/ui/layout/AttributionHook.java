/*
 * Application module whose only real work is supplying RegistrantCallback as its service
 * registrant. The base-context, create and privacy-agreement hooks just check that the Application
 * is non-null and do nothing else. Attribution completion goes to the interface's default
 * handling.
 */
package app.ui.layout;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import framework.core.service.common.AppContextType;

import app.attribution.callback.ApplicationModule;
import app.attribution.callback.AttributionNature;
import app.common.StringDecoder;

public final class AttributionHook implements ApplicationModule {
    @Override
    public Function1<AppContextType, Unit> provideServiceRegistrant() {
        // Every call returns the same shared RegistrantCallback object.
        return RegistrantCallback.INSTANCE;
    }

    @Override
    public void onBaseContextAttached(Application application, boolean flag, boolean otherFlag) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onCreate(Application application, boolean flag, boolean otherFlag) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean flag) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean flag) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onAttributionComplete(Application application, AttributionNature attachDispatchResult, boolean flag) {
        // Forwards this module and all three arguments to the interface's default
        // onAttributionComplete body held in DefaultImpls.
        ApplicationModule.DefaultImpls.onAttributionComplete(this, application, attachDispatchResult, flag);
    }
}
