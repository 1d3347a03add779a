/*
 * Singleton callback handed to AuthManager.checkSupported. The generic invoke unboxes its argument
 * as a Boolean, forwards it to the typed invoke and returns Unit, so a null or non-Boolean
 * argument throws during the cast or the unboxing.
 */
package app.init;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AppInitializer$onPrivacyAgreementAgreed$1 extends Lambda implements Function1 {
    public static final AppInitializer$onPrivacyAgreementAgreed$1 INSTANCE = new AppInitializer$onPrivacyAgreementAgreed$1();

    public AppInitializer$onPrivacyAgreementAgreed$1() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke(((Boolean) o).booleanValue());
        return Unit.INSTANCE;
    }

    // The result is ignored.
    public final void invoke(boolean result) {
    }
}
