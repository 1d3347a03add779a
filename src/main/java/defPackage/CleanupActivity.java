/*
 * Hosts a scan-result page for one ScanType passed in the launching Intent. It shows a Lottie
 * fragment while a scan runs, then swaps in a result fragment once its listener hears the scan
 * finish or fail. initView calls readType, which picks the caption, a static CleanTask and the
 * result fragment for the type; it then shows the animation and calls loadContent, which attaches
 * the callback to the matching scan singleton, asking for permission first for DEEP_CLEAN, QQ and
 * WECHAT. The callback stores the outcome in the static selectedOption as a Snapshot and shows
 * currentFragment, while static accessors and the Companion expose that state and cleanTask to
 * other code.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;

import trade.cleanup.matrices.main.spi.CleanupMatrixWPService;

import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.clean.result.JunkItem;
import app.scan.grouping.model.ResultProvider;
import app.scan.grouping.model.ScanResult2;
import app.scan.model.CleanError;
import app.scan.model.ScanListener;
import app.scan.model.ScanType;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import android.widget.Toast;
import app.files.opener.ToastHelper;
import com.blankj.utilcode.util.StringUtils;

import app.about.SegmentUtils;
import app.about.ResourceIds;
import app.about.StringIds;
import app.binding.ConstraintImageBinding;
import app.cache.ui2.AttributionContext;
import app.cache.ui2.CacheListFragment;
import app.cache.ui2.LottieFragment;
import app.cache.ui2.ChildSectionAdapter;
import app.prompt2.ConfirmDialog;
import app.prompt2.PermissionDialogHelper;
import app.particles.scene.Snapshot;
import app.ui.base.BaseActivity;
import app.ui.base.StatusBarUtils;
import app.clean.cleaner.ActionSheetFragment;
import app.clean.cleaner.ApkCleaner;
import app.clean.cleaner.AppContextHolder;
import app.clean.cleaner.AudioCleaner;
import app.clean.cleaner.AudioVolumeProbe;
import app.clean.cleaner.BigFileCleaner;
import app.clean.cleaner.CacheEntry;
import app.clean.cleaner.CellProbe;
import app.clean.cleaner.CleanTask;
import app.clean.cleaner.CodeMatcher;
import app.clean.cleaner.Encoder;
import app.clean.cleaner.FileDigester;
import app.clean.cleaner.FileItem;
import app.clean.cleaner.FileType;
import app.clean.cleaner.GatedCleanTask;
import app.clean.cleaner.MediaType;
import app.clean.cleaner.Strings2;
import app.clean.cleaner.TaskScheduler;
import app.common.StringDecoder;

/**
 * The binding supplies the caption text view that readType fills and the image view whose click
 * closes the page; fragments are placed in the ResourceIds.frame container.
 */
public final class CleanupActivity extends BaseActivity<ConstraintImageBinding> {

    public static final Companion Companion = new Companion(null);

    /**
     * Static, so the latest outcome outlives this instance and stays readable through
     * currentSelectedOption, getSnapshot or Companion.getSnapshot; it is null until
     * setSelectedOption is first called, and each later scan overwrites it.
     */
    public static Snapshot selectedOption;

    /**
     * Set by readType only for the eight listed types and never cleared here, so for UNKNOW or any
     * other unlisted type it keeps whatever an earlier page stored, possibly null.
     */
    public static CleanTask cleanTask;
    /**
     * Null until readType assigns a fragment; for unlisted types it can stay null, in which case
     * showCurrentFragment does nothing and the Lottie animation remains on screen.
     */
    public AttributionContext<?> currentFragment;
    public static final String EXTRA_TYPE = StringDecoder.decode("");
    public LottieFragment lottieFragment;
    /**
     * Stays UNKNOW until readType replaces it with the Intent's value; loadContent has no case for
     * UNKNOW, so no listener is attached for it.
     */
    public ScanType scanType = ScanType.UNKNOW;
    /**
     * One listener object per activity; the same instance is registered in loadContent and removed
     * in onDestroy, so removal by identity finds it. Only onScanFinished and onError act; the
     * other three overrides just check their arguments.
     */
    public final ScanListener callback = new ScanListener() {
        @Override
        public void onCleanFinished(ScanType scanType, String str, long j, Bundle bundle) {
            Intrinsics.checkNotNullParameter(scanType, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        }

        @Override
        public void onCleaned(ScanType scanType, int i) {
            Intrinsics.checkNotNullParameter(scanType, StringDecoder.decode(""));
        }

        @Override
        public void onGroupFound(ScanType scanType, int i, JunkItem junkItem) {
            Intrinsics.checkNotNullParameter(scanType, StringDecoder.decode(""));
        }

        @Override
        public void onScanFinished(ScanType scanType, ResultProvider resultProvider, boolean z) {
            ArrayList data;
            Intrinsics.checkNotNullParameter(scanType, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(resultProvider, StringDecoder.decode(""));
            // Stored before showCurrentFragment, so anything reading selectedOption once the
            // result fragment is shown sees this scan's outcome; the size is computed for the
            // activity's own scanType, not the listener's scanType argument.
            CleanupActivity.setSelectedOption(new Snapshot(true, Encoder.calculateSize(resultProvider, CleanupActivity.this.scanType), resultProvider));
            if (CleanupActivity.this.scanType == ScanType.WECHAT) {
                ScanResult2 result = resultProvider.getResult();
                if (result == null) {
                    // A missing ScanResult2 leaves data null, which skips the merge below.
                    data = null;
                } else {
                    data = result.getData();
                }
                // Replace the WeChat result data in place with the list rebuilt by CellProbe
                if (data != null) {
                    ArrayList<JunkItem> arrayListCopyList = SegmentUtils.mergeJunk(data);
                    // Clearing and refilling the same list, rather than storing a new one, lets
                    // every holder of the provider's list see the merged items; the merged copy is
                    // taken before the clear, since clearing first would leave nothing to merge.
                    data.clear();
                    data.addAll(arrayListCopyList);
                }
            }
            // Replaces the Lottie animation in the frame with the result fragment.
            CleanupActivity.this.showCurrentFragment();
        }

        @Override
        public void onError(CleanError cleanError) {
            Intrinsics.checkNotNullParameter(cleanError, StringDecoder.decode(""));
            // A failure is recorded as flag false, size 0 and the CleanError in place of the
            // provider, and the result fragment is still shown.
            CleanupActivity.setSelectedOption(new Snapshot(false, 0L, cleanError));
            CleanupActivity.this.showCurrentFragment();
        }
    };

    /**
     * These static helpers read or write the activity's state for callers holding an instance or
     * none; each adds no logic beyond the field access or call it wraps.
     */
    public static final ScanType scanTypeOf(CleanupActivity activity) {
        return activity.scanType;
    }

    public static final CleanTask currentCleanTask() {
        return cleanTask;
    }

    public static final ScanListener callbackOf(CleanupActivity activity) {
        return activity.callback;
    }

    public static final void setSelectedOption(Snapshot snapshot) {
        selectedOption = snapshot;
    }

    public static final void refreshFragment(CleanupActivity activity) {
        activity.showCurrentFragment();
    }

    public static final Snapshot currentSelectedOption() {
        return selectedOption;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // loadContent gave the callback to the scan task of this page's type, which keeps it until its scan ends
        for (GatedCleanTask task : new GatedCleanTask[]{CodeMatcher.INSTANCE, ActionSheetFragment.INSTANCE, AudioCleaner.INSTANCE,
                ApkCleaner.INSTANCE, CellProbe.INSTANCE, CacheEntry.INSTANCE, BigFileCleaner.INSTANCE, AudioVolumeProbe.INSTANCE, FileDigester.INSTANCE}) {
            // Locks the listener collection itself while removing, so the removal cannot
            // interleave with other code synchronized on that collection. The array lists the nine
            // singletons loadContent may register with, so the callback is removed whichever one
            // was used.
            synchronized (task.getScanListeners()) {
                task.getScanListeners().remove(this.callback);
            }
        }
    }

    /**
     * When fornax returns true, currentFragment is shown at once if it exists and no listener is
     * attached, so the callback never runs and selectedOption keeps its earlier value; otherwise
     * the callback goes to the scan singleton for scanType.
     */
    public final void loadContent() {
        if (CleanupMatrixWPService.Companion.getOrThrow().fornax(this)) {
            AttributionContext<?> baseCacheFragment = this.currentFragment;
            if (baseCacheFragment != null) {
                showFragment(baseCacheFragment, StringDecoder.decode(""));
                return;
            }
            return;
        }
        // Types without a case, such as UNKNOW, attach nothing and leave the Lottie animation in
        // place.
        switch (this.scanType) {
            case IMAGE:
                CodeMatcher.INSTANCE.addScanListener(this.callback);
                break;
            case DOCUMENT:
                ActionSheetFragment.INSTANCE.addScanListener(this.callback);
                break;
            case AUDIO:
                AudioCleaner.INSTANCE.addScanListener(this.callback);
                break;
            case APK:
                ApkCleaner.INSTANCE.addScanListener(this.callback);
                break;
            case DOWNLOAD:
                CellProbe.INSTANCE.addScanListener(this.callback);
                break;
            case DEEP_CLEAN:
                // Without the permission, the dialog's first callback attaches the listener just
                // as the granted branch does, and the second shows a short toast and closes the
                // page; QQ and WECHAT repeat this pattern with their own singletons.
                if (PermissionDialogHelper.instance.checkPermission(this)) {
                    CacheEntry.INSTANCE.addScanListener(this.callback);
                    break;
                }
                PermissionDialogHelper.instance.showPermissionDialog(new ConfirmDialog(this), new Function0() {
                    @Override
                    public Object invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke_2() {
                        CacheEntry.INSTANCE.addScanListener(CleanupActivity.this.callback);
                    }
                }, new Function0() {
                    @Override
                    public Object invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke_2() {
                        ToastHelper.showToast(CleanupActivity.this, StringDecoder.decode(""), Toast.LENGTH_SHORT);
                        // Finishing here ends the page with no scan result, and onDestroy then
                        // runs the listener removal.
                        CleanupActivity.this.finish();
                    }
                });
                break;
            case BIG_FILE:
                BigFileCleaner.INSTANCE.addScanListener(this.callback);
                break;
            case QQ:
                if (PermissionDialogHelper.instance.checkPermission(this)) {
                    AudioVolumeProbe.INSTANCE.addScanListener(this.callback);
                    break;
                }
                PermissionDialogHelper.instance.showPermissionDialog(new ConfirmDialog(this), new Function0() {
                    @Override
                    public Object invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke_2() {
                        AudioVolumeProbe.INSTANCE.addScanListener(CleanupActivity.this.callback);
                    }
                }, new Function0() {
                    @Override
                    public Object invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke_2() {
                        ToastHelper.showToast(CleanupActivity.this, StringDecoder.decode(""), Toast.LENGTH_SHORT);
                        CleanupActivity.this.finish();
                    }
                });
                break;
            case WECHAT:
                if (PermissionDialogHelper.instance.checkPermission(this)) {
                    FileDigester.INSTANCE.addScanListener(this.callback);
                    break;
                }
                PermissionDialogHelper.instance.showPermissionDialog(new ConfirmDialog(this), new Function0() {
                    @Override
                    public Object invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke_2() {
                        FileDigester.INSTANCE.addScanListener(CleanupActivity.this.callback);
                    }
                }, new Function0() {
                    @Override
                    public Object invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke_2() {
                        ToastHelper.showToast(CleanupActivity.this, StringDecoder.decode(""), Toast.LENGTH_SHORT);
                        CleanupActivity.this.finish();
                    }
                });
                break;
        }
    }

    /**
     * Throws NullPointerException when the Intent lacks the type extra, and the cast throws
     * ClassCastException if the extra is another Serializable. The Lottie fragment is built for
     * every type, while the caption, cleanTask and result fragment are set only for the listed
     * types; the local starts from currentFragment, so unlisted types leave it unchanged.
     */
    public final void readType() {
        Serializable serializableExtra = getIntent().getSerializableExtra(EXTRA_TYPE);
        if (serializableExtra == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        this.scanType = (ScanType) serializableExtra;
        LottieFragment lottieFragmentCreate = LottieFragment.Companion.newInstance((ScanType) serializableExtra);
        this.lottieFragment = lottieFragmentCreate;
        AttributionContext<?> baseCacheFragmentCreate = this.currentFragment;
        switch (this.scanType) {
            case IMAGE:
                binding.caption.setText(StringUtils.getString(StringIds.STRING_RETRY));
                cleanTask = new TaskScheduler();
                // IMAGE is the only type using CacheListFragment; every other listed type uses the
                // ChildSectionAdapter fragment.
                baseCacheFragmentCreate = CacheListFragment.Companion.newInstance();
                break;
            case DOCUMENT:
                binding.caption.setText(StringUtils.getString(StringIds.STRING_DOCUMENT));
                // The fully qualified app.clean.cleaner.ChildSectionAdapter is the clean task,
                // while the imported app.cache.ui2.ChildSectionAdapter supplies the fragment; the
                // two same-named classes are not interchangeable.
                cleanTask = new app.clean.cleaner.ChildSectionAdapter();
                baseCacheFragmentCreate = ChildSectionAdapter.companion.newInstance();
                break;
            case AUDIO:
                binding.caption.setText(StringUtils.getString(StringIds.STRING_AUDIO));
                cleanTask = new MediaType();
                baseCacheFragmentCreate = ChildSectionAdapter.companion.newInstance();
                break;
            case APK:
                binding.caption.setText(StringUtils.getString(StringIds.STRING_APK));
                // The clean task is app.cleanup.main.clean.cleaner.ApkCleaner, a different class
                // from the imported app.clean.cleaner.ApkCleaner whose INSTANCE runs the APK scan
                // in loadContent.
                cleanTask = new app.cleanup.main.clean.cleaner.ApkCleaner();
                baseCacheFragmentCreate = ChildSectionAdapter.companion.newInstance();
                break;
            case DOWNLOAD:
                binding.caption.setText(StringUtils.getString(StringIds.STRING_DOWNLOAD));
                cleanTask = new FileType();
                baseCacheFragmentCreate = ChildSectionAdapter.companion.newInstance();
                break;
            case DEEP_CLEAN:
                binding.caption.setText(StringUtils.getString(StringIds.STRING_DEEP_CLEAN));
                cleanTask = new FileItem();
                baseCacheFragmentCreate = ChildSectionAdapter.companion.newInstance();
                break;
            case QQ:
                binding.caption.setText(StringUtils.getString(StringIds.STRING_QQ));
                cleanTask = new Strings2();
                baseCacheFragmentCreate = ChildSectionAdapter.companion.newInstance();
                break;
            case WECHAT:
                binding.caption.setText(StringUtils.getString(StringIds.STRING_WECHAT));
                cleanTask = new AppContextHolder();
                baseCacheFragmentCreate = ChildSectionAdapter.companion.newInstance();
                break;
        }
        this.currentFragment = baseCacheFragmentCreate;
        AttributionContext<?> baseCacheFragment = this.currentFragment;
        // On a first launch with an unlisted type currentFragment is still null here, so the guard
        // skips setScanType.
        if (baseCacheFragment != null) {
            baseCacheFragment.setScanType(this.scanType);
        }
    }

    @Override
    public ConstraintImageBinding inflateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        ConstraintImageBinding constraintImageBindingInflate = ConstraintImageBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(constraintImageBindingInflate, StringDecoder.decode(""));
        return constraintImageBindingInflate;
    }

    @Override
    public void initView(ConstraintImageBinding constraintImageBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(constraintImageBinding, StringDecoder.decode(""));
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtils.applyStatusBarPadding(constraintImageBinding);
        constraintImageBinding.image.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onCloseClicked(CleanupActivity.this, view);
            }
        });
        // readType must run first because it creates lottieFragment, and checkNotNull throws if
        // that is still null. loadContent runs last, so the animation is committed before any
        // listener is attached.
        readType();
        LottieFragment lottieFragment = this.lottieFragment;
        Intrinsics.checkNotNull(lottieFragment);
        showFragment(lottieFragment, StringDecoder.decode(""));
        loadContent();
    }

    /**
     * Static close handler used by the image click listener; it only finishes the activity.
     */
    public static final void onCloseClicked(CleanupActivity cleanupActivity, View view) {
        Intrinsics.checkNotNullParameter(cleanupActivity, StringDecoder.decode(""));
        cleanupActivity.finish();
    }

    /**
     * Does nothing while currentFragment is null, so the animation stays up.
     */
    public final void showCurrentFragment() {
        AttributionContext<?> baseCacheFragment = this.currentFragment;
        if (baseCacheFragment != null) {
            showFragment(baseCacheFragment, StringDecoder.decode(""));
        }
    }

    /**
     * replace removes whatever fragment the frame holds, so the animation and the result fragment
     * never sit there together. commitAllowingStateLoss lets the swap go through even after the
     * activity's state was saved, such as a scan callback arriving while the page is in the
     * background, but that change can be lost if the activity is later restored.
     */
    public final void showFragment(Fragment fragment, String str) {
        FragmentTransaction fragmentTransactionBeginTransaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(fragmentTransactionBeginTransaction, StringDecoder.decode(""));
        fragmentTransactionBeginTransaction.replace(ResourceIds.frame, fragment, str);
        fragmentTransactionBeginTransaction.commitAllowingStateLoss();
    }

    /**
     * Instance alias for the static selectedOption.
     */
    public final Snapshot getSnapshot() {
        return selectedOption;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Returns null if readType has not yet set a task in this process.
         */
        public final CleanTask getCleanTask() {
            return CleanupActivity.cleanTask;

        }

        public final Snapshot getSnapshot() {
            return CleanupActivity.selectedOption;
        }

        /**
         * Passes scanType as a Serializable extra; readType reads it back with
         * getSerializableExtra(EXTRA_TYPE) and casts it, so the key used here and EXTRA_TYPE must
         * name the same extra.
         */
        public final void launch(Context context, ScanType scanType) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(scanType, StringDecoder.decode(""));
            Intent intent = new Intent(context, CleanupActivity.class);
            intent.putExtra(StringDecoder.decode(""), scanType);
            context.startActivity(intent);
        }
    }
}
