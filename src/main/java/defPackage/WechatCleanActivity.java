/*
 * Screen that scans for the junk of one ScanType through AppContextHolder and lists the result by
 * category. initView sets up the header, list and adapter, then starts the scan; on SDK 31 and
 * below it goes through checkPermissionThen first. startScan shows the progress bar and, once the
 * activity is created, starts the scan with a WechatCleanActivity$3$1 listener. When that scan
 * finishes, the result is merged by mergeItems and handed to the adapter. Clicking a category
 * copies its CleanItems into the static cachedItems list and opens BulkDeleteActivity. The static
 * helpers give the separate listener and coroutine classes access to the binding, adapter, appType
 * and scanning flag.
 */
package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

import app.permission.PermissionListener;
import com.lib.permission.ui.internal.PermissionManager;
import app.clean.AppContextHolder;
import app.scan.model.ScanType;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;

import app.ui.base.BaseActivity;
import app.common.StringDecoder;
import app.ui.layout.ResourceIdTableD;
import app.ui.layout.ViewIdTable;
import app.gallery.SectionAdapter;
import app.ui.binding2.ListScreenBinding;
import app.ui.adapter.BaseListAdapter;
import app.filesize.FileSizeFormatter;
import app.filesize.ScriptDetector;

public final class WechatCleanActivity
        extends BaseActivity<ListScreenBinding> {

    /**
     * Single shared instance built when the class loads; it only groups getItems and start.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Process-wide list, not tied to one activity instance. Each item click clears it and refills
     * it with the clicked category's CleanItems before BulkDeleteActivity is started, and
     * Companion.getItems returns this same list.
     */
    public static final ArrayList<CleanItem> cachedItems =
            new ArrayList<>();

    public static final class Companion {

        public final ArrayList<CleanItem> getItems() {
            return WechatCleanActivity.getCachedItems();
        }

        /**
         * Opens this screen with an explicit Intent and no extras; context must be non-null.
         */
        public final void start(Context context) {
            Intrinsics
                    .checkNotNullParameter(context, StringDecoder.decode(""));
            Intent intent = new Intent(
                    context,
                    WechatCleanActivity.class
            );
            context.startActivity(intent);
        }

        public Companion() {}

        /**
         * The marker is ignored, which lets the static field build the Companion with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    /**
     * Null until initView creates it; the static getAdapter and the click handler check for null
     * before using it.
     */
    public SectionAdapter adapter;


    /**
     * Set to true by startScan's coroutine just before the scan starts, and back to false by the
     * listener when a scan of appType finishes.
     */
    public boolean scanning;

    /**
     * Records that permissions were asked for once, so a later checkPermissionThen without
     * permission runs its action instead of asking again.
     */
    public boolean scanRequested;

    public ScanType appType;

    /**
     * appType is fixed here and used to start, stop and filter scans, so all three refer to the
     * same scan.
     */
    public WechatCleanActivity() {
        StringDecoder.decode("");
        appType = ScanType.WECHAT;
    }

    /**
     * These static helpers expose fields and methods to the listener and coroutine classes, which
     * hold the activity as a plain reference.
     */
    public static final ArrayList mergeItemsOf(WechatCleanActivity activity, ArrayList list) {
        return activity.mergeItems(list);
    }

    /**
     * Handler for the clean button; it closes the screen and does nothing else.
     */
    public static final void onCleanClick(WechatCleanActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        activity.finish();
    }

    public static final SectionAdapter getAdapter(WechatCleanActivity activity) {
        return activity.adapter;
    }

    public static final ArrayList getCachedItems() {
        return cachedItems;
    }

    public static final void setScanning(WechatCleanActivity activity, boolean value) {
        activity.scanning = value;
    }

    public static final void startScanOf(WechatCleanActivity activity) {
        activity.startScan();
    }

    public static final ListScreenBinding bindingOf(WechatCleanActivity activity) {
        return activity.getBinding();
    }

    public static final ScanType getAppType(WechatCleanActivity activity) {
        return activity.appType;
    }

    @java.lang.Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the scan of the same appType that startScan began, after the base class has run
        // its own teardown.
        AppContextHolder.INSTANCE.stopScan(appType);
    }

    /**
     * Shows the progress bar at once, while the scan itself starts later in a coroutine that runs
     * when the lifecycle is at least CREATED. Each call registers a new listener.
     */
    public final void startScan() {
        ListScreenBinding binding = getBinding();
        binding.progress.setVisibility(View.VISIBLE);

        @DebugMetadata(
                f = "WechatScanActivity.kt",
                l = {},
                m = "invokeSuspend",
                c = "trade.cleanup.matrices.wechatcleaning.ui.WechatScanActivity$startScan$1"
        )
        final class StartScanContinuation extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            public StartScanContinuation(Continuation<? super StartScanContinuation> $completion) {
                super(2, (Continuation) $completion);
            }

            @Override
            public final Continuation<Unit> create(Object value,
                                                   Continuation<?> $completion) {
                return (Continuation<Unit>) (Continuation) new StartScanContinuation((Continuation) $completion);
            }

            @Override
            public final Object invoke(CoroutineScope p1,
                                       Continuation<? super Unit> p2) {
                return ((StartScanContinuation) (Object)
                        this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Only label 0 exists; the body has no suspension point and returns Unit on its
                // first run.
                switch(label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        // scanning is set before AppContextHolder.startScan is called, so it is
                        // already true when the scan begins.
                        scanning = true;
                        AppContextHolder.INSTANCE.startScan(appType,
                                new WechatCleanActivity$3$1(WechatCleanActivity.this));
                        return Unit.INSTANCE;
                    default:
                        throw new IllegalStateException(StringDecoder.decode(""));
                }
            }
        }

        LifecycleOwnerKt.getLifecycleScope(this)
                .launchWhenCreated(new StartScanContinuation(null));
    }


    public final void requestPermissions() {
        // onResult starts the scan whether or not permission was granted, while onNeedGuide only
        // checks its arguments.
        PermissionManager.request(this, new PermissionListener() {
            @Override
            public void onResult(boolean hasPermission,
                    String... permissions) {
                Intrinsics.checkNotNullParameter(permissions, StringDecoder.decode(""));
                startScan();
            }

            @Override
            public void onNeedGuide(Activity activity,
                    String permission) {
                Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(permission, StringDecoder.decode(""));
            }
        }, StringDecoder.decode(""));
    }

    @java.lang.Override
    public ListScreenBinding inflateBinding(
            LayoutInflater inflater) {
        Intrinsics
                .checkNotNullParameter(inflater, StringDecoder.decode(""));
        ListScreenBinding binding = ListScreenBinding.inflate(inflater);
        Intrinsics
                .checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        return binding;
    }


    /**
     * There are three outcomes. With the permission granted, the scan starts directly. Without it,
     * the first call sets scanRequested and asks for permissions. Any later call runs action,
     * which in initView is ScanAction and so also starts the scan.
     */
    public final void checkPermissionThen(Function0<Unit> action) {
        Context context = this;
        boolean checkInit = PermissionManager.hasPermission(context, StringDecoder.decode(""));
        if (!checkInit) {
            if (scanRequested) {
                action.invoke();
            }else {
                scanRequested = true;
                requestPermissions();
            }
        }else {
            startScan();
        }
    }

    // Merges the scanned groups into one item per category, each with a category title
    public final ArrayList<JunkItem> mergeItems(ArrayList<JunkItem> items) {
        // Holds at most three items, one per category, in an order fixed at the end.
        ArrayList<JunkItem> junkItems = new ArrayList<>();

        // Each of the three variables keeps the first item seen in its category. Later items of
        // that category are folded into it, so the input items are changed in place.
        JunkItem otherItem = null;
        JunkItem codeGroupB = null;

        JunkItem codeGroupA = null;
        Iterator<JunkItem> it = items.iterator();
        while (it.hasNext()) {
            JunkItem junkItem = it.next();
            // isCodeGroupC is tested first, so a type that passes both tests ends up in
            // codeGroupA. Types that pass neither go to codeGroupB with the other title.
            if(ScriptDetector.INSTANCE.isCodeGroupC(junkItem.getType())) {
                if(codeGroupA == null) {
                    String title = getString(
                            ViewIdTable.groupATitle
                    );
                    Intrinsics
                            .checkNotNullExpressionValue(title,
                                    StringDecoder.decode(""));
                    junkItem.setTitle(title);
                    codeGroupA = junkItem;
                }else {
                    // A later item adds its CleanItems only when both lists are non-null, but its
                    // count is added in every case. With counts 2, 4 and 1, the first item ends
                    // with 7.
                    ArrayList<CleanItem> extra = junkItem.getItems();
                    if(extra != null) {
                        ArrayList<CleanItem> merged = codeGroupA.getItems();
                        if(merged != null) {
                            merged.addAll(extra);
                        }
                    }
                    codeGroupA.setCount(codeGroupA.getCount() + junkItem.getCount());
                }
            }else {
                if(ScriptDetector.INSTANCE.isCodeGroupB(junkItem.getType())) {
                    if(otherItem == null) {
                        String title = getString(
                                ViewIdTable.groupBTitle
                        );
                        Intrinsics
                                .checkNotNullExpressionValue(title,
                                        StringDecoder.decode(""));
                        junkItem.setTitle(title);
                        otherItem = junkItem;
                    }else {
                        ArrayList<CleanItem> extra = junkItem.getItems();
                        if(extra != null) {
                            ArrayList<CleanItem> merged = otherItem.getItems();
                            if(merged != null) {
                                merged.addAll(extra);
                            }
                        }
                        otherItem.setCount(otherItem.getCount() + junkItem.getCount());
                    }
                }else {
                    if(codeGroupB == null) {
                        String title = getString(ViewIdTable.otherTitle);
                        Intrinsics
                                .checkNotNullExpressionValue(title,
                                        StringDecoder.decode(""));
                        junkItem.setTitle(title);
                        codeGroupB = junkItem;
                    }else {
                        ArrayList<CleanItem> extra = junkItem.getItems();
                        if(extra != null) {
                            ArrayList<CleanItem> merged = codeGroupB.getItems();
                            if(merged != null) {
                                merged.addAll(extra);
                            }
                        }
                        codeGroupB.setCount(codeGroupB.getCount() + junkItem.getCount());
                    }
                }
            }
        }
        // The output order is codeGroupB, codeGroupA, then otherItem, whatever the input order.
        // Empty categories are left out, so an empty input gives an empty list.
        if(codeGroupB != null) {
            junkItems.add(codeGroupB);
        }
        if(codeGroupA != null) {
            junkItems.add(codeGroupA);
        }
        if(otherItem != null) {
            junkItems.add(otherItem);
        }
        return junkItems;
    }


    @Override
    public void initView(ListScreenBinding binding,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));

        // The status bar takes its color from the resource table before any content is shown.
        Window window = getWindow();
        window.setStatusBarColor(
                getResources()
                        .getColor(ResourceIdTableD.statusBarColor)
        );

        // The header shows a formatted zero until a scan result replaces it.
        String formatSize = FileSizeFormatter.instance
                .formatSize(0L);
        binding.header.sizeText.setText(formatSize);
        binding.cleanButton.setOnClickListener(view -> {
            onCleanClick(WechatCleanActivity.this, view);
        });

        binding.progress
                .setVisibility(View.VISIBLE);
        binding.recyclerView
                .setLayoutManager(new LinearLayoutManager(WechatCleanActivity.this));

        // The adapter must exist before the click listener is set and before setAdapter below.
        adapter = new SectionAdapter(WechatCleanActivity.this);

        SectionAdapter sectionAdapter = adapter;
        if (sectionAdapter != null) {
            sectionAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder,
                        int position) {
                    Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
                    // The shared list is cleared and refilled with the clicked item's CleanItems
                    // before the detail screen starts. If there is no adapter or item, or the
                    // item's list is null, the shared list stays empty.
                    WechatCleanActivity.Companion.getItems().clear();
                    ArrayList list = WechatCleanActivity.Companion.getItems();
                    BaseListAdapter itemAdapter = WechatCleanActivity.getAdapter(WechatCleanActivity.this);
                    ArrayList<CleanItem> items;
                    JunkItem junkItem;
                    if (itemAdapter != null
                            && (junkItem = (JunkItem) itemAdapter.getItem(position)) != null) {
                        items = junkItem.getItems();
                    } else {
                        items = null;
                    }
                    list.addAll(items == null ? new ArrayList() : items);

                    BulkDeleteActivity.Launcher detailCompanion = BulkDeleteActivity.launcher;
                    WechatCleanActivity context2 = WechatCleanActivity.this;
                    // The type is read again from the adapter at the same position. A missing
                    // adapter or item leaves it null, which yields false.
                    BaseListAdapter typeAdapter = WechatCleanActivity.getAdapter(context2);
                    Integer type = null;
                    if (typeAdapter != null) {
                        JunkItem junkItem2 = (JunkItem) typeAdapter.getItem(position);
                        if (junkItem2 != null) {
                            type = junkItem2.getType();
                        }
                    }
                    // The detail page gets a flag telling whether the item has type 1036
                    detailCompanion.start(context2, type != null && type.intValue() == 1036);

                }
            });
            }


        binding.recyclerView
                .setAdapter(adapter);

        // On SDK 31 and below the scan goes through the permission check. ScanAction wraps
        // startScanOf as the Function0 that checkPermissionThen runs on a repeat request.
        if (Build.VERSION.SDK_INT <= 31) {
            final class ScanAction extends Lambda implements Function0 {
                public ScanAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    runScan();
                    return Unit.INSTANCE;
                }

                public final void runScan() {
                    WechatCleanActivity.startScanOf(WechatCleanActivity.this);
                }
            }
            checkPermissionThen(new ScanAction());
            // Returning here keeps the startScan below from running a second time on these
            // versions.
            return;
        }
        startScan();
    }
}
