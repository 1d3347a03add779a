/*
 * Activity that starts an APK scan and shows its results as two tabs, one for apps and one for
 * other items. initView launches the scan through AppContextHolder with a ScanActivity$1$1
 * listener, whose coroutine fills the static appItems and otherItems lists and records the tabs.
 * The static scanFinishListener, set in initView, recomputes both tab titles from those shared
 * lists. onDestroy stops the APK scan, and Companion.start opens the activity.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.CoroutineScope;

import app.clean.AppContextHolder;
import app.clean.result.CleanItem;
import app.scan.model.ScanType;

import app.ui.base.BaseActivity;
import app.common.StringDecoder;
import app.cleaner.ui.scan.ApkCleaner;
import app.cleaner.ui.scan.AppColors;
import app.tabs.TabPagerAdapter;
import app.startup3.databinding.MainBinding;
import app.text.size.ByteSizeFormatter;

public final class ScanActivity extends BaseActivity<MainBinding> {
    /**
     * Static, and replaced by each initView, so it always targets the most recently initialised
     * activity; it is null until the first initView.
     */
    public static Observer<Boolean> scanFinishListener;
    public static final Companion Companion = new Companion(null);
    /**
     * Shared process-wide through the Companion; the scan-finish coroutine clears and refills
     * these lists on every APK result.
     */
    public static final ArrayList<CleanItem> appItems;
    public static final ArrayList<CleanItem> otherItems;
    public TabPagerAdapter adapter;
    /**
     * Filled by the mediator callback in tab position order and cleared before each re-attach.
     */
    public ArrayList<TabLayout.Tab> tabs = new ArrayList<>();

    static {
        Companion.getClass().getSimpleName().toString();
        appItems = new ArrayList<>();
        otherItems = new ArrayList<>();
    }

    /**
     * Static accessors let the nested coroutine and listener classes reach the instance state and
     * the binding.
     */
    public static final ArrayList access$getTabs$p(ScanActivity activity) {
        return activity.tabs;
    }

    public static final Observer access$getScanFinishListener$cp() {
        return scanFinishListener;
    }

    public static final ArrayList access$getAppItems$cp() {
        return appItems;
    }

    public static final MainBinding access$getBinding(ScanActivity activity) {
        return activity.getBinding();
    }

    /**
     * Clicking the logo closes the activity.
     */
    public static final void onViewCreated$lambda$0(ScanActivity activity, View view) {
        activity.finish();
    }

    public static final void access$setAdapter$p(ScanActivity activity, TabPagerAdapter adapter) {
        activity.adapter = adapter;
    }

    public static final ArrayList access$getOtherItems$cp() {
        return otherItems;
    }

    // Refreshes the tab titles with the current sizes of both item lists.
    public static final void onScanFinishListener(ScanActivity activity, Boolean result) {
        // Sizes are recomputed from the shared lists, so the Boolean argument is ignored; for
        // example, app items of 4000 and 1000 bytes give tab 0 a title built from 5000.
        long otherSize = 0L;
        long appSize = 0L;
        for (CleanItem item : appItems) {
            appSize += item.getSize();
        }
        String appTitle = activity.getString(ApkCleaner.scanFormat, ByteSizeFormatter.INSTANCE.format(appSize));
        for (CleanItem item : otherItems) {
            otherSize += item.getSize();
        }
        String otherTitle = activity.getString(ApkCleaner.otherScanFormat,
                ByteSizeFormatter.INSTANCE.format(otherSize));
        ArrayList<String> titles = CollectionsKt.arrayListOf(new String[]{appTitle, otherTitle});
        // Only registered tabs are retitled, and the titles list holds two entries, one per tab
        // position.
        int size = activity.tabs.size();
        for (int i = 0; i < size; i++) {
            activity.tabs.get(i).setText(titles.get(i));
        }
    }

    public static final TabPagerAdapter access$getAdapter$p(ScanActivity activity) {
        return activity.adapter;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the APK scan that startScan registered for this activity.
        AppContextHolder.INSTANCE.stopScan(ScanType.APK);
    }

    @Override
    public void initView(MainBinding binding, Bundle bundle) {
        // The scan starts before scanFinishListener is assigned below.
        startScan();
        getWindow().setStatusBarColor(getResources().getColor(AppColors.statusBar));
        binding.logo.setOnClickListener(view -> onViewCreated$lambda$0(this, view));
        // Captures this instance, replacing any listener left by an earlier activity.
        scanFinishListener = result -> onScanFinishListener(this, result);
    }

    @Override
    public MainBinding inflateBinding(LayoutInflater inflater) {
        return MainBinding.inflate(inflater);
    }

    public final void startScan() {
        // The header is shown while scanning; the finish coroutine hides it only when an APK group
        // is found.
        getBinding().header.setVisibility(0);
        // Coroutine body with no suspension point; it only registers the scan listener bound to
        // this activity.
        @DebugMetadata(c = "trade.cleanup.matrices.packagecleaning.ui.ScanActivity$startScan$1", f = "ScanActivity.kt", l = {}, m = "invokeSuspend")
        final class StartScanTask extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            public StartScanTask(Continuation<? super StartScanTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new StartScanTask((Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((StartScanTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                ResultKt.throwOnFailure(result);
                AppContextHolder.INSTANCE.startScan(ScanType.APK, new ScanActivity$1$1(ScanActivity.this));
                return Unit.INSTANCE;
            }
        }
        // Runs once the lifecycle reaches CREATED.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new StartScanTask(null));
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns whatever observer the last initView set, which may be null.
         */
        public final Observer<Boolean> getScanFinished() {
            return ScanActivity.access$getScanFinishListener$cp();
        }

        public final ArrayList<CleanItem> getOtherItems() {
            return ScanActivity.access$getOtherItems$cp();
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, ScanActivity.class));
        }

        public final ArrayList<CleanItem> getAppItems() {
            return ScanActivity.access$getAppItems$cp();
        }
    }
}
