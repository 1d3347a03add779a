/*
 * Shows a welcome screen whose background comes from the left element of a Frame. It fades or
 * moves an image into view with a bouncing animation and offers two tap areas: one closes the
 * screen, and the other opens HtmlActivity with the same Frame. Companion.start writes the Frame
 * into the Intent extras through Bundles.put, and initView reads it back with Bundles.fromIntent.
 * The Frame is kept in a final local so the details handler can pass it on, and HtmlActivity then
 * uses that Frame's right element for its own background.
 */
package defPackage;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.kotlin.ViewKtKt;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


import app.ui.binding.LinearFrameImageBinding;
import app.common.StringDecoder;
import app.parcel.Bundles;
import app.parcel.Element;
import app.parcel.Frame;
import app.parcel.Index;
import app.parcel.Offset;
import app.parcel.Size2;
import app.ui.base.BaseActivity;
import app.ui.base.StatusBarUtils;

public final class WelcomeActivity extends BaseActivity<LinearFrameImageBinding> {

    /**
     * Static holder, so other code launches this screen through
     * WelcomeActivity.INSTANCE.start(...).
     */
    public static final Companion INSTANCE = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Both arguments must be non-null or checkNotNullParameter throws. The new-task flag is
         * added only when the context is not an Activity.
         */
        public final void start(Context context, Frame config) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(config, StringDecoder.decode(""));
            Intent intent = new Intent(context, WelcomeActivity.class);
            if (!(context instanceof Activity)) {
                // FLAG_ACTIVITY_NEW_TASK when not started from an activity
                intent.addFlags(268435456);
            }
            Bundle extras = new Bundle();
            Bundles.put(extras, config);
            intent.putExtras(extras);
            context.startActivity(intent);
        }
    }

    @Override
    public LinearFrameImageBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        LinearFrameImageBinding inflate = LinearFrameImageBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    @Override
    public void initView(LinearFrameImageBinding binding, Bundle savedInstanceState) {
        Drawable background;
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        Intent fromIntent = getIntent();
        Intrinsics.checkNotNullExpressionValue(fromIntent, StringDecoder.decode(""));
        // Declared final because DetailsClickAction captures it and forwards it unchanged to
        // HtmlActivity.
        final Frame config = Bundles.fromIntent(fromIntent);
        LinearLayout root = binding.getRoot();
        Element backgroundSpec = config.getLeft();
        // The same three-way choice as in HtmlActivity, applied to the left element. Null or any
        // other Element type throws NoWhenBranchMatchedException.
        if (backgroundSpec instanceof Size2) {
            background = new ColorDrawable(((Size2) backgroundSpec).getValue());
        } else if (backgroundSpec instanceof Index) {
            background = new ColorDrawable(ContextCompat.getColor(this, ((Index) backgroundSpec).getValue()));
        } else if (backgroundSpec instanceof Offset) {
            background = AppCompatResources.getDrawable(this, ((Offset) backgroundSpec).getValue());
        } else {
            throw new NoWhenBranchMatchedException();
        }
        root.setBackground(background);
        // The status bar is made translucent before light mode is set, and the padding is applied
        // to the binding afterwards.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        StatusBarUtils.applyStatusBarPadding(binding);
        FrameLayout layout = binding.frameLayout;
        Intrinsics.checkNotNullExpressionValue(layout, StringDecoder.decode(""));
        // invoke casts its argument to View and returns Unit. Each click finishes this activity.
        final class CloseClickAction extends Lambda implements Function1 {
            public CloseClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
                WelcomeActivity.this.finish();
            }
        }
        // The close handler is attached to frameLayout with the 200 ms value given to the QMUI
        // helper.
        ViewKtKt.onClick(layout, 200L, new CloseClickAction());
        FrameLayout layout2 = binding.frameLayout2;
        Intrinsics.checkNotNullExpressionValue(layout2, StringDecoder.decode(""));
        // Passes this activity as the context, so start adds no new-task flag and HtmlActivity
        // opens on top of this screen, which stays in the back stack.
        final class DetailsClickAction extends Lambda implements Function1 {
            public DetailsClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
                HtmlActivity.INSTANCE.start(WelcomeActivity.this, config);
            }
        }
        // The details handler is attached to frameLayout2, separate from the close area above.
        ViewKtKt.onClick(layout2, 200L, new DetailsClickAction());
        View image = binding.imageView;
        Intrinsics.checkNotNullExpressionValue(image, StringDecoder.decode(""));
        // The value 8 is View.GONE, so the image takes no space and is not drawn until
        // onAnimationStart sets it to 0 (VISIBLE). This way it does not appear before the
        // animation begins.
        image.setVisibility(8);
        AnimatorSet animatorSet = new AnimatorSet();
        // Two float animators run from 0 to 1 on the same image. Their property names come from
        // StringDecoder.
        ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(binding.imageView, StringDecoder.decode(""), new float[]{0.0f, 1.0f});
        ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(binding.imageView, StringDecoder.decode(""), new float[]{0.0f, 1.0f});
        // Only onAnimationStart does anything; the other three callbacks just null-check their
        // argument.
        animatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationEnd(Animator it) {
                Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
            }

            @Override
            public void onAnimationStart(Animator it) {
                Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
                View image2 = binding.imageView;
                Intrinsics.checkNotNullExpressionValue(image2, StringDecoder.decode(""));
                image2.setVisibility(0);
            }

            @Override
            public void onAnimationCancel(Animator it) {
                Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
            }

            @Override
            public void onAnimationRepeat(Animator it) {
                Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
            }
        });
        // On an AnimatorSet, the duration and interpolator apply to every child animator. Both
        // therefore run for 2000 ms and bounce as they settle at 1.
        animatorSet.setDuration(2000L);
        animatorSet.setInterpolator(new BounceInterpolator());
        // play(...).with(...) starts the two animators at the same moment rather than one after
        // the other.
        animatorSet.play(firstAnimator).with(secondAnimator);
        animatorSet.start();
    }
}
