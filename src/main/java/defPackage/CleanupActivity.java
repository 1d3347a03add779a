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
import core.ui.anim.clean.ThemeHelper;
import core.util.android.helper.AudioVolumeProbe;
import app.util.CharSequenceUtils;

import app.cleanup.main.about.CellProbe;
import app.about.ResourceIds;
import app.about.StringIds;
import app.binding.ConstraintImageBinding;
import app.cache.ui2.BaseCacheFragment;
import app.cache.ui2.CacheListFragment;
import app.cache.ui2.LottieFragment;
import app.cleanup.main.about.cache.ScanResultFragment;
import app.prompt2.ConfirmDialog;
import app.prompt2.PermissionDialogHelper;
import app.particles.scene.Snapshot;
import app.ui.base.BaseActivity;
import app.ui.base.StatusBarUtils;
import app.cleanup.main.clean.cleaner.ActionSheetFragment;
import app.cleanup.main.clean.cleaner.ApkCleanTask;
import app.cleanup.main.clean.cleaner.ApkCleaner;
import app.cleanup.main.clean.cleaner.AppContextHolder;
import app.cleanup.main.clean.cleaner.ObtaDexTask;
import app.cleanup.main.clean.cleaner.AudioCleaner;
import app.cleanup.main.clean.cleaner.BigFileCleaner;
import app.cleanup.main.clean.cleaner.CacheEntry;
import app.clean.cleaner.CleanTask;
import app.cleanup.main.clean.cleaner.CodeMatcher;
import app.cleanup.main.clean.cleaner.DeepCleaner;
import app.cleanup.main.clean.cleaner.DocumentCleaner;
import app.cleanup.main.clean.cleaner.DownloadCleanTask;
import app.cleanup.main.clean.cleaner.DownloadCleaner;
import app.cleanup.main.clean.cleaner.Encoder;
import app.cleanup.main.clean.cleaner.FileDigester;
import app.cleanup.main.clean.cleaner.ImageCleaner;
import app.cleanup.main.clean.cleaner.QqCleanTask;
import app.cleanup.main.clean.cleaner.QqCleaner;
import app.common.StringDecoder;

public final class CleanupActivity extends BaseActivity<ConstraintImageBinding> {

    public static final Companion companion = new Companion(null);

    public static Snapshot selectedOption;

    public static CleanTask cleanTask;
    public BaseCacheFragment<?> currentFragment;
    public static final String EXTRA_TYPE = StringDecoder.decode("");
    public LottieFragment lottieFragment;
    public ScanType scanType = ScanType.UNKNOW;
    public final ScanListener callback = new ScanListener() {
        @Override
        public void onStatus(ScanType scanType, String str, long j, Bundle bundle) {
            Intrinsics.checkNotNullParameter(scanType, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        }

        @Override
        public void onProgress(ScanType scanType, int i) {
            Intrinsics.checkNotNullParameter(scanType, StringDecoder.decode(""));
        }

        @Override
        public void onGroupFound(ScanType scanType, int i, JunkItem junkItem) {
            Intrinsics.checkNotNullParameter(scanType, StringDecoder.decode(""));
        }

        @Override
        public void onComplete(ScanType scanType, ResultProvider resultProvider, boolean z) {
            ArrayList data;
            Intrinsics.checkNotNullParameter(scanType, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(resultProvider, StringDecoder.decode(""));
            CleanupActivity.setSelectedOption(new Snapshot(true, Encoder.active(resultProvider, CleanupActivity.this.scanType), resultProvider));
            if (CleanupActivity.this.scanType == ScanType.WECHAT) {
                ScanResult2 result = resultProvider.getResult();
                if (result == null) {
                    data = null;
                } else {
                    data = result.getData();
                }
                // Replace the WeChat result data in place with the list rebuilt by CellProbe
                if (data != null) {
                    ArrayList<JunkItem> arrayListCopyList = CellProbe.copyList(data);
                    data.clear();
                    data.addAll(arrayListCopyList);
                }
            }
            CleanupActivity.this.showCurrentFragment();
        }

        @Override
        public void onError(CleanError cleanError) {
            Intrinsics.checkNotNullParameter(cleanError, StringDecoder.decode(""));
            CleanupActivity.setSelectedOption(new Snapshot(false, 0L, cleanError));
            CleanupActivity.this.showCurrentFragment();
        }
    };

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

    public final void loadContent() {
        if (CleanupMatrixWPService.Companion.getOrThrow().fornax(this)) {
            BaseCacheFragment<?> baseCacheFragment = this.currentFragment;
            if (baseCacheFragment != null) {
                showFragment(baseCacheFragment, StringDecoder.decode(""));
                return;
            }
            return;
        }
        switch (this.scanType) {
            case IMAGE:
                CodeMatcher.instance.start(this.callback);
                break;
            case DOCUMENT:
                ActionSheetFragment.instance.start(this.callback);
                break;
            case AUDIO:
                AudioCleaner.instance.start(this.callback);
                break;
            case APK:
                ApkCleanTask.instance.start(this.callback);
                break;
            case DOWNLOAD:
                DownloadCleaner.instance.start(this.callback);
                break;
            case DEEP_CLEAN:
                if (PermissionDialogHelper.instance.checkPermission(this)) {
                    CacheEntry.instance.start(this.callback);
                    break;
                }
                PermissionDialogHelper.instance.request(new ConfirmDialog(this), new Function0() {
                    @Override
                    public Object invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke_2() {
                        CacheEntry.instance.start(CleanupActivity.this.callback);
                    }
                }, new Function0() {
                    @Override
                    public Object invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke_2() {
                        AudioVolumeProbe.show(StringDecoder.decode(""), new Object[0]);
                        CleanupActivity.this.finish();
                    }
                });
                break;
            case BIG_FILE:
                BigFileCleaner.instance.start(this.callback);
                break;
            case QQ:
                if (PermissionDialogHelper.instance.checkPermission(this)) {
                    QqCleanTask.instance.start(this.callback);
                    break;
                }
                PermissionDialogHelper.instance.request(new ConfirmDialog(this), new Function0() {
                    @Override
                    public Object invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke_2() {
                        QqCleanTask.instance.start(CleanupActivity.this.callback);
                    }
                }, new Function0() {
                    @Override
                    public Object invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke_2() {
                        AudioVolumeProbe.show(StringDecoder.decode(""), new Object[0]);
                        CleanupActivity.this.finish();
                    }
                });
                break;
            case WECHAT:
                if (PermissionDialogHelper.instance.checkPermission(this)) {
                    FileDigester.instance.start(this.callback);
                    break;
                }
                PermissionDialogHelper.instance.request(new ConfirmDialog(this), new Function0() {
                    @Override
                    public Object invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke_2() {
                        FileDigester.instance.start(CleanupActivity.this.callback);
                    }
                }, new Function0() {
                    @Override
                    public Object invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke_2() {
                        AudioVolumeProbe.show(StringDecoder.decode(""), new Object[0]);
                        CleanupActivity.this.finish();
                    }
                });
                break;
        }
    }

    public final void readType() {
        Serializable serializableExtra = getIntent().getSerializableExtra(EXTRA_TYPE);
        if (serializableExtra == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        this.scanType = (ScanType) serializableExtra;
        LottieFragment lottieFragmentCreate = LottieFragment.factory.create((ScanType) serializableExtra);
        this.lottieFragment = lottieFragmentCreate;
        BaseCacheFragment<?> baseCacheFragmentCreate = this.currentFragment;
        switch (this.scanType) {
            case IMAGE:
                binding.title.setText(CharSequenceUtils.getString(StringIds.STRING_RETRY));
                cleanTask = new ImageCleaner();
                baseCacheFragmentCreate = CacheListFragment.factory.create();
                break;
            case DOCUMENT:
                binding.title.setText(CharSequenceUtils.getString(StringIds.STRING_DOCUMENT));
                cleanTask = new DocumentCleaner();
                baseCacheFragmentCreate = ScanResultFragment.factory.create();
                break;
            case AUDIO:
                binding.title.setText(CharSequenceUtils.getString(StringIds.STRING_AUDIO));
                cleanTask = new ObtaDexTask();
                baseCacheFragmentCreate = ScanResultFragment.factory.create();
                break;
            case APK:
                binding.title.setText(CharSequenceUtils.getString(StringIds.STRING_APK));
                cleanTask = new ApkCleaner();
                baseCacheFragmentCreate = ScanResultFragment.factory.create();
                break;
            case DOWNLOAD:
                binding.title.setText(CharSequenceUtils.getString(StringIds.STRING_DOWNLOAD));
                cleanTask = new DownloadCleanTask();
                baseCacheFragmentCreate = ScanResultFragment.factory.create();
                break;
            case DEEP_CLEAN:
                binding.title.setText(CharSequenceUtils.getString(StringIds.STRING_DEEP_CLEAN));
                cleanTask = new DeepCleaner();
                baseCacheFragmentCreate = ScanResultFragment.factory.create();
                break;
            case QQ:
                binding.title.setText(CharSequenceUtils.getString(StringIds.STRING_QQ));
                cleanTask = new QqCleaner();
                baseCacheFragmentCreate = ScanResultFragment.factory.create();
                break;
            case WECHAT:
                binding.title.setText(CharSequenceUtils.getString(StringIds.STRING_WECHAT));
                cleanTask = new AppContextHolder();
                baseCacheFragmentCreate = ScanResultFragment.factory.create();
                break;
        }
        this.currentFragment = baseCacheFragmentCreate;
        BaseCacheFragment<?> baseCacheFragment = this.currentFragment;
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
    public void onBindingCreated(ConstraintImageBinding constraintImageBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(constraintImageBinding, StringDecoder.decode(""));
        ThemeHelper.applyTheme(this);
        StatusBarUtils.applyStatusBarPadding(constraintImageBinding);
        constraintImageBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onCloseClicked(CleanupActivity.this, view);
            }
        });
        readType();
        LottieFragment lottieFragment = this.lottieFragment;
        Intrinsics.checkNotNull(lottieFragment);
        showFragment(lottieFragment, StringDecoder.decode(""));
        loadContent();
    }

    public static final void onCloseClicked(CleanupActivity cleanupActivity, View view) {
        Intrinsics.checkNotNullParameter(cleanupActivity, StringDecoder.decode(""));
        cleanupActivity.finish();
    }

    public final void showCurrentFragment() {
        BaseCacheFragment<?> baseCacheFragment = this.currentFragment;
        if (baseCacheFragment != null) {
            showFragment(baseCacheFragment, StringDecoder.decode(""));
        }
    }

    public final void showFragment(Fragment fragment, String str) {
        FragmentTransaction fragmentTransactionBeginTransaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(fragmentTransactionBeginTransaction, StringDecoder.decode(""));
        fragmentTransactionBeginTransaction.replace(ResourceIds.fragmentContainer, fragment, str);
        fragmentTransactionBeginTransaction.commit();
    }

    public final Snapshot getOption() {
        return selectedOption;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final CleanTask getPendingItem() {
            return CleanupActivity.cleanTask;

        }

        public final Snapshot getSelectedOption() {
            return CleanupActivity.selectedOption;
        }

        public final void start(Context context, ScanType scanType) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(scanType, StringDecoder.decode(""));
            Intent intent = new Intent(context, CleanupActivity.class);
            intent.putExtra(StringDecoder.decode(""), scanType);
            context.startActivity(intent);
        }
    }
}
