/*
 * Declares agree, disagree and query operations on a stored privacy consent, with a Factory whose
 * create() returns the shared PrivacyPreferences singleton instead of building a new object.
 */
package app.dialog2;

import android.content.Context;

public interface PrivacyAgreement {
    Factory FACTORY = Factory.INSTANCE;

    void agree(Context context);

    void disagree(Context context);

    boolean isPrivacyAgreementAgreed(Context context);

    public static final class Factory {
        public static final Factory INSTANCE = new Factory();

        public final PrivacyAgreement create() {
            return PrivacyPreferences.INSTANCE;
        }
    }
}
