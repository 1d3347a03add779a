/*
 * Single-method check of whether the privacy agreement is accepted.
 */
package app.attribution.callback;

import android.content.Context;

public abstract interface PrivacyChecker {
    public abstract boolean isPrivacyAgreementAgreed(Context paramContext);
}
