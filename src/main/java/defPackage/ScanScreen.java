/*
 * Runs a fast scan through FileListLoader while a looping animation plays, then swaps the
 * animation for a finished view. Values reported through onSize add up in totalMillis and are
 * shown, formatted, in the label. onItems collects the found CleanItem objects, saves the label
 * text to PrefsStore and decides when showResult runs. showResult sets scanFinished, which changes
 * what the stop button does: before it, a confirmation dialog; after it, the items go to
 * SortedListHelper and LauncherScreen opens. The main-thread handler and showResultRunnable hold
 * the delayed path, so the result never appears sooner than minScanDuration after startTime.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import app.binding2.AnimationCardBinding;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.common.StringDecoder;
import app.dialog4.FontDialog;
import app.scan.model.ScanType;
import app.storage3.FileListLoader;
import app.storage3.LayoutResIds;
import app.storage3.PrefsStore;
import app.cleaner.core.storage.ProgressInfo;
import app.storage3.SortedListHelper;
import app.ui.base.BaseActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScanScreen extends BaseActivity<AnimationCardBinding> {
    /**
     * Shared factory that SummaryScreen uses to build the Intent opening this screen.
     */
    public static final IntentFactory FACTORY = new IntentFactory(null);
    /**
     * False until showResult runs; onStopClick reads it to choose between confirming a cancel and
     * moving on.
     */
    public boolean scanFinished;
    /**
     * Assigned in initView before the loader is created, so it is already set by the time onItems
     * may post it.
     */
    public Runnable showResultRunnable;
    /**
     * Minimum time in milliseconds the animation stays up, measured from startTime.
     */
    public final int minScanDuration = 3000;
    public long startTime;
    /**
     * Running sum of every value passed to onSize; reset to zero in onDestroy.
     */
    public long totalMillis;
    /**
     * Bound to the main looper so the delayed result runs on the UI thread, where the views may be
     * touched.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Gathers every list delivered to onItems; handed to SortedListHelper when the stop button is
     * pressed after the scan has finished.
     */
    public ArrayList<CleanItem> items = new ArrayList<>();

    public static final class IntentFactory {
        public IntentFactory() {
        }

        public IntentFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            return new Intent(context, ScanScreen.class);
        }
    }

    @Override
    public AnimationCardBinding inflateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        AnimationCardBinding animationCardBinding = AnimationCardBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(animationCardBinding, StringDecoder.decode(""));
        return animationCardBinding;
    }

    @Override
    public void initView(final AnimationCardBinding animationCardBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(animationCardBinding, StringDecoder.decode(""));
        // Delayed path to the result, posted by onItems when the scan ends before minScanDuration
        // has passed.
        this.showResultRunnable = new Runnable() {
            @Override
            public final void run() {
                ScanScreen.runScan(ScanScreen.this, animationCardBinding);
            }
        };
        animationCardBinding.animation.setImageAssetsFolder(StringDecoder.decode(""));
        // The asset name is a hidden string: when it cannot be loaded the scan goes on without the animation.
        animationCardBinding.animation.setFailureListener(result -> { });
        animationCardBinding.animation.setAnimation(StringDecoder.decode(""));
        animationCardBinding.animation.loop(true);
        animationCardBinding.animation.playAnimation();
        // 0 is View.VISIBLE and 8 is View.GONE: the animation shows and the finished-state icon
        // hides until showResult reverses both.
        animationCardBinding.animation.setVisibility(0);
        ImageView imageView = animationCardBinding.icon;
        if (imageView != null) {
            imageView.setVisibility(8);
        }
        // Taken just before the loader is created, so the elapsed time measured in onItems covers
        // the whole scan.
        this.startTime = System.currentTimeMillis();
        // The anonymous loader subclass is created only for its callbacks; no reference to it is
        // kept here.
        new FileListLoader(this, ScanType.FAST_SCAN) {
            @Override
            public final void onItems(ArrayList<CleanItem> arrayList) {
                CharSequence labelText = animationCardBinding.label.getText().toString();
                // Only a non-empty label is saved, so a scan that never reported a size leaves the
                // stored value untouched; showResult reads it back later.
                if (labelText != null && labelText.length() != 0) {
                    PrefsStore.put(ScanScreen.this, StringDecoder.decode(""), animationCardBinding.label.getText().toString());
                }
                ArrayList check = ScanScreen.this.items;
                Intrinsics.checkNotNull(arrayList);
                check.addAll(arrayList);
                // Keep the animation visible for at least the minimum scan duration
                long delta = (System.currentTimeMillis() - ScanScreen.this.startTime) - ((long) ScanScreen.this.minScanDuration);
                // Example: a scan that ends after 1200 ms gives delta = 1200 - 3000 = -1800, so
                // the result is posted 1800 ms later. One that takes 4500 ms gives 1500 and shows
                // at once. A delta of exactly 0 takes the posted path with no delay.
                if (delta > 0) {
                    ScanScreen.showResultFor(ScanScreen.this, animationCardBinding);
                    return;
                }
                Handler handler = ScanScreen.this.handler;
                Runnable runnable = ScanScreen.this.showResultRunnable;
                Intrinsics.checkNotNull(runnable);
                handler.postDelayed(runnable, Math.abs(delta));
            }

            @Override
            public final void onFailed(ScanType scanType, int i) {
                Intrinsics.checkNotNullParameter(scanType, StringDecoder.decode(""));
            }

            @Override
            public final void onSize(String str, long j) {
                Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
                ScanScreen scanScreen = ScanScreen.this;
                ScanScreen.setTotalMillis(scanScreen, ScanScreen.this.totalMillis + j);
                animationCardBinding.label.setText(ProgressInfo.format(ScanScreen.this.totalMillis));
            }

            @Override
            public final void onJunk(ArrayList<JunkItem> arrayList) {
            }
        };
        // The image acts as the stop button, with behaviour that depends on scanFinished; the
        // badge always closes the screen at once.
        animationCardBinding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ScanScreen.onStopClick(ScanScreen.this, view);
            }
        });
        animationCardBinding.badge.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ScanScreen.onCancelClick(ScanScreen.this, view);
            }
        });
    }

    /**
     * Body of showResultRunnable; it has the same effect as calling showResultFor directly.
     */
    public static final void runScan(ScanScreen scanScreen, AnimationCardBinding animationCardBinding) {
        Intrinsics.checkNotNullParameter(scanScreen, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(animationCardBinding, StringDecoder.decode(""));
        showResultFor(scanScreen, animationCardBinding);
    }

    public static final void onCancelClick(ScanScreen scanScreen, View view) {
        Intrinsics.checkNotNullParameter(scanScreen, StringDecoder.decode(""));
        scanScreen.finish();
    }

    @Override
    public void onDestroy() {
        // Clears the running total when the activity is destroyed.
        super.onDestroy();
        this.totalMillis = 0;
    }

    public static final void setTotalMillis(ScanScreen scanScreen, long j) {
        scanScreen.totalMillis = j;
    }

    public static final long getStartTime(ScanScreen scanScreen) {
        return scanScreen.startTime;
    }

    public static final Runnable getShowResultRunnable(ScanScreen scanScreen) {
        return scanScreen.showResultRunnable;
    }

    public static final int getMinScanDuration(ScanScreen scanScreen) {
        return scanScreen.minScanDuration;
    }

    public static final long getTotalMillis(ScanScreen scanScreen) {
        return scanScreen.totalMillis;
    }

    public static final ArrayList getItems(ScanScreen scanScreen) {
        return scanScreen.items;
    }

    public static final Handler getHandler(ScanScreen scanScreen) {
        return scanScreen.handler;
    }

    public static final void showResultFor(ScanScreen scanScreen, AnimationCardBinding animationCardBinding) {
        scanScreen.showResult(animationCardBinding);
    }

    /**
     * Switches the views to the finished state: hides the animation, shows the icon and sets the
     * image to the technology drawable. It then puts back the label saved during onItems. The
     * saved value is read with an empty default, so when nothing is stored the label keeps its
     * current text.
     */
    public final void showResult(AnimationCardBinding animationCardBinding) {
        this.scanFinished = true;
        animationCardBinding.animation.setVisibility(8);
        animationCardBinding.icon.setVisibility(0);
        animationCardBinding.image.setImageResource(LayoutResIds.technology);
        Object obj = PrefsStore.get(this, StringDecoder.decode(""), "");
        CharSequence savedLabel = obj.toString();
        if (savedLabel != null && savedLabel.length() != 0) {
            animationCardBinding.label.setText(obj.toString());
        }
    }

    public static final void onStopClick(final ScanScreen scanScreen, View view) {
        Intrinsics.checkNotNullParameter(scanScreen, StringDecoder.decode(""));
        // While the scan is still running, a FontDialog is shown first, and only its apply
        // callback closes the screen.
        if (!scanScreen.scanFinished) {
            new FontDialog(scanScreen, ScanType.FAST_SCAN) {
                @Override
                public final void apply() {
                    scanScreen.finish();
                }
            }.show();
        } else {
            // After the scan, the collected items go to SortedListHelper; when its onSorted
            // callback runs, LauncherScreen is opened first and this screen is then finished.
            new SortedListHelper(scanScreen.items) {
                @Override
                public final void onSorted() {
                    LauncherScreen.LAUNCHER.start(scanScreen);
                    scanScreen.finish();
                }
            };
        }
    }
}
