/*
 * Runs on the main lifecycle scope once an APK scan has finished, and turns the scan result into
 * two size-titled tabs. It picks the first junk group with priority 1003 and splits its groups'
 * children into an app list (group type 10031) and an other list. Both lists are copied into the
 * shared lists on the ScanActivity companion, and a new pager adapter is installed.
 * TabLayoutMediator then calls configureTab once per page, which records each tab on the activity
 * so ScanActivity.onScanFinishListener can later retitle it by index. If no matching group exists,
 * the header stays visible and both shared lists are left empty.
 */
package defPackage;

import android.widget.RelativeLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.scan.grouping.model.ResultProvider;

import app.common.StringDecoder;
import app.cleaner.ui.scan.ApkCleaner;
import app.tabs.TabPagerAdapter;
import app.text.size.ByteSizeFormatter;

@DebugMetadata(c = "trade.cleanup.matrices.packagecleaning.ui.ScanActivity$startScan$1$1$onScanFinish$1", f = "ScanActivity.kt", l = {}, m = "invokeSuspend")
public final class ScanActivity$1$1$1 extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Coroutine state for SuspendLambda; the body never suspends, so only 0 is valid and any other
    // value makes invokeSuspend throw.
    public int label;
    public final ResultProvider val$result;
    public final ScanActivity val$activity;

    public ScanActivity$1$1$1(ResultProvider result, ScanActivity activity,
            Continuation<? super ScanActivity$1$1$1> completion) {
        // Arity 2 matches the Function2 contract (scope plus continuation).
        super(2, (Continuation) completion);
        val$result = result;
        val$activity = activity;
    }

    // Mediator callback: tabs arrive in position order, so the activity's tab list index matches
    // titles, where index 0 is the app total and index 1 the other total.
    public static final void configureTab(ScanActivity activity, ArrayList<String> titles,
            TabLayout.Tab tab, int position) {
        ScanActivity.access$getTabs$p(activity).add(tab);
        tab.setText(titles.get(position));
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each launch gets a fresh instance that carries the same scan result and activity.
        return (Continuation<Unit>) (Continuation) new ScanActivity$1$1$1(val$result,
                val$activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ScanActivity$1$1$1) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The suspended marker is fetched but unused, since nothing here suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        // Rethrows a failure carried in by the resumed result before any UI work.
        ResultKt.throwOnFailure(result);
        // Cleared first so that a result with no matching group leaves both shared lists empty
        // rather than stale.
        ScanActivity.Companion.getOtherItems().clear();
        ScanActivity.Companion.getAppItems().clear();
        Iterable data = val$result.getResult().getData();
        JunkItem apkJunk = null;
        if (data != null) {
            // The first element with priority 1003 wins; any later ones are ignored.
            for (Object element : data) {
                if (((JunkItem) element).getPriority() == 1003) {
                    apkJunk = (JunkItem) element;
                    break;
                }
            }
        }
        RelativeLayout scanLayout = ScanActivity.access$getBinding(val$activity).header;
        if (apkJunk != null) {
            // A matching group exists, so the scanning header is hidden (8 is View.GONE).
            scanLayout.setVisibility(8);
            // A limit of 2 keeps both tab pages alive when switching between them.
            ScanActivity.access$getBinding(val$activity).pager.setOffscreenPageLimit(2);
            ArrayList<CleanItem> appList = new ArrayList<>();
            ArrayList<CleanItem> otherList = new ArrayList<>();
            ArrayList<CleanItem> groups = apkJunk.getItems();
            // A null group list is treated as empty.
            for (CleanItem group : groups == null ? new ArrayList<CleanItem>() : groups) {
                int groupType = group.getType();
                ArrayList<CleanItem> children = group.getChildren();
                // Groups without children add nothing to either list.
                if (children == null) {
                    continue;
                }
                if (groupType == 10031) {
                    appList.addAll(children);
                } else {
                    otherList.addAll(children);
                }
            }
            // Totals are summed from the children's sizes; for example, app children of 1000 and
            // 2500 bytes give appSize 3500, which is formatted by ByteSizeFormatter into the
            // scanFormat string.
            long otherSize = 0L;
            long appSize = 0L;
            for (CleanItem item : appList) {
                appSize += item.getSize();
            }
            String appTitle = val$activity.getString(ApkCleaner.scanFormat,
                    ByteSizeFormatter.INSTANCE.format(appSize));
            for (CleanItem item : otherList) {
                otherSize += item.getSize();
            }
            String otherTitle = val$activity.getString(ApkCleaner.otherScanFormat,
                    ByteSizeFormatter.INSTANCE.format(otherSize));
            // The order must stay app first, then other, to match tab positions 0 and 1.
            final ArrayList<String> titles = CollectionsKt.arrayListOf(new String[]{appTitle, otherTitle});
            ScanActivity.Companion.getAppItems().addAll(appList);
            ScanActivity.Companion.getOtherItems().addAll(otherList);
            ScanActivity activity = val$activity;
            // A new adapter is built on every finished scan, replacing any earlier one.
            ScanActivity.access$setAdapter$p(activity, new TabPagerAdapter(activity));
            ScanActivity.access$getBinding(val$activity).pager
                    .setAdapter(ScanActivity.access$getAdapter$p(val$activity));
            // Cleared before attach so that configureTab's appends restart at position 0 and stay
            // aligned with titles.
            ScanActivity.access$getTabs$p(val$activity).clear();
            new TabLayoutMediator(ScanActivity.access$getBinding(val$activity).tabs,
                    ScanActivity.access$getBinding(val$activity).pager,
                    (tab, position) -> configureTab(val$activity, titles, tab, position)).attach();
        } else {
            // No matching group was found, so the header is shown again (0 is View.VISIBLE).
            scanLayout.setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
