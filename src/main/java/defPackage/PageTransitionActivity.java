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
import com.example.app.util.Strings2;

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

import lib.common.core.task.TaskScheduler;
import lib.common.core.view.ViewClicks;

public final class PageTransitionActivity extends BaseActivity<ImageLottieBinding> {

    public static final Companion Companion = new Companion(null);

    public final Lazy<RunningProcessesViewModel> viewModel;

    public PageTransitionActivity() {
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(RunningProcessesViewModel.class),
                new Function0<ViewModelStore>() {
                    @Override
                    public final ViewModelStore invoke() {
                        ViewModelStore store = PageTransitionActivity.this.getViewModelStore();
                        Intrinsics.checkExpressionValueIsNotNull(store, Strings2.cachedInfo(""));
                        return store;
                    }
                },
                new Function0<ViewModelProvider.Factory>() {
                    @Override
                    public final ViewModelProvider.Factory invoke() {
                        ViewModelProvider.Factory factory = PageTransitionActivity.this.getDefaultViewModelProviderFactory();
                        Intrinsics.checkExpressionValueIsNotNull(factory, Strings2.cachedInfo(""));
                        return factory;
                    }
                }
        );
    }

    @Override
    public ImageLottieBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, Strings2.cachedInfo(""));
        ImageLottieBinding binding = ImageLottieBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, Strings2.cachedInfo(""));
        return binding;
    }

    @Override
    public void onBindingReady(ImageLottieBinding binding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(binding, Strings2.cachedInfo(""));
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, Strings2.cachedInfo(""));
        Frame frame = Bundles.fromIntent(intent);

        LinearLayout root = binding.getRoot();
        Element element = frame.getElement();
        Drawable drawable;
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

        TaskScheduler.initialize(this);
        TaskScheduler.startScan(this);

        StatusBarUtils.applyStatusBarPadding(binding);

        FrameLayout layout = binding.listContainer;
        Intrinsics.checkNotNullExpressionValue(layout, Strings2.cachedInfo(""));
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
                Intrinsics.checkNotNullParameter(view, Strings2.cachedInfo(""));
                PageTransitionActivity.this.finish();
            }
        }
        // Mask 1: the click interval keeps its default value
        ViewClicks.setOnClick$default(layout, 0L, new FinishOnClick(), 1, null);

        View view = binding.icon;
        Intrinsics.checkNotNullExpressionValue(view, Strings2.cachedInfo(""));
        view.setVisibility(8);

        RunningProcessesViewModel viewModelInstance = getViewModel();
        viewModelInstance.getProcesses().observe(this, apps -> showApps(binding, this, frame, apps));
        viewModelInstance.load(this);
    }

    public final RunningProcessesViewModel getViewModel() {
        return viewModel.getValue();
    }

    public static final void showApps(ImageLottieBinding binding, PageTransitionActivity activity, Frame frame, List<AppEntry> apps) {
        Intrinsics.checkNotNullParameter(binding, Strings2.cachedInfo(""));
        Intrinsics.checkNotNullParameter(activity, Strings2.cachedInfo(""));
        Intrinsics.checkNotNullParameter(frame, Strings2.cachedInfo(""));
        if (apps.isEmpty()) {
            View view = binding.emptyView;
            Intrinsics.checkNotNullExpressionValue(view, Strings2.cachedInfo(""));
            view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    PageTransitionActivity.finishWith(activity, frame);
                }
            }, 3000);
            return;
        }
        Intrinsics.checkNotNullExpressionValue(apps, Strings2.cachedInfo(""));
        final class AfterAnimation extends Lambda implements Function0<Unit> {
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

    public final void animateItem(ImageLottieBinding binding, int i, List<AppEntry> list, Function0<Unit> callback) {
        final AppEntry entry = list.get(i);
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

    public final void animateIn(final ImageLottieBinding binding, Drawable drawable, Function0<Unit> callback) {
        binding.icon.setImageDrawable(drawable);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.icon, Strings2.cachedInfo(""), new float[]{0.0f, 1.0f});
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(binding.icon, Strings2.cachedInfo(""), new float[]{0.0f, 1.0f});
        set.setDuration(1000L);
        set.setInterpolator(new OvershootInterpolator());
        set.play(animator).with(animator1);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                Intrinsics.checkParameterIsNotNull(animator, Strings2.cachedInfo(""));
            }

            @Override
            public void onAnimationEnd(Animator animator2) {
                Intrinsics.checkParameterIsNotNull(animator2, Strings2.cachedInfo(""));
                new ShatterView(PageTransitionActivity.this).reveal(binding.icon, false, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        View view = binding.icon;
                        Intrinsics.checkNotNullExpressionValue(view, Strings2.cachedInfo(""));
                        view.setVisibility(8);
                        callback.invoke();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Intrinsics.checkParameterIsNotNull(animator, Strings2.cachedInfo(""));
            }

            @Override
            public void onAnimationStart(Animator animator) {
                Intrinsics.checkParameterIsNotNull(animator, Strings2.cachedInfo(""));
            }
        });
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                Intrinsics.checkParameterIsNotNull(animator, Strings2.cachedInfo(""));
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Intrinsics.checkParameterIsNotNull(animator, Strings2.cachedInfo(""));
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Intrinsics.checkParameterIsNotNull(animator, Strings2.cachedInfo(""));
            }

            @Override
            public void onAnimationStart(Animator animator) {
                Intrinsics.checkParameterIsNotNull(animator, Strings2.cachedInfo(""));
                View view = binding.icon;
                Intrinsics.checkNotNullExpressionValue(view, Strings2.cachedInfo(""));
                view.setVisibility(0);
            }
        });
        set.start();
    }

    public final void exitWithResult(Frame frame) {
        if (!isDestroyed() && !isFinishing()) {
            finish();
            WelcomeActivity.Companion.start(this, frame);
        }
    }

    public static final void animateItemAt(PageTransitionActivity activity, ImageLottieBinding binding, int i, List list, Function0<Unit> callback) {
        activity.animateItem(binding, i, list, callback);
    }

    public static final void finishWith(PageTransitionActivity activity, Frame frame) {
        activity.exitWithResult(frame);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final void start(Context context, Frame frame) {
            Intrinsics.checkNotNullParameter(context, Strings2.cachedInfo(""));
            Intrinsics.checkNotNullParameter(frame, Strings2.cachedInfo(""));
            Intent intent = new Intent(context, PageTransitionActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            Bundle bundle = new Bundle();
            Bundles.put(bundle, frame);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
