/*
 * Runs a junk-file scan of one scan type and lists the groups it finds in a RecyclerView. initView
 * sets up the header, back button and adapter, then starts the scan directly on API levels above
 * 31, or through checkPermission otherwise, which asks for a permission at most once. startScan
 * launches a coroutine on the lifecycle scope that sets scanning and hands a QQScanCallback to
 * AppContextHolder.startScan, and onDestroy stops the scan of the same fileType. Tapping a group
 * replaces the static results list with that group's files and opens FileDeleteActivity.
 */
package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.CoroutineScope;

import app.clean.AppContextHolder;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.scan.model.ScanType;

import app.permission.PermissionListener;
import com.lib.permission.ui.internal.PermissionManager;

import app.ui.base.BaseActivity;
import app.init.impl.BoolIds;
import app.ui.gallery.AlbumSectionAdapter;
import app.ui.binding5.MainBinding;
import app.format.SizeFormatter;
import app.ui.adapter6.BindingListAdapter;
import app.common.StringDecoder;

public final class QQScanActivity extends BaseActivity<MainBinding> {
    /**
     * Assigned once in initView and read by the callback and ScanFinishCoroutine through
     * adapterOf, which null-checks it.
     */
    public AlbumSectionAdapter adapter;
    /**
     * Fixed in the constructor. It is used to start and stop the scan, and onScanFinished compares
     * against it to drop finishes of other types.
     */
    public ScanType fileType;
    /**
     * Set before the first permission request, so a later checkPermission without the permission
     * calls the supplied function instead of asking again.
     */
    public boolean permissionRequested;
    /**
     * Set true inside startScan's coroutine and false in onScanFinished when the finished type
     * matches fileType.
     */
    public boolean scanning;
    /**
     * Static, so it outlives this activity instance. It is cleared and refilled with the tapped
     * group's files on each item click.
     */
    public static final ArrayList<CleanItem> results = new ArrayList<>();
    public static final Companion companion = new Companion(null);

    public QQScanActivity() {
        StringDecoder.decode("");
        this.fileType = ScanType.QQ;
    }

    /**
     * These static helpers let QQScanCallback, ScanFinishCoroutine and the anonymous listeners
     * read the binding, adapter and type and set scanning.
     */
    public static final MainBinding bindingOf(QQScanActivity qQScanActivity) {
        return qQScanActivity.getBinding();
    }

    public static final AlbumSectionAdapter adapterOf(QQScanActivity qQScanActivity) {
        return qQScanActivity.adapter;
    }

    public static final ArrayList getResults() {
        return results;
    }

    public static final void runStartScan(QQScanActivity qQScanActivity) {
        qQScanActivity.startScan();
    }

    public static final void onBackClick(QQScanActivity qQScanActivity, View view) {
        qQScanActivity.finish();
    }

    public static final void setScanning(QQScanActivity qQScanActivity, boolean z) {
        qQScanActivity.scanning = z;
    }

    public static final ScanType getFileType(QQScanActivity qQScanActivity) {
        return qQScanActivity.fileType;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with AppContextHolder.startScan in startScan, using the same fileType, and runs
        // after the superclass teardown.
        AppContextHolder.INSTANCE.stopScan(this.fileType);
    }

    @Override
    public void initView(MainBinding mainBinding, Bundle bundle) {
        getWindow().setStatusBarColor(getResources().getColor(BoolIds.statusBarColor));
        // The header shows a formatted zero until ScanFinishCoroutine writes the summed selected
        // size.
        mainBinding.header.totalSize.setText(SizeFormatter.INSTANCE.format(0L));
        mainBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                QQScanActivity.onBackClick(QQScanActivity.this, view);
            }
        });
        // 0 is View.VISIBLE. Loading stays shown until onScanFinished sets it to 8 (GONE).
        mainBinding.loading.setVisibility(0);
        mainBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AlbumSectionAdapter albumSectionAdapter = new AlbumSectionAdapter(this);
        this.adapter = albumSectionAdapter;
        // The adapter was assigned on the previous line, so this check always passes.
        if (albumSectionAdapter != null) {
            albumSectionAdapter.setItemClickListener(new BindingListAdapter.ItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder viewHolder, int i) {
                    // The list is cleared first so that only the tapped group's files are handed
                    // on; a null item or a null item list leaves it empty.
                    companion.getResults().clear();
                    ArrayList arrayList = companion.getResults();
                    AlbumSectionAdapter albumSectionAdapter2 = QQScanActivity.adapterOf(QQScanActivity.this);
                    JunkItem junkItem = albumSectionAdapter2 != null ? (JunkItem) albumSectionAdapter2.getItem(i) : null;
                    ArrayList<CleanItem> files = junkItem != null ? junkItem.getItems() : null;
                    arrayList.addAll(files == null ? new ArrayList() : files);
                    FileDeleteActivity.Launcher launcher = FileDeleteActivity.launcher;
                    QQScanActivity qQScanActivity = QQScanActivity.this;
                    AlbumSectionAdapter albumSectionAdapter3 = QQScanActivity.adapterOf(qQScanActivity);
                    JunkItem junkItem2 = albumSectionAdapter3 != null ? (JunkItem) albumSectionAdapter3.getItem(i) : null;
                    Integer typeCode = junkItem2 != null ? junkItem2.getType() : null;
                    // The flag passed to the launcher is true only when the tapped group's type
                    // code equals 1036; a null item or a null type gives false.
                    launcher.start(qQScanActivity, typeCode != null && typeCode.intValue() == 1036);
                }
            });
        }
        mainBinding.recyclerView.setAdapter(this.adapter);
        // Above API 31 the scan starts with no permission check; on 31 and below checkPermission
        // decides what happens.
        if (Build.VERSION.SDK_INT > 31) {
            startScan();
        } else {
            // This function is invoked by checkPermission only when the permission is still
            // missing and a request was already made; it simply starts the scan.
            checkPermission(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    runScan();
                    return Unit.INSTANCE;
                }

                public final void runScan() {
                    QQScanActivity.runStartScan(QQScanActivity.this);
                }
            });
        }
    }

    /**
     * If the permission is granted, it scans at once. If not, and a request was already made, it
     * invokes function0. Otherwise it marks the request as made and asks. For example, a first
     * call without the permission triggers requestPermission, whose onResult then starts the scan.
     */
    public final void checkPermission(Function0<Unit> function0) {
        if (PermissionManager.hasPermission(this, StringDecoder.decode(""))) {
            startScan();
            return;
        }
        if (this.permissionRequested) {
            function0.invoke();
            return;
        }
        this.permissionRequested = true;
        requestPermission();
    }

    public final void startScan() {
        // Loading is shown again here so that every scan start displays progress, including scans
        // started after a permission request.
        getBinding().loading.setVisibility(0);
        // The body runs in a single pass: label starts at 0 and is never advanced, so a second
        // resumption throws.
        @DebugMetadata(c = "trade.cleanup.matrices.qqcleaning.ui.QQScanActivity$startScan$1", f = "QQScanActivity.kt", l = {}, m = "invokeSuspend")
        final class StartScanCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            public StartScanCoroutine(Continuation<? super StartScanCoroutine> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation) new StartScanCoroutine((Continuation) continuation);
            }

            @Override
            public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
                return ((StartScanCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                ResultKt.throwOnFailure(obj);
                QQScanActivity.setScanning(QQScanActivity.this, true);
                AppContextHolder.INSTANCE.startScan(QQScanActivity.getFileType(QQScanActivity.this),
                        new QQScanCallback(QQScanActivity.this));
                return Unit.INSTANCE;
            }
        }
        // launchWhenCreated holds the body back until the lifecycle reaches at least CREATED.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new StartScanCoroutine(null));
    }

    public final void requestPermission() {
        // onResult starts the scan without reading the granted flag z, so the scan runs after
        // either answer; onNeedGuide does nothing.
        PermissionManager.request(this, new PermissionListener() {
            @Override
            public void onResult(boolean z, String... strArr) {
                QQScanActivity.runStartScan(QQScanActivity.this);
            }

            @Override
            public void onNeedGuide(Activity activity, String str) {
            }
        }, StringDecoder.decode(""));
    }

    /**
     * getResults returns the shared static list, and start opens this screen from the given
     * Context.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ArrayList<CleanItem> getResults() {
            return QQScanActivity.getResults();
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, QQScanActivity.class));
        }
    }

    @Override
    public MainBinding inflateBinding(LayoutInflater layoutInflater) {
        MainBinding inflate = MainBinding.inflate(layoutInflater);
        return inflate;
    }
}
