/*
 * Shows six image tiles and turns each tap into the launch of one cleanup screen. onBindingCreated
 * calls the base implementation, then attaches a click handler to each ImageView in the
 * NestedScrollImagesBinding. Every handler asks PromptScheduler.isEnabled with the fragment's safe
 * context. When it returns true, the target screen starts at once; otherwise
 * PromptScheduler.schedule receives the host activity, TextPageActivity.class, a new PromptDialog,
 * a callback that performs the same launch, and one of six singleton logger lambdas. The first
 * tile starts the paid cool-down scanning activity through CleanupMatrixWPService, and the other
 * five call CleanupActivity.Companion.launch with ScanType APK, IMAGE, DEEP_CLEAN, QQ and WECHAT
 * in that order. No state is kept in fields between taps: each handler reads the context and the
 * activity again.
 */
package app.about;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import defPackage.CleanupActivity;
import defPackage.TextPageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.binding.NestedScrollImagesBinding;
import app.prompt2.PromptDialog;
import app.prompt2.PromptScheduler;
import app.ui.base.BaseAutoSizeFragment;
import app.cleaner.ui.base.LazyLoadMode;
import app.common.StringDecoder;
import app.parcel.Frame;
import app.parcel.Size2;

import app.scan.model.ScanType;
import com.qmuiteam.qmui.kotlin.ViewKtKt;
import toolkit.util.log.impl.Logs;

import trade.cleanup.matrices.main.spi.CleanupMatrixWPService;

/**
 * The type parameter ties this fragment to NestedScrollImagesBinding, which createBinding returns
 * and onBindingCreated receives.
 */
public final class CleanupEntryFragment extends BaseAutoSizeFragment<NestedScrollImagesBinding> {
    /**
     * Static holder so Java callers reach newInstance the way Kotlin callers reach a companion
     * object.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Kotlin-style synthetic constructor: the marker argument is ignored and construction
         * delegates to the no-argument constructor, which is how the Companion field above is
         * built with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Sets an empty Bundle as arguments before the fragment is attached, so getArguments()
         * returns this bundle rather than null.
         */
        public final CleanupEntryFragment newInstance() {
            Bundle bundle = new Bundle();
            CleanupEntryFragment fragment = new CleanupEntryFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public NestedScrollImagesBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // Kotlin non-null contract: checkNotNullParameter throws if inflater is null, before any
        // inflation happens.
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        // The binding holds imageFirst through imageSixth, the six views that onBindingCreated
        // wires up.
        NestedScrollImagesBinding d = NestedScrollImagesBinding.inflate(inflater);
        // Guards the returned binding against null, so the caller never receives a null binding.
        Intrinsics.checkNotNullExpressionValue(d, StringDecoder.decode(""));
        return d;
    }

    @Override
    public LazyLoadMode getLoadMode() {
        // Returns DEFAULT on every call; what that mode does is decided by the base fragment.
        return LazyLoadMode.DEFAULT;
    }

    @Override
    public boolean isStatusBarPaddingEnabled() {
        // Always false, so any status-bar padding the base class ties to this flag is off for this
        // fragment.
        return false;
    }

    @Override
    public void onBindingCreated(NestedScrollImagesBinding binding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        // The base implementation runs first, so its setup of the binding is finished before the
        // click handlers are attached.
        super.onBindingCreated(binding, bundle);
        ImageView firstImage = binding.imageFirst;
        Intrinsics.checkNotNullExpressionValue(firstImage, StringDecoder.decode(""));
        // First tile. The 200L argument is the interval given to the QMUI onClick helper, and it
        // is the same for all six tiles.
        ViewKtKt.onClick(firstImage, 200L, new Function1<View, Unit>() {
            @Override
            // kotlin.jvm.functions.Function1
            public Unit invoke(View view) {
                // Bridges the Function1 contract to the named onClick method and returns
                // Unit.INSTANCE, because a Kotlin function type must return a value.
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
                // Decision point that every tile repeats. True launches the screen immediately.
                // False goes through PromptScheduler.schedule with a deferred copy of the same
                // launch.
                if (PromptScheduler.INSTANCE.isEnabled(CleanupEntryFragment.this.getSafeContext())) {
                    // Colours handed to the paid cool-down scanning screen
                    Frame theme = new Frame(
                            new Size2(ContextCompat.getColor(CleanupEntryFragment.this.getSafeContext(), ColorIds.primary)),
                            new Size2(ContextCompat.getColor(CleanupEntryFragment.this.getSafeContext(), ColorIds.primary)),
                            new Size2(ContextCompat.getColor(CleanupEntryFragment.this.getSafeContext(), ColorIds.accent)),
                            new Size2(ContextCompat.getColor(CleanupEntryFragment.this.getSafeContext(), ColorIds.primary)),
                            new Size2(ContextCompat.getColor(CleanupEntryFragment.this.getSafeContext(), ColorIds.primary)),
                            new Size2(ContextCompat.getColor(CleanupEntryFragment.this.getSafeContext(), ColorIds.primary)));
                    // The theme built above wraps six resolved colour ints: only the third slot
                    // uses ColorIds.accent and the other five use ColorIds.primary. The service is
                    // looked up on each tap rather than kept in a field.
                    CleanupMatrixWPService service = CleanupMatrixWPService.Companion.getOrThrow();
                    Context safeContext = CleanupEntryFragment.this.getSafeContext();
                    // startPaidCoolDownScanningActivity takes a non-null Context, so a null safe
                    // context throws here, before the activity call.
                    Intrinsics.checkNotNullExpressionValue(safeContext, StringDecoder.decode(""));
                    service.startPaidCoolDownScanningActivity(safeContext, theme);
                    // Ends the handler so that the prompt path below is skipped whenever the
                    // scheduler reports enabled.
                    return;
                }
                // Not enabled yet: show the prompt and start the scan once it is accepted
                PromptScheduler instance = PromptScheduler.INSTANCE;
                // Host activity for schedule's first argument; the check throws if getFrame
                // returns null.
                FragmentActivity frame = CleanupEntryFragment.this.getFrame();
                Intrinsics.checkNotNullExpressionValue(frame, StringDecoder.decode(""));
                // A second getFrame call supplies the Context for the new PromptDialog and is
                // checked separately.
                FragmentActivity frame2 = CleanupEntryFragment.this.getFrame();
                Intrinsics.checkNotNullExpressionValue(frame2, StringDecoder.decode(""));
                // TextPageActivity.class is schedule's second argument for every tile, so it does
                // not vary with the scan type.
                Class<TextPageActivity> cls = TextPageActivity.class;
                // Copied into a final local so the nested Function0 below can reach the fragment
                // whenever schedule invokes it.
                final CleanupEntryFragment cleanupEntryFragment = CleanupEntryFragment.this;
                // Argument order is activity, activity class, dialog, launch callback and logger.
                // Across the six tiles, only the last two differ.
                instance.schedule(frame, cls, new PromptDialog(frame2), new Function0<Unit>() {
                    @Override // kotlin.jvm.functions.Function0
                    public Unit invoke() {
                        // Rebuilds the colour Frame inside the callback instead of reusing the
                        // enabled branch's one, which exists only in that branch's scope. The
                        // colours are therefore read from the context when the callback runs.
                        Frame theme = new Frame(
                                new Size2(ContextCompat.getColor(cleanupEntryFragment.getSafeContext(), ColorIds.primary)),
                                new Size2(ContextCompat.getColor(cleanupEntryFragment.getSafeContext(), ColorIds.primary)),
                                new Size2(ContextCompat.getColor(cleanupEntryFragment.getSafeContext(), ColorIds.accent)),
                                new Size2(ContextCompat.getColor(cleanupEntryFragment.getSafeContext(), ColorIds.primary)),
                                new Size2(ContextCompat.getColor(cleanupEntryFragment.getSafeContext(), ColorIds.primary)),
                                new Size2(ContextCompat.getColor(cleanupEntryFragment.getSafeContext(), ColorIds.primary)));
                        // Same launch as the enabled branch: the service starts the paid cool-down
                        // scanning activity with the rebuilt theme.
                        CleanupMatrixWPService service = CleanupMatrixWPService.Companion.getOrThrow();
                        Context safeContext = cleanupEntryFragment.getSafeContext();
                        Intrinsics.checkNotNullExpressionValue(safeContext, StringDecoder.decode(""));
                        service.startPaidCoolDownScanningActivity(safeContext, theme);
                        // Unit.INSTANCE satisfies Function0<Unit>; schedule gets no result from
                        // the launch itself.
                        return Unit.INSTANCE;
                    }
                }, ScanPromptLogger.INSTANCE);
            }
        });
        // Second tile: the same enabled-or-prompt pattern, but it starts CleanupActivity with
        // ScanType.APK instead of going through the cool-down service.
        ImageView secondImage = binding.imageSecond;
        Intrinsics.checkNotNullExpressionValue(secondImage, StringDecoder.decode(""));
        ViewKtKt.onClick(secondImage, 200L, new Function1<View, Unit>() {
            @Override
            // kotlin.jvm.functions.Function1
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
                // Same check as the first tile, evaluated fresh on each tap, so a change in the
                // scheduler's state takes effect on the next click.
                if (PromptScheduler.INSTANCE.isEnabled(CleanupEntryFragment.this.getSafeContext())) {
                    CleanupActivity.Companion companion = CleanupActivity.Companion;
                    Context safeContext = CleanupEntryFragment.this.getSafeContext();
                    Intrinsics.checkNotNullExpressionValue(safeContext, StringDecoder.decode(""));
                    // The ScanType argument is the only thing that differs among the five
                    // CleanupActivity tiles; no colour theme is built on this path.
                    companion.launch(safeContext, ScanType.APK);
                    return;
                }
                PromptScheduler instance = PromptScheduler.INSTANCE;
                FragmentActivity frame = CleanupEntryFragment.this.getFrame();
                Intrinsics.checkNotNullExpressionValue(frame, StringDecoder.decode(""));
                FragmentActivity frame2 = CleanupEntryFragment.this.getFrame();
                Intrinsics.checkNotNullExpressionValue(frame2, StringDecoder.decode(""));
                Class<TextPageActivity> cls = TextPageActivity.class;
                final CleanupEntryFragment cleanupEntryFragment = CleanupEntryFragment.this;
                // Prompt path for the APK tile, paired with ApkPromptLogger as the fifth argument.
                instance.schedule(frame, cls, new PromptDialog(frame2), new Function0<Unit>() {
                    @Override // kotlin.jvm.functions.Function0
                    public Unit invoke() {
                        // Deferred copy of the APK launch, taking the context from the captured
                        // fragment rather than from the outer handler.
                        CleanupActivity.Companion companion = CleanupActivity.Companion;
                        Context safeContext = cleanupEntryFragment.getSafeContext();
                        Intrinsics.checkNotNullExpressionValue(safeContext, StringDecoder.decode(""));
                        companion.launch(safeContext, ScanType.APK);
                        return Unit.INSTANCE;
                    }
                }, ApkPromptLogger.INSTANCE);
            }
        });
        // Third tile: launches CleanupActivity with ScanType.IMAGE, directly or through the
        // prompt.
        ImageView thirdImage = binding.imageThird;
        Intrinsics.checkNotNullExpressionValue(thirdImage, StringDecoder.decode(""));
        ViewKtKt.onClick(thirdImage, 200L, new Function1<View, Unit>() {
            @Override
            // kotlin.jvm.functions.Function1
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
                // When enabled, the image scan starts at once and the handler returns before any
                // dialog is built.
                if (PromptScheduler.INSTANCE.isEnabled(CleanupEntryFragment.this.getSafeContext())) {
                    CleanupActivity.Companion companion = CleanupActivity.Companion;
                    Context safeContext = CleanupEntryFragment.this.getSafeContext();
                    Intrinsics.checkNotNullExpressionValue(safeContext, StringDecoder.decode(""));
                    companion.launch(safeContext, ScanType.IMAGE);
                    return;
                }
                PromptScheduler instance = PromptScheduler.INSTANCE;
                FragmentActivity frame = CleanupEntryFragment.this.getFrame();
                Intrinsics.checkNotNullExpressionValue(frame, StringDecoder.decode(""));
                FragmentActivity frame2 = CleanupEntryFragment.this.getFrame();
                Intrinsics.checkNotNullExpressionValue(frame2, StringDecoder.decode(""));
                Class<TextPageActivity> cls = TextPageActivity.class;
                final CleanupEntryFragment cleanupEntryFragment = CleanupEntryFragment.this;
                // Prompt path for the image tile; ImagePromptLogger is its logger argument.
                instance.schedule(frame, cls, new PromptDialog(frame2), new Function0<Unit>() {
                    @Override // kotlin.jvm.functions.Function0
                    public Unit invoke() {
                        // Repeats the IMAGE launch so the deferred path opens the same screen as
                        // the direct one.
                        CleanupActivity.Companion companion = CleanupActivity.Companion;
                        Context safeContext = cleanupEntryFragment.getSafeContext();
                        Intrinsics.checkNotNullExpressionValue(safeContext, StringDecoder.decode(""));
                        companion.launch(safeContext, ScanType.IMAGE);
                        return Unit.INSTANCE;
                    }
                }, ImagePromptLogger.INSTANCE);
            }
        });
        // Fourth tile: launches CleanupActivity with ScanType.DEEP_CLEAN, directly or through the
        // prompt.
        ImageView fourthImage = binding.imageFourth;
        Intrinsics.checkNotNullExpressionValue(fourthImage, StringDecoder.decode(""));
        ViewKtKt.onClick(fourthImage, 200L, new Function1<View, Unit>() {
            @Override
            // kotlin.jvm.functions.Function1
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
                // Same enabled check; true starts the deep-clean scan without building a
                // PromptDialog.
                if (PromptScheduler.INSTANCE.isEnabled(CleanupEntryFragment.this.getSafeContext())) {
                    CleanupActivity.Companion companion = CleanupActivity.Companion;
                    Context safeContext = CleanupEntryFragment.this.getSafeContext();
                    Intrinsics.checkNotNullExpressionValue(safeContext, StringDecoder.decode(""));
                    companion.launch(safeContext, ScanType.DEEP_CLEAN);
                    return;
                }
                PromptScheduler instance = PromptScheduler.INSTANCE;
                FragmentActivity frame = CleanupEntryFragment.this.getFrame();
                Intrinsics.checkNotNullExpressionValue(frame, StringDecoder.decode(""));
                FragmentActivity frame2 = CleanupEntryFragment.this.getFrame();
                Intrinsics.checkNotNullExpressionValue(frame2, StringDecoder.decode(""));
                Class<TextPageActivity> cls = TextPageActivity.class;
                final CleanupEntryFragment cleanupEntryFragment = CleanupEntryFragment.this;
                // Prompt path for the deep-clean tile, paired with DeepCleanPromptLogger.
                instance.schedule(frame, cls, new PromptDialog(frame2), new Function0<Unit>() {
                    @Override // kotlin.jvm.functions.Function0
                    public Unit invoke() {
                        // Deferred DEEP_CLEAN launch, matching the direct branch above.
                        CleanupActivity.Companion companion = CleanupActivity.Companion;
                        Context safeContext = cleanupEntryFragment.getSafeContext();
                        Intrinsics.checkNotNullExpressionValue(safeContext, StringDecoder.decode(""));
                        companion.launch(safeContext, ScanType.DEEP_CLEAN);
                        return Unit.INSTANCE;
                    }
                }, DeepCleanPromptLogger.INSTANCE);
            }
        });
        // Fifth tile: launches CleanupActivity with ScanType.QQ, directly or through the prompt.
        ImageView fifthImage = binding.imageFifth;
        Intrinsics.checkNotNullExpressionValue(fifthImage, StringDecoder.decode(""));
        ViewKtKt.onClick(fifthImage, 200L, new Function1<View, Unit>() {
            @Override
            // kotlin.jvm.functions.Function1
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
                // Same enabled check; true starts the ScanType.QQ scan at once.
                if (PromptScheduler.INSTANCE.isEnabled(CleanupEntryFragment.this.getSafeContext())) {
                    CleanupActivity.Companion companion = CleanupActivity.Companion;
                    Context safeContext = CleanupEntryFragment.this.getSafeContext();
                    Intrinsics.checkNotNullExpressionValue(safeContext, StringDecoder.decode(""));
                    companion.launch(safeContext, ScanType.QQ);
                    return;
                }
                PromptScheduler instance = PromptScheduler.INSTANCE;
                FragmentActivity frame = CleanupEntryFragment.this.getFrame();
                Intrinsics.checkNotNullExpressionValue(frame, StringDecoder.decode(""));
                FragmentActivity frame2 = CleanupEntryFragment.this.getFrame();
                Intrinsics.checkNotNullExpressionValue(frame2, StringDecoder.decode(""));
                Class<TextPageActivity> cls = TextPageActivity.class;
                final CleanupEntryFragment cleanupEntryFragment = CleanupEntryFragment.this;
                // Prompt path for the ScanType.QQ tile, paired with QqPromptLogger.
                instance.schedule(frame, cls, new PromptDialog(frame2), new Function0<Unit>() {
                    @Override // kotlin.jvm.functions.Function0
                    public Unit invoke() {
                        // Deferred ScanType.QQ launch, matching the direct branch.
                        CleanupActivity.Companion companion = CleanupActivity.Companion;
                        Context safeContext = cleanupEntryFragment.getSafeContext();
                        Intrinsics.checkNotNullExpressionValue(safeContext, StringDecoder.decode(""));
                        companion.launch(safeContext, ScanType.QQ);
                        return Unit.INSTANCE;
                    }
                }, QqPromptLogger.INSTANCE);
            }
        });
        // Sixth and last tile: launches CleanupActivity with ScanType.WECHAT, directly or through
        // the prompt.
        ImageView sixthImage = binding.imageSixth;
        Intrinsics.checkNotNullExpressionValue(sixthImage, StringDecoder.decode(""));
        ViewKtKt.onClick(sixthImage, 200L, new Function1<View, Unit>() {
            @Override
            // kotlin.jvm.functions.Function1
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
                // Same enabled check; true starts the ScanType.WECHAT scan at once.
                if (PromptScheduler.INSTANCE.isEnabled(CleanupEntryFragment.this.getSafeContext())) {
                    CleanupActivity.Companion companion = CleanupActivity.Companion;
                    Context safeContext = CleanupEntryFragment.this.getSafeContext();
                    Intrinsics.checkNotNullExpressionValue(safeContext, StringDecoder.decode(""));
                    companion.launch(safeContext, ScanType.WECHAT);
                    return;
                }
                PromptScheduler instance = PromptScheduler.INSTANCE;
                FragmentActivity frame = CleanupEntryFragment.this.getFrame();
                Intrinsics.checkNotNullExpressionValue(frame, StringDecoder.decode(""));
                FragmentActivity frame2 = CleanupEntryFragment.this.getFrame();
                Intrinsics.checkNotNullExpressionValue(frame2, StringDecoder.decode(""));
                Class<TextPageActivity> cls = TextPageActivity.class;
                final CleanupEntryFragment cleanupEntryFragment = CleanupEntryFragment.this;
                // Prompt path for the ScanType.WECHAT tile, paired with WeChatPromptLogger.
                instance.schedule(frame, cls, new PromptDialog(frame2), new Function0<Unit>() {
                    @Override // kotlin.jvm.functions.Function0
                    public Unit invoke() {
                        // Deferred ScanType.WECHAT launch, matching the direct branch.
                        CleanupActivity.Companion companion = CleanupActivity.Companion;
                        Context safeContext = cleanupEntryFragment.getSafeContext();
                        Intrinsics.checkNotNullExpressionValue(safeContext, StringDecoder.decode(""));
                        companion.launch(safeContext, ScanType.WECHAT);
                        return Unit.INSTANCE;
                    }
                }, WeChatPromptLogger.INSTANCE);
            }
        });
    }

    /**
     * Stateless logger lambda passed to schedule by the first tile. Its single shared INSTANCE is
     * reused on every tap instead of a new object being allocated per click.
     */
    static final class ScanPromptLogger extends Lambda<Unit> implements Function0<Unit> {
        public static final ScanPromptLogger INSTANCE = new ScanPromptLogger();

        ScanPromptLogger() {
            // super(0) records an arity of zero in Kotlin's Lambda base class, matching Function0.
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public Unit invoke() {
            // Delegates to invoke2 and returns Unit.INSTANCE, so the Function0 contract is met
            // while the work stays in a void method.
            invoke2();
            return Unit.INSTANCE;
        }

        public final void invoke2() {
            // Prints a decoded message with an empty argument array, so no values are formatted
            // into it.
            Logs.print(StringDecoder.decode(""), new Object[0]);
        }
    }

    /**
     * Logger for the APK tile, built the same way as ScanPromptLogger: one shared instance with no
     * state.
     */
    static final class ApkPromptLogger extends Lambda<Unit> implements Function0<Unit> {
        public static final ApkPromptLogger INSTANCE = new ApkPromptLogger();

        ApkPromptLogger() {
            // Arity zero, matching Function0.
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public Unit invoke() {
            invoke2();
            return Unit.INSTANCE;
        }

        public final void invoke2() {
            // Prints the decoded message with no format arguments.
            Logs.print(StringDecoder.decode(""), new Object[0]);
        }
    }

    /**
     * Logger for the image tile, passed as schedule's fifth argument; it has no state, so one
     * instance serves every tap.
     */
    static final class ImagePromptLogger extends Lambda<Unit> implements Function0<Unit> {
        public static final ImagePromptLogger INSTANCE = new ImagePromptLogger();

        ImagePromptLogger() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public Unit invoke() {
            invoke2();
            return Unit.INSTANCE;
        }

        public final void invoke2() {
            // Prints the decoded message with no format arguments.
            Logs.print(StringDecoder.decode(""), new Object[0]);
        }
    }

    /**
     * Logger for the deep-clean tile; it has the same structure as the other five.
     */
    static final class DeepCleanPromptLogger extends Lambda<Unit> implements Function0<Unit> {
        public static final DeepCleanPromptLogger INSTANCE = new DeepCleanPromptLogger();

        DeepCleanPromptLogger() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public Unit invoke() {
            invoke2();
            return Unit.INSTANCE;
        }

        public final void invoke2() {
            // Prints the decoded message with no format arguments.
            Logs.print(StringDecoder.decode(""), new Object[0]);
        }
    }

    /**
     * Logger for the ScanType.QQ tile, shared as a single instance.
     */
    static final class QqPromptLogger extends Lambda<Unit> implements Function0<Unit> {
        public static final QqPromptLogger INSTANCE = new QqPromptLogger();

        QqPromptLogger() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public Unit invoke() {
            invoke2();
            return Unit.INSTANCE;
        }

        public final void invoke2() {
            // Prints the decoded message with no format arguments.
            Logs.print(StringDecoder.decode(""), new Object[0]);
        }
    }

    /**
     * Logger for the ScanType.WECHAT tile, the last of the six per-tile loggers.
     */
    static final class WeChatPromptLogger extends Lambda<Unit> implements Function0<Unit> {
        public static final WeChatPromptLogger INSTANCE = new WeChatPromptLogger();

        WeChatPromptLogger() {
            // Arity zero, matching Function0.
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public Unit invoke() {
            invoke2();
            return Unit.INSTANCE;
        }

        public final void invoke2() {
            // Prints the decoded message with no format arguments.
            Logs.print(StringDecoder.decode(""), new Object[0]);
        }
    }
}
