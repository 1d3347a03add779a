/*
 * Gates the app's start behind a privacy agreement and a timed progress bar. initView logs the
 * time elapsed since app start. If consent was already given it starts loading; otherwise it shows
 * a dialog whose agree and reject callbacks are AgreeAction and RejectAction. Loading runs a 0–100
 * ValueAnimator while loadSettings delivers an attribution to stateListener, which stores it in
 * agreementState. The listener and the update at 100 both call applyState. applyState ends the
 * animation early once an attribution is known; after progress is done it saves and publishes the
 * attribution, and completeAgreement moves on and finishes.
 */
package defPackage;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.qmuiteam.qmui.widget.QMUIProgressBar;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import trade.cleanup.matrices.app.App;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.common.ActionHandler;
import app.common.BaseSettingsFragment;
import app.common.SettingsProvider;
import app.common.StringDecoder;
import app.dialog2.PrivacyAgreement;
import app.dialog2.PrivacyDialog;
import app.params.AnalyticsParams;
import app.privacy.services.ResourceLookup;
import app.settings.LongValue;
import app.attribution.callback.AttributionNature;
import app.attribution.callback.AttributionObservable;
import app.ui.progress.ProgressBinding;

public final class PrivacyActivity
        extends BaseSettingsFragment {
    static {
        StringDecoder.decode("");
    }

    /**
     * Built on the first getDialog call and reused afterwards, so initView's isShowing check and
     * its show call act on one dialog, whose callbacks hold this activity.
     */
    public final Lazy dialogLazy =
            LazyKt.lazy(new Function0<PrivacyDialog>() {
                public final PrivacyDialog invoke() {
                    PrivacyDialog.Factory factory = PrivacyDialog.FACTORY;
                    PrivacyActivity activity = PrivacyActivity.this;
                    return factory.create(
                            activity,
                            new AgreeAction(activity),
                            new RejectAction(PrivacyActivity.this));
                }
            });
    public ValueAnimator animator;
    /**
     * Flips to true once the animation reports 100; applyState reads it to choose between ending
     * the animation early and finishing.
     */
    public final AtomicBoolean progressDone = new AtomicBoolean(false);
    /**
     * Latest attribution delivered to stateListener; it stays null until one arrives.
     */
    public final AtomicReference<AttributionNature> agreementState = new AtomicReference<>();
    /**
     * Passed to loadSettings in runProgressAnimation; each delivered attribution is stored first
     * and applyState is run afterwards, so applyState sees the new value.
     */
    public final Function1<AttributionNature, Unit> stateListener = new Function1() {
        public Object invoke(Object p1) {
            onStateChanged((AttributionNature) p1);
            return Unit.INSTANCE;
        }

        public final void onStateChanged(AttributionNature attribution) {
            Intrinsics.checkNotNullParameter(
                    attribution,
                    StringDecoder.decode(""));
            getAgreementState(PrivacyActivity.this).set(attribution);
            applyStateFrom(
                    PrivacyActivity.this,
                    StringDecoder.decode(""));
        }
    };

    /**
     * Registered in initView as the dialog's show listener, so it runs when the dialog appears and
     * only logs an analytics event.
     */
    public static final void onPrivacyRejected(DialogInterface dialog) {
        AnalyticsParams fileType = new AnalyticsParams();
        fileType.setTitle(StringDecoder.decode(""));
        fileType.toAction().log();
    }

    /**
     * Called by AgreeAction after consent is recorded.
     */
    public static final void startLoadingFromAgree(PrivacyActivity privacyActivity) {
        privacyActivity.startLoading();
    }

    /**
     * Body of the animator's update listener: it copies the Integer value onto the bar, and at 100
     * it marks progress as done and reruns applyState, which then saves and finishes.
     */
    public static final void onProgressUpdate(
            QMUIProgressBar progressBar,
            PrivacyActivity activity,
            ValueAnimator animation) {
        Intrinsics.checkNotNullParameter(
                progressBar,
                StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(
                activity,
                StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(
                animation,
                StringDecoder.decode(""));
        Object animatedValue = animation.getAnimatedValue();
        if (animatedValue == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        int it = (Integer) animatedValue;
        progressBar.setProgress(it);
        if (it >= 100) {
            // compareAndSet makes the flag a one-way switch; applyState still runs on every update
            // that reports 100.
            activity.progressDone.compareAndSet(false, true);
            activity.applyState(StringDecoder.decode(""));
        }
    }

    /**
     * Accessor used by stateListener, together with applyStateFrom below.
     */
    public static final AtomicReference getAgreementState(PrivacyActivity privacyActivity) {
        return privacyActivity.agreementState;
    }

    public static final void applyStateFrom(
            PrivacyActivity privacyActivity,
            String string) {
        privacyActivity.applyState(string);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SettingsProvider.Companion.getDefault().observeSettings(stateListener);
        // cancel, unlike end, does not jump the value to 100, so no update reaches
        // completeAgreement after destruction.
        if (animator != null) {
            animator.cancel();
        }
        animator = null;
    }

    /**
     * Reads the saved attribution back, throws if there is none, saves it again, launches the next
     * screen and finishes. The mask 2 in the $default call makes its second argument take its
     * default value, so the null passed there is ignored.
     */
    public final void completeAgreement() {
        AttributionNature attribution = SettingsProvider.Companion
                .getDefault().getSettings(this);
        if (attribution == null) {
            String message = StringDecoder.decode("");
            throw new IllegalStateException(message.toString());
        }
        SettingsProvider.Companion.getDefault().saveSettings(this, attribution);
        app.privacy.services.SettingsProvider.DefaultImpls.startActivity$default(app.privacy.services.SettingsProvider.LOCATOR.getInstance(), this, null, 2, null);
        finish();
    }

    public final PrivacyDialog getDialog() {
        return (PrivacyDialog) dialogLazy.getValue();
    }

    public final void startLoading() {
        runProgressAnimation();
    }

    @Override
    public void initView(ProgressBinding binding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(
                binding,
                StringDecoder.decode(""));
        AnalyticsParams fileType = new AnalyticsParams();
        fileType.setTitle(StringDecoder.decode(""));
        // Milliseconds since the App start time, truncated to int and logged as a string.
        fileType.setValue(String.valueOf((int) (SystemClock.elapsedRealtime() - App.Companion.getStartTime())));
        fileType.toAction().log();
        ActionHandler.INSTANCE.bind(this, binding);
        // Users who already agreed skip the dialog. Otherwise it is shown only if not already
        // showing, and its agree callback later calls startLoading.
        if (PrivacyAgreement.FACTORY.create().isPrivacyAgreementAgreed(this)) {
            startLoading();
        } else if (!getDialog().isShowing()) {
            getDialog().setOnShowListener(PrivacyActivity::onPrivacyRejected);
            getDialog().show();
        }
    }

    // Once the progress is done, stores the attribution (natural if none arrived) and finishes;
    // before that, a known attribution ends the progress early.
    public final void applyState(String eventType) {
        AttributionNature attribution;
        // Example: an attribution arrives at 40%, so progressDone is false. The lower branch calls
        // end(), the animator jumps to 100, and onProgressUpdate sets progressDone and calls back
        // here. This branch then saves the attribution and finishes.
        if (progressDone.get()) {
            AttributionNature agreementState = this.agreementState.get();
            // No attribution had arrived by the time progress completed, so NATURAL is saved and
            // published.
            if (agreementState == null) {
                SettingsProvider.Companion.getDefault().observeSettings(stateListener);
                SettingsProvider.Companion.getDefault().saveSettings(this, AttributionNature.NATURAL);
                attribution = AttributionNature.NATURAL;
            } else if (agreementState == AttributionNature.UNNATURAL) {
                SettingsProvider.Companion.getDefault().saveSettings(this, AttributionNature.UNNATURAL);
                attribution = AttributionNature.UNNATURAL;
            } else if (agreementState == AttributionNature.NATURAL) {
                SettingsProvider.Companion.getDefault().saveSettings(this, AttributionNature.NATURAL);
                attribution = AttributionNature.NATURAL;
            } else {
                // Any other attribution value leaves the activity open without saving or
                // publishing.
                return;
            }
            AttributionObservable.instance.publishAttribution(attribution);
            completeAgreement();
            return;
        }
        AttributionNature currentState = this.agreementState.get();
        if (currentState == AttributionNature.UNNATURAL || currentState == AttributionNature.NATURAL) {
            ValueAnimator valueAnimator = this.animator;
            // runProgressAnimation sets the animator before loadSettings registers the listener,
            // so an attribution delivered during loading finds it.
            if (valueAnimator == null) {
                String message = StringDecoder.decode("");
                throw new IllegalArgumentException(message.toString());
            }
            valueAnimator.end();
        }
    }

    public final void runProgressAnimation() {
        QMUIProgressBar quMUIProgressBar = getBinding().progressBar;
        Intrinsics.checkNotNullExpressionValue(
                quMUIProgressBar,
                StringDecoder.decode(""));
        quMUIProgressBar.setVisibility(View.VISIBLE);
        // Counts from 0 to 100 to match the bar's maximum of 100; the duration comes from the long
        // value looked up through ResourceLookup.
        ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(0, 100);
        // Stored before start so that applyState can end the animation early.
        this.animator = valueAnimatorOfInt;
        valueAnimatorOfInt.setDuration(
                ((LongValue) ResourceLookup.LOCATOR.getInstance()
                        .findLong().get()).getValue());
        quMUIProgressBar.setMaxValue(100);
        quMUIProgressBar.setType(2);
        valueAnimatorOfInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public final void onAnimationUpdate(ValueAnimator animation) {
                PrivacyActivity.onProgressUpdate(quMUIProgressBar, PrivacyActivity.this, animation);
            }
        });
        valueAnimatorOfInt.start();
        // Registered after the animator starts, so any attribution it delivers, even at once,
        // finds the animator in place.
        SettingsProvider.Companion.getDefault().loadSettings(this, stateListener);
    }
}
