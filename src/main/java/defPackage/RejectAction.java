/*
 * Reject callback that the privacy dialog invokes with no arguments. It logs an analytics event,
 * records the refusal and finishes the activity, so loading never starts.
 */
package defPackage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.common.StringDecoder;
import app.dialog2.PrivacyAgreement;
import app.params.AppParams;

public final class RejectAction extends Lambda implements Function0 {
    public final PrivacyActivity activity;

    public RejectAction(PrivacyActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        AppParams appParams = new AppParams();
        appParams.setName(StringDecoder.decode(""));
        appParams.setLabel(StringDecoder.decode(""));
        appParams.toAction().log();
        // The refusal is recorded before finish, so the decision is stored even though the
        // activity then closes.
        PrivacyAgreement.FACTORY.create().disagree(this.activity);
        this.activity.finish();
    }
}
