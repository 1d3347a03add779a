/*
 * Wraps Android's CountDownTimer so the tick and finish actions are passed in as Kotlin functions
 * instead of being written in a subclass.
 */
package app.ui.dimens;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Counts down, handing the whole seconds left to onTick and calling onFinish at the end.
 */
public final class CountdownTimer extends CountDownTimer {
    public final Function1<Object, Object> onTick;
    public final Function0<Object> onFinish;

    @SuppressWarnings("unchecked")
    public CountdownTimer(long millisInFuture, long countDownInterval, Function1 onTick, Function0 onFinish) {
        super(millisInFuture, countDownInterval);
        this.onTick = onTick;
        this.onFinish = onFinish;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up, so a partial second still counts as one: 1500 ms left gives (1500 + 999) /
        // 1000 = 2, and 1 ms left gives 1.
        onTick.invoke((millisUntilFinished + 999) / 1000);
    }

    @Override
    public void onFinish() {
        onFinish.invoke();
    }
}
