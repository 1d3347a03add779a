/*
 * Shows a short transition screen whose background comes from the Frame in the launch Intent. It
 * then shows the running apps reported by a view model one at a time, and finally finishes and
 * passes the same Frame on to WelcomeActivity. Control runs from initView through the LiveData
 * observer into showApps, then through a chain of animateItem and animateIn calls in which each
 * item's end callback starts the next item. After the last item, finishWith is called. Launch
 * through Companion.start so that the Frame is stored in the extras that initView reads back.
 */
package defPackage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.List;

import app.ui.base.BaseActivity;
import app.ui.base.StatusBarUtils;
import app.video.reveal.ShatterView;
import app.parcel.Bundles;
import app.parcel.Element;
import app.parcel.Frame;
import app.parcel.Index;
import app.parcel.Offset;
import app.parcel.Size2;
import app.applist.AppEntry;
import app.applist.AppLister;
import app.ui.binding.ImageLottieBinding;
import app.ui.viewmodel.RunningProcessesViewModel;
import app.common.StringDecoder;

import com.qmuiteam.qmui.kotlin.ViewKtKt;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class PageTransitionActivity extends BaseActivity<ImageLottieBinding> {

    public static final Companion Companion = new Companion(null);

    /**
     * Lazily created view model tied to this activity's ViewModelStore and default factory; the
     * two lambdas below run only on the first getValue call.
     */
    public final Lazy<RunningProcessesViewModel> viewModel;

    public PageTransitionActivity() {
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(RunningProcessesViewModel.class),
                new Function0<ViewModelStore>() {
                    @Override
                    public final ViewModelStore invoke() {
                        ViewModelStore store = PageTransitionActivity.this.getViewModelStore();
                        Intrinsics.checkExpressionValueIsNotNull(store, StringDecoder.decode(""));
                        return store;
                    }
                },
                new Function0<ViewModelProvider.Factory>() {
                    @Override
                    public final ViewModelProvider.Factory invoke() {
                        ViewModelProvider.Factory factory = PageTransitionActivity.this.getDefaultViewModelProviderFactory();
                        Intrinsics.checkExpressionValueIsNotNull(factory, StringDecoder.decode(""));
                        return factory;
                    }
                }
        );
    }

    @Override
    public ImageLottieBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        ImageLottieBinding binding = ImageLottieBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        return binding;
    }

    @Override
    public void initView(ImageLottieBinding binding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, StringDecoder.decode(""));
        // Reads back the Frame that Companion.start wrote into the extras with Bundles.put.
        Frame frame = Bundles.fromIntent(intent);

        LinearLayout root = binding.getRoot();
        Element element = frame.getBottom();
        Drawable drawable;
        // The bottom element's subtype decides the background: a Size2 value is used directly as a
        // color int, an Index value is a color resource id and an Offset value is a drawable
        // resource id. Any other subtype throws NoWhenBranchMatchedException, so a new Element
        // subclass needs its own branch here.
        if (element instanceof Size2) {
            drawable = new ColorDrawable(((Size2) element).getValue());
        } else if (element instanceof Index) {
            drawable = new ColorDrawable(ContextCompat.getColor(this, ((Index) element).getValue()));
        } else {
            if (!(element instanceof Offset)) {
                throw new NoWhenBranchMatchedException();
            }
            drawable = AppCompatResources.getDrawable(this, ((Offset) element).getValue());
        }
        root.setBackground(drawable);

        // The status bar is made translucent and set to light mode before the status bar padding
        // is applied to the binding.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        StatusBarUtils.applyStatusBarPadding(binding);

        FrameLayout layout = binding.frameLayout;
        Intrinsics.checkNotNullExpressionValue(layout, StringDecoder.decode(""));
        // Kotlin Function1 wrapper whose arity of 1 is passed to Lambda; invoke casts its argument
        // to View and finishes the activity, so tapping the frame layout ends the screen early.
        final class FinishOnClick extends Lambda implements Function1 {
            FinishOnClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                onClick((View) obj);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                PageTransitionActivity.this.finish();
            }
        }
        // Mask 1: the click interval keeps its default value
        ViewKtKt.onClick(layout, 200L, new FinishOnClick());

        View view = binding.imageView;
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        // 8 is View.GONE, so no icon is shown before the first animation's start listener makes
        // the view visible again.
        view.setVisibility(8);

        RunningProcessesViewModel viewModelInstance = getViewModel();
        // Each emission of the processes LiveData calls showApps again and starts its own
        // animation chain or delayed exit.
        viewModelInstance.getProcesses().observe(this, apps -> showApps(binding, this, frame, apps));
        // The refresh is requested after the observer is registered, so its result reaches
        // showApps.
        viewModelInstance.updateRunningProcesses(this);
    }

    public final RunningProcessesViewModel getViewModel() {
        return viewModel.getValue();
    }

    public static final void showApps(ImageLottieBinding binding, PageTransitionActivity activity, Frame frame, List<AppEntry> apps) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(frame, StringDecoder.decode(""));
        // With no apps there is nothing to animate, so the screen waits 3000 ms on the lottie
        // view's message queue and then exits through finishWith.
        if (apps.isEmpty()) {
            View view = binding.lottieView;
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    PageTransitionActivity.finishWith(activity, frame);
                }
            }, 3000);
            return;
        }
        Intrinsics.checkNotNullExpressionValue(apps, StringDecoder.decode(""));
        // Zero-argument callback that runs once, after the last animated icon has shattered. With
        // 12 apps only indices 0 to 7 are animated, and this runs after index 7.
        final class AfterAnimation extends Lambda<Unit> implements Function0<Unit> {
            AfterAnimation() {
                super(0);
            }

            @Override
            public Unit invoke() {
                exit();
                return Unit.INSTANCE;
            }

            public final void exit() {
                PageTransitionActivity.finishWith(activity, frame);
            }
        }
        // Animates at most the first 8 apps one after another
        activity.animateItem(binding, 0, CollectionsKt.take(apps, 8), new AfterAnimation());
    }

    /**
     * Requires 0 <= i < list.size(). The next index is started from the animation's end callback
     * rather than by a loop, so items play strictly one after another. With 3 entries, i goes 0,
     * 1, 2, and at i == 2 (size - 1) the final callback runs instead of another step.
     */
    public final void animateItem(ImageLottieBinding binding, int i, List<AppEntry> list, Function0<Unit> callback) {
        final AppEntry entry = list.get(i);
        // The icon is loaded through AppLister before entry.getIcon() is read for the animation.
        AppLister.INSTANCE.loadAppIcon(this, entry.getInfo());
        animateIn(binding, entry.getIcon(), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (i == list.size() - 1) {
                    callback.invoke();
                } else {
                    PageTransitionActivity.animateItemAt(PageTransitionActivity.this, binding, i + 1, list, callback);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Shows the drawable in the image view and runs two 0-to-1 animators for 1000 ms with an
     * overshoot. When they end, the image is shattered. The callback runs only after the shatter
     * has ended and the view is hidden again.
     */
    public final void animateIn(final ImageLottieBinding binding, Drawable drawable, Function0<Unit> callback) {
        binding.imageView.setImageDrawable(drawable);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.imageView, StringDecoder.decode(""), new float[]{0.0f, 1.0f});
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(binding.imageView, StringDecoder.decode(""), new float[]{0.0f, 1.0f});
        set.setDuration(1000L);
        set.setInterpolator(new OvershootInterpolator());
        // play(...).with(...) starts both animators together, so the duration and interpolator set
        // above apply to both.
        set.play(animator).with(animator1);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                Intrinsics.checkParameterIsNotNull(animator, StringDecoder.decode(""));
            }

            @Override
            public void onAnimationEnd(Animator animator2) {
                Intrinsics.checkParameterIsNotNull(animator2, StringDecoder.decode(""));
                // A new ShatterView is created for every item; its end listener is where the chain
                // continues.
                new ShatterView(PageTransitionActivity.this).shatter(binding.imageView, false, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        View view = binding.imageView;
                        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
                        // Hiding the view again (GONE) before calling back means the next icon
                        // starts hidden until its own start listener runs.
                        view.setVisibility(8);
                        callback.invoke();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Intrinsics.checkParameterIsNotNull(animator, StringDecoder.decode(""));
            }

            @Override
            public void onAnimationStart(Animator animator) {
                Intrinsics.checkParameterIsNotNull(animator, StringDecoder.decode(""));
            }
        });
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                Intrinsics.checkParameterIsNotNull(animator, StringDecoder.decode(""));
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Intrinsics.checkParameterIsNotNull(animator, StringDecoder.decode(""));
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Intrinsics.checkParameterIsNotNull(animator, StringDecoder.decode(""));
            }

            @Override
            public void onAnimationStart(Animator animator) {
                Intrinsics.checkParameterIsNotNull(animator, StringDecoder.decode(""));
                View view = binding.imageView;
                Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
                // 0 is View.VISIBLE; the view appears only when the set actually starts, pairing
                // with the hides above.
                view.setVisibility(0);
            }
        });
        set.start();
    }

    /**
     * Both the tap handler and the animation chain or delayed runnable can lead here. The check
     * stops a second WelcomeActivity from being started once the activity is already finishing or
     * destroyed.
     */
    public final void exitWithResult(Frame frame) {
        if (!isDestroyed() && !isFinishing()) {
            finish();
            WelcomeActivity.INSTANCE.start(this, frame);
        }
    }

    /**
     * Static bridge used from the anonymous callback in animateItem to start the next index.
     */
    public static final void animateItemAt(PageTransitionActivity activity, ImageLottieBinding binding, int i, List list, Function0<Unit> callback) {
        activity.animateItem(binding, i, list, callback);
    }

    /**
     * Static bridge used by the delayed runnable and by AfterAnimation to reach exitWithResult.
     */
    public static final void finishWith(PageTransitionActivity activity, Frame frame) {
        activity.exitWithResult(frame);
    }

    /**
     * Holds the launcher; the constructor taking a DefaultConstructorMarker is the one used for
     * the static Companion field.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final void start(Context context, Frame frame) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(frame, StringDecoder.decode(""));
            Intent intent = new Intent(context, PageTransitionActivity.class);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity
            // is started from a context that is not an Activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            Bundle bundle = new Bundle();
            // The Frame travels in the extras bundle; initView rebuilds it with
            // Bundles.fromIntent.
            Bundles.put(bundle, frame);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
