/*
 * Applies a finished scan result to one of two screens, chosen by which constructor built the
 * coroutine. Built with a QQScanActivity, it sums the selected sizes of the groups and shows them
 * in the header and adapter, or shows the empty view when there are no groups. Built with a
 * DocumentCleanActivity, it flattens every group's files into one list and passes that list to the
 * screen's view model. create copies whichever pair of fields is set, so the chosen branch carries
 * through the create-then-invoke step.
 */
package defPackage;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.scan.grouping.model.ResultProvider;

import app.ui.gallery.AlbumSectionAdapter;
import app.format.SizeFormatter;
import app.common.StringDecoder;

@DebugMetadata(c = "trade.cleanup.matrices.qqcleaning.ui.QQScanActivity$startScan$1$1$onScanFinish$1", f = "QQScanActivity.kt", l = {}, m = "invokeSuspend")
public final class ScanFinishCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Used only by the QQScanActivity variant; null in the document variant.
    public final QQScanActivity $activity;
    public final ResultProvider $provider;
    // Stays 0, so the single-pass body runs once and any later resumption throws.
    public int label;
    // The document screen's scan result and screen (DocumentCleanActivity$startScan$1$1$onScanFinish$1); null for the QQ screen's.
    public final ResultProvider result;
    public final DocumentCleanActivity activity;

    public ScanFinishCoroutine(ResultProvider resultProvider, QQScanActivity qQScanActivity, Continuation<? super ScanFinishCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$provider = resultProvider;
        this.$activity = qQScanActivity;
        this.result = null;
        this.activity = null;
    }

    public ScanFinishCoroutine(ResultProvider result, DocumentCleanActivity activity, Continuation<? super ScanFinishCoroutine> completion) {
        super(2, (Continuation) completion);
        this.result = result;
        this.activity = activity;
        this.$provider = null;
        this.$activity = null;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A non-null activity marks the document variant, and invokeSuspend dispatches on the same
        // test.
        if (this.activity != null) {
            return (Continuation<Unit>) (Continuation) new ScanFinishCoroutine(this.result, this.activity, (Continuation) continuation);
        }
        return (Continuation) new ScanFinishCoroutine(this.$provider, this.$activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ScanFinishCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The document variant returns from here; the remaining code serves the QQScanActivity
        // variant.
        if (this.activity != null) {
            return showDocuments(obj);
        }
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // Null data and an empty list both fall through to the empty-view branch.
            ArrayList<JunkItem> data = this.$provider.getResult().getData();
            if (data != null && !data.isEmpty()) {
                QQScanActivity.bindingOf(this.$activity).emptyView.setVisibility(8);
                QQScanActivity.bindingOf(this.$activity).loading.setVisibility(8);
                Iterator<JunkItem> it = data.iterator();
                // The selected sizes are summed across all groups. For example, groups with 1024
                // and 2048 selected bytes give j = 3072, which is formatted into the header.
                long j = 0;
                while (it.hasNext()) {
                    j += ((JunkItem) it.next()).getSelectedSize();
                }
                QQScanActivity.bindingOf(this.$activity).header.totalSize.setText(SizeFormatter.INSTANCE.format(j));
                AlbumSectionAdapter adapterOf2 = QQScanActivity.adapterOf(this.$activity);
                if (adapterOf2 != null) {
                    // The adapter receives the provider's data list itself, not a copy.
                    adapterOf2.setItems(data);
                }
                return Unit.INSTANCE;
            }
            // With no groups, the adapter is cleared and the empty view shown; the callback
            // already hid the loading view.
            AlbumSectionAdapter adapterOf3 = QQScanActivity.adapterOf(this.$activity);
            if (adapterOf3 != null) {
                adapterOf3.updateItems(new ArrayList<>());
            }
            QQScanActivity.bindingOf(this.$activity).emptyView.setVisibility(0);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }

    // Collects the files of every group in order into one list. A null data list, or a group with
    // a null item list, contributes nothing, so an empty list can still be passed on.
    public final Object showDocuments(Object outcome) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      if (this.label != 0) {
         throw new IllegalStateException(StringDecoder.decode(""));
      }
      ResultKt.throwOnFailure(outcome);
      ArrayList list = new ArrayList<>();
      Iterable data = this.result.getResult().getData();
      if (data != null) {
         for (JunkItem group : (Iterable<JunkItem>) data) {
            ArrayList<CleanItem> files = group.getItems();
            if (files == null) {
               continue;
            }
            list.addAll(files);
         }
      }

      // The view model receives the flattened list even when it is empty.
      DocumentCleanActivity.getViewModelOf(this.activity).updateFiles(list);
      return Unit.INSTANCE;
    }
}
