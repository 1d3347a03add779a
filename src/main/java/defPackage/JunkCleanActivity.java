/*
 * A junk-cleaning screen that runs a DEEP_CLEAN scan, shows what it finds in a result list, and
 * then hands off to one of two follow-up screens. Setup either jumps straight to MessageActivity
 * when a stored time is recent enough, or shows a loading dialog, starts scanJunk and may prompt
 * for a storage permission. Loader callbacks collect items, add reported sizes into deletedBytes
 * for the header, and fill the list. The list's check callback keeps totalSize and the footer and
 * summary text current. Tapping the summary hands off to DeepCleanAnimActivity, and the cleaned
 * flag stops a second hand-off.
 */
package defPackage;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

import app.clean.AppContextHolder;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.scan.model.ScanType;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import app.common.StringDecoder;

import app.ui.base.BaseActivity;
import app.ui.dialog4.FixedSizeDialog;
import app.files.opener.ToastDisplay;
import app.files.opener.DialogUtils;
import app.storage3.FileListLoader;
import app.storage3.SortedListHelper;
import app.binding2.MainContentBinding;
import app.ui.dialog5.LoadingDialog;
import app.ui.dialog5.ConfirmDialog;
import app.feature.clean.storage.format.FileSizeFormatter;
import clean.data.store.prefs.AudioCleaner;
import app.permission.PermissionListener;
import com.lib.permission.ui.internal.PermissionManager;
import app.core.SdkFacade;
import app.config2.Tracker;

public final class JunkCleanActivity extends BaseActivity<MainContentBinding> {

    /**
     * Byte total of the currently checked items, written only by SizeUpdater; both hand-offs pass
     * it through formatSize, and onCleanClick ignores taps while it is zero or less.
     */
    public long totalSize;

    /**
     * Running sum of the sizes reported by onSize; scanJunk resets it to 0 so a rescan does not
     * add onto the previous scan's bytes.
     */
    public long deletedBytes;

    /**
     * Items gathered by onItems, cleared at the start of each scanJunk and handed to
     * SortedListHelper when the summary is tapped.
     */
    public ArrayList<CleanItem> items = new ArrayList<>();

    /**
     * Only ever set to false here, when results arrive or sorting completes.
     */
    public boolean loading;

    /**
     * The loading dialog currently on screen; showLoading dismisses any previous one before
     * replacing it, and the result and sort callbacks dismiss it.
     */
    public LoadingDialog dialog;

    /**
     * Becomes true once a hand-off has finished this activity; the shortcut in initView, the
     * zero-total check and the click handler read it so that a second screen is not launched.
     */
    public boolean cleaned;

    /**
     * Keeps checkStoragePermission from showing its confirm dialog more than once per activity
     * instance.
     */
    public boolean bannerShown;

    @Override
    public MainContentBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        // Inflates with the activity's own inflater; the passed inflater is only null-checked.
        MainContentBinding binding = MainContentBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        return binding;
    }

    @Override
    public void initView(MainContentBinding b, Bundle b1) {
        Intrinsics.checkNotNullParameter(b, StringDecoder.decode(""));
        // The window in minutes comes from Tracker and defaults to 5, which becomes 5 × 1000 × 60
        // = 300000 ms in the elapsed-time test below.
        int i = Tracker.impl.getInt(StringDecoder.decode(""), 5);
        // Go straight to the result screen when the stored time lies no more than i minutes back
        if (System.currentTimeMillis() - AudioCleaner.instance().getLong(StringDecoder.decode("")) <= (i * 1000 * 60) && !this.cleaned) {
            // Returns before any scan or listener setup, because launchResultAndFinish has already
            // finished the activity.
            launchResultAndFinish();
            return;
        }

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // scanJunk(true) resets the scan state and shows the loading dialog. Granting the
        // permission afterwards calls cleanJunk, which stops this scan and starts a fresh one.
        scanJunk(true);
        checkStoragePermission();

        b.headerImage.setOnClickListener(__v__ -> onBackClick(this, __v__));

        b.scanResult.setOnGetScanData(new Function1() {
            @Override
            public Object invoke(Object p1) {
                // Selecting in the list only marks summaryText as selected; the incoming string is
                // null-checked and not otherwise used.
                onScanSelected((String) p1);
                return Unit.INSTANCE;
            }

            public final void onScanSelected(String msg) {
                Intrinsics.checkNotNullParameter(msg, StringDecoder.decode("Chg="));
                b.summaryText.setSelected(true);
            }
        });

        // Receives the total size of the checked items
        final class SizeUpdater extends Lambda implements Function1 {
            public SizeUpdater() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                updateSize(((Number) p1).longValue());
                return Unit.INSTANCE;
            }

            public final void updateSize(long j) {
                // A checked total of zero leaves nothing to clean, so unless a hand-off already
                // happened the screen moves to the result screen. The lines below still run and
                // update the views of the finishing activity.
                if (j == 0 && !isCleaned(JunkCleanActivity.this)) {
                    finishWithResult(JunkCleanActivity.this);
                }
                setTotalSize(JunkCleanActivity.this, j);
                JunkCleanActivity.this.toRoundedUnit(j);
                // The footer and the summary both show the same formatted total, e.g. 1536 checked
                // bytes gives "1.5" followed by the KB-range suffix.
                b.footerText.setText(JunkCleanActivity.this.formatSize(j));
                b.summaryText.setText(StringDecoder.decode("") + JunkCleanActivity.this.formatSize(j) + StringDecoder.decode(""));
            }
        }

        b.scanResult.setOnAllCheckData(new SizeUpdater());

        // The summary view also acts as the clean button.
        b.summaryText.setOnClickListener(__v__ -> onCleanClick(this, __v__));
    }

    /**
     * Called from the permission callback once the permission is confirmed.
     */
    public static final void startCleaning(JunkCleanActivity __this__) {
        __this__.cleanJunk();
    }

    public static final void onBackClick(JunkCleanActivity __this__, View __v__) {
        Intrinsics.checkNotNullParameter(__this__, StringDecoder.decode(""));
        __this__.finish();
    }

    public static final void finishWithResult(JunkCleanActivity __this__) {
        __this__.launchResultAndFinish();
    }

    public static final boolean isCleaned(JunkCleanActivity __this__) {
        return __this__.cleaned;
    }

    /**
     * This and the neighbouring static methods are plain field accessors used by the anonymous
     * callbacks.
     */
    public static final long getDeletedBytes(JunkCleanActivity __this__) {
        long l = __this__.deletedBytes;
        return l;
    }

    public static final void setDeletedBytes(JunkCleanActivity __this__, long l) {
        __this__.deletedBytes = l;
    }

    public static final ArrayList getItems(JunkCleanActivity __this__) {
        ArrayList arrayList = __this__.items;
        return arrayList;
    }

    public static final MainContentBinding getBinding(JunkCleanActivity __this__) {
        MainContentBinding screenBinding = __this__.binding;
        return screenBinding;
    }

    public static final LoadingDialog getDialog(JunkCleanActivity __this__) {
        LoadingDialog loadingDialog = __this__.dialog;
        return loadingDialog;
    }

    public static final void setLoading(JunkCleanActivity __this__, boolean z) {
        __this__.loading = z;
    }

    public static final void setTotalSize(JunkCleanActivity __this__, long j) {
        __this__.totalSize = j;
    }

    public static final void requestStoragePermission(JunkCleanActivity __this__) {
        __this__.checkAndRequestPermission();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the DEEP_CLEAN scan when the screen is destroyed; MessageActivity does the same.
        AppContextHolder.instance.stopScan(ScanType.DEEP_CLEAN);
    }

    // Size in its largest fitting unit, rounded to three decimals
    public final float toRoundedUnit(long j) {
        float f;
        if (j < 0) {
            // Negative sizes map to 0.
            return 0.0F;
        }
        if (j < 1024) {
            float m = (float) j;
            // Below 1024 no division is needed; scaling by 1000, rounding and dividing by 1000.0
            // keeps three decimals.
            f = MathKt.roundToInt(m * 1000) / 1000.0F;
        } else if (j < 1024 * 1024) {
            // Example: 1536 bytes gives 1536 / 1024 × 1000 = 1500, rounded and divided back to
            // 1.5.
            float c = (float) j / 1024 * 1000;
            f = MathKt.roundToInt(c) / 1000.0F;
        } else if (j < 1024 * 1024 * 1024) {
            float c2 = (float) j / (1024 * 1024) * 1000;
            f = MathKt.roundToInt(c2) / 1000.0F;
        } else {
            // Everything from 1024³ upward is expressed in this top unit; 3 × 1024³ bytes gives
            // 3.0.
            float c4 = (float) j / (1024 * 1024 * 1024) * 1000;
            f = MathKt.roundToInt(c4) / 1000.0F;
        }
        return f;
    }

    public final void showLoading(String title) {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new LoadingDialog(this, title, null, false, 4, null);
        if (dialog != null) {
            // The title string is also used as the dialog's animation path.
            dialog.setAnimationPath(title);
        }
        if (dialog != null) {
            dialog.show();
        }
    }

    public final String formatSize(long size) {
        if (size < 0) {
            // Negative sizes return a fixed string instead of a number.
            return StringDecoder.decode("");
        }
        if (size < 1024) {
            // Values under 1024 get no unit suffix, so 512 gives "512.0".
            return (String.valueOf(MathKt.roundToInt((float) size * 1000) / 1000.0F));
        } else if (size < 1024 * 1024) {
            StringBuilder sb2 = new StringBuilder();
            float c = (float) size / 1024 * 1000;
            return sb2.append(MathKt.roundToInt(c) / 1000.0F).append(StringDecoder.decode("")).toString();
        } else if (size < 1024 * 1024 * 1024) {
            StringBuilder sb3 = new StringBuilder();
            float c2 = (float) size / (1024 * 1024) * 1000;
            // Example: 2621440 bytes gives 2621440 / 1048576 × 1000 = 2500, shown as "2.5" plus
            // the suffix for this range.
            return sb3.append(MathKt.roundToInt(c2) / 1000.0F).append(StringDecoder.decode("")).toString();
        } else {
            StringBuilder sb4 = new StringBuilder();
            float c4 = (float) size / (1024 * 1024 * 1024) * 1000;
            return sb4.append(MathKt.roundToInt(c4) / 1000.0F).append(StringDecoder.decode("")).toString();
        }
    }

    public final void scanJunk(boolean z) {
        // z only decides whether the loading dialog appears; items and deletedBytes are reset on
        // every call so results from two scans never mix.
        if (z) {
            showLoading(StringDecoder.decode(""));
        }
        items.clear();
        deletedBytes = 0;
        // The anonymous loader reports back through its callbacks. onItems adds collected items,
        // onSize adds to the byte count, and onJunk fills the list and ends the loading state.
        new FileListLoader(this, ScanType.DEEP_CLEAN) {
            @Override
            public void onJunk(ArrayList<JunkItem> arrayList) {
                ((MainContentBinding) getBinding(JunkCleanActivity.this)).scanResult.setData(arrayList);
                View view = ((MainContentBinding) getBinding(JunkCleanActivity.this)).summaryText;
                Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
                // 0 is View.VISIBLE, so the summary button appears once results have been
                // delivered.
                view.setVisibility(0);
                setLoading(JunkCleanActivity.this, false);
                FixedSizeDialog dialog = getDialog(JunkCleanActivity.this);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onItems(ArrayList<CleanItem> arrayList) {
                // A null batch is skipped.
                if (arrayList != null) {
                    getItems(JunkCleanActivity.this).addAll(arrayList);
                }
            }

            @Override
            public void onSize(String msg, long total) {
                Intrinsics.checkNotNullParameter(msg, StringDecoder.decode(""));
                JunkCleanActivity activity = JunkCleanActivity.this;
                // Reports accumulate, so sizes of 100 and 250 leave deletedBytes at 350. The
                // header then shows the second string returned by formatBytes.
                setDeletedBytes(activity, getDeletedBytes(activity) + total);
                String[] texts = FileSizeFormatter.formatBytes(getDeletedBytes(JunkCleanActivity.this));
                ((MainContentBinding) getBinding(JunkCleanActivity.this)).headerText.setText(texts[1]);
            }

            @Override
            public void onFailed(ScanType type, int tries) {
                Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
            }
        };
    }

    public final void cleanJunk() {
        // Stops the running DEEP_CLEAN scan first so the new scan from scanJunk does not run
        // alongside it.
        AppContextHolder.instance.stopScan(ScanType.DEEP_CLEAN);
        scanJunk(true);
    }

    public final void checkAndRequestPermission() {
        PermissionManager.request(this, new PermissionListener() {
            @Override
            public void onResult(boolean allGranted, String... strings) {
                Intrinsics.checkNotNullParameter(strings, StringDecoder.decode(""));
                // Skips the result if the screen is already closing.
                if (JunkCleanActivity.this.isFinishing()) {
                    return;
                }

                // The choice rests on a fresh hasPermission check through the app context rather
                // than on the allGranted flag.
                if (PermissionManager.hasPermission(SdkFacade.getAppContext(), StringDecoder.decode(""))) {
                    startCleaning(JunkCleanActivity.this);
                } else {
                    // Without the permission only a toast is shown and no rescan starts.
                    ToastDisplay.showDefault(JunkCleanActivity.this, StringDecoder.decode(""), 0, 4, null);
                }
            }

            @Override
            public void onNeedGuide(Activity activity, String permission) {
                // The guide callback does nothing beyond null checks.
                Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(permission, StringDecoder.decode(""));
            }
        }, StringDecoder.decode(""));
    }

    public final void checkStoragePermission() {
        // Prompts only when the permission is missing and the prompt has not been shown yet;
        // confirming leads to checkAndRequestPermission.
        if (!PermissionManager.hasPermission(this, StringDecoder.decode("")) && !bannerShown) {
            bannerShown = true;
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    requestStoragePermission(JunkCleanActivity.this);
                }
            });
            DialogUtils.showSafely(confirmDialog);
        }
    }

    public final void launchResultAndFinish() {
        // Passes the formatted checked total to MessageActivity, then finishes. cleaned is set
        // after finish() and still guards later callbacks on this instance.
        MessageActivity.LAUNCHER.start(this, formatSize(totalSize));
        finish();
        cleaned = true;
    }

    public final void launchDeepCleanAndFinish() {
        // Same as launchResultAndFinish, but the target is the deep-clean animation screen.
        DeepCleanAnimActivity.Companion.start(this, formatSize(totalSize));
        finish();
        cleaned = true;
    }

    public static final void onCleanClick(JunkCleanActivity __this__, View __v__) {
        Intrinsics.checkNotNullParameter(__this__, StringDecoder.decode(""));
        long j = __this__.totalSize;
        // Nothing is checked, so the tap is ignored.
        if (j <= 0) {
            return;
        }

        if (!__this__.cleaned) {
            __this__.launchDeepCleanAndFinish();
        }

        // On sort completion the helper dismisses the loading dialog and clears loading.
        new SortedListHelper(__this__.items) {
            @Override
            public void onSorted() {
                FixedSizeDialog baseDialog = getDialog(__this__);
                if (baseDialog != null) {
                    baseDialog.dismiss();
                }
                setLoading(__this__, false);
            }
        };
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
