/*
 * Answers the text page's permission prompt. Either outcome finishes the activity, then it reports
 * granted on confirm or denied on cancel.
 */
package defPackage;

import app.prompt2.ConfirmCallback;

public final class TextPageConfirmCallback implements ConfirmCallback {
    public final TextPageActivity activity;

    public TextPageConfirmCallback(TextPageActivity textPageActivity) {
        this.activity = textPageActivity;
    }

    @Override
    public void onConfirm() {
        this.activity.finish();
        this.activity.notifyGranted();
    }

    @Override
    public void onCancel() {
        this.activity.finish();
        this.activity.notifyDenied();
    }
}
