/*
 * A card built in code: a white rounded vertical layout holding three text lines stacked in the
 * order they are added. setPermissionItem fills them from a PermissionItem and starts the button's
 * pulse; attaching restarts a stopped pulse, detaching cancels it, and recycle and clear stop it
 * for good.
 */
package com.tbu.lib.permission.ui.internal.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.permission.ui.internal.PermissionItem;
import com.lib.permission.ui.internal.PermissionManager;

/**
 * Shows a permission guide: its title, the tip, and the entry to tap in the settings screen,
 * which pulses to draw the eye.
 */
public class GuideView extends LinearLayout {
    public final TextView titleView;
    public final TextView tipView;
    public final TextView buttonView;
    /**
     * At most one pulse exists, since setPermissionItem and recycle cancel the old one before it
     * is replaced or dropped.
     */
    public ObjectAnimator pulse;
    public PermissionItem item;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = dp(16);
        setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(12));
        setBackground(background);
        // The order of these calls fixes the top-to-bottom order: title, tip, button.
        titleView = addText(18, Color.BLACK);
        tipView = addText(14, Color.DKGRAY);
        buttonView = addText(16, Color.WHITE);
        buttonView.setGravity(Gravity.CENTER);
        buttonView.setPadding(padding, dp(10), padding, dp(10));
    }

    private TextView addText(float sp, int color) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Only the first child gets no top margin; each later one sits 8dp below the one above.
        params.topMargin = getChildCount() == 0 ? 0 : dp(8);
        addView(view, params);
        return view;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 10dp at density 2.625 is 26.25 + 0.5 = 26.75, cast to 26.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setPermissionItem(PermissionItem item) {
        this.item = item;
        reset();
        titleView.setText(item.getTitle());
        tipView.setText(item.getTipText());
        buttonView.setText(item.getButtonText());
        GradientDrawable background = new GradientDrawable();
        background.setColor(PermissionManager.getConfig().getPrimaryColor());
        background.setCornerRadius(dp(20));
        buttonView.setBackground(background);
        // Cancels any earlier pulse so a second call does not leave two animators on the same
        // view.
        recycle();
        // Alpha runs from 1 to 0.4 in 600 ms and back again without end, so one full beat takes
        // 1.2 s.
        pulse = ObjectAnimator.ofFloat(buttonView, "alpha", 1f, 0.4f);
        pulse.setDuration(600);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.start();
    }

    /** Back to full size and opacity, as the guide window hides it by shrinking and fading. */
    public void reset() {
        setScaleX(1f);
        setScaleY(1f);
        setAlpha(1f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cancelling on detach leaves the animator not started, so a view attached again resumes
        // pulsing.
        if (pulse != null && !pulse.isStarted()) {
            pulse.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (pulse != null) {
            pulse.cancel();
        }
        super.onDetachedFromWindow();
    }

    /** Stops the pulse. */
    public void recycle() {
        if (pulse != null) {
            pulse.cancel();
            pulse = null;
        }
        // A cancelled pulse stops wherever it was, so opacity is set back to full.
        buttonView.setAlpha(1f);
    }

    /** Stops the pulse and forgets the guide. */
    public void clear() {
        recycle();
        item = null;
        titleView.setText(null);
        tipView.setText(null);
        buttonView.setText(null);
    }
}
