/*
 * Runs on the activity's lifecycle scope after a scan of the activity's type finishes, and moves
 * the scan result onto the screen. A null or empty result list clears the adapter and shows the
 * empty view. Otherwise the progress and empty views are hidden, the counts of all groups are
 * summed and shown as a formatted size in the header, and the adapter gets the list after
 * mergeItems has folded it into categories. The block never suspends, so it finishes in one
 * invokeSuspend call.
 */
package defPackage;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.clean.result.JunkItem;
import app.scan.grouping.model.ResultProvider;

import app.common.StringDecoder;
import app.ui.adapter.BaseListAdapter;
import app.filesize.FileSizeFormatter;

@DebugMetadata(
        f = "WechatScanActivity.kt",
        l = {},
        m = "invokeSuspend",
        c = "trade.cleanup.matrices.wechatcleaning.ui.WechatScanActivity$startScan$1$1$onScanFinish$1"
)
public final class WechatCleanActivity$3$1$1 extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Coroutine state. Only 0 is valid, because the body has no suspension point and completes on
    // its first run.
    public int label;
    // Set by the constructor and passed again by create, so each fresh instance works on the same
    // activity and scan result.
    public final WechatCleanActivity val$activity;
    public final ResultProvider val$result;

    public WechatCleanActivity$3$1$1(ResultProvider $result,
        WechatCleanActivity $activity,
        Continuation<? super WechatCleanActivity$3$1$1> $completion) {
        super(2, (Continuation) $completion);
        val$result = $result;
        val$activity = $activity;
    }

    @Override
    public final Continuation<Unit> create(Object value,
        Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new WechatCleanActivity$3$1$1(val$result, val$activity,
                (Continuation) $completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1,
                               Continuation<? super Unit> p2) {
        // invoke builds a fresh instance through create and runs it at once, with Unit as the
        // resume value.
        return ((WechatCleanActivity$3$1$1) (Object)
                this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch(this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                ArrayList<JunkItem> data = val$result.getResult().getData();
                boolean empty;
                // A null list is treated like an empty one, so the else branch below can iterate
                // data without a null check.
                if (data != null && !data.isEmpty()) {
                    empty = false;
                }else {
                    empty = true;
                }

                if (empty) {
                    BaseListAdapter adapter = WechatCleanActivity.getAdapter(val$activity);
                    if (adapter != null) {
                        adapter.replaceItems(new ArrayList<>());
                    }

                    WechatCleanActivity.bindingOf(val$activity).emptyView
                            .setVisibility(View.VISIBLE);
                }else {
                    WechatCleanActivity.bindingOf(val$activity).progress
                            .setVisibility(View.GONE);
                    WechatCleanActivity.bindingOf(val$activity).emptyView
                            .setVisibility(View.GONE);

                    // The sum is taken before mergeItems, which adds later items' counts into the
                    // first item of each category. With counts 3 and 5 in one category the total
                    // is 8, but summing data after the merge would give 13, because the first item
                    // would then hold 8.
                    long totalSize = 0L;

                    Iterator<JunkItem> it = data.iterator();
                    while (it.hasNext()) {
                        JunkItem item = it.next();
                        totalSize += item.getCount();
                    }
                    
                    String formatSize = FileSizeFormatter.instance
                            .formatSize(totalSize);
                    WechatCleanActivity.bindingOf(val$activity).header.sizeText
                            .setText(formatSize);

                    BaseListAdapter adapter = WechatCleanActivity.getAdapter(val$activity);
                    if (adapter != null) {
                        // setItems gets a new list built by mergeItems, but the items in it are
                        // the same objects as in data, now retitled and with merged counts.
                        adapter.setItems(
                                WechatCleanActivity.mergeItemsOf(
                                        val$activity,
                                        data
                                )
                        );
                    }
                }

                return Unit.INSTANCE;
            default:
                // Reached only if the coroutine is resumed again after it has completed.
                throw new IllegalStateException(StringDecoder.decode(""));
        }
    }
}
