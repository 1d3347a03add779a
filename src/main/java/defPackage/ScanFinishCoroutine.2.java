package defPackage;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import lib.scan.model.FileGroup;
import lib.scan.model.FileInfo;
import lib.scan.model.result.ScanResult;

import app.common.StringDecoder;

@DebugMetadata(c = "trade.cleanup.matrices.documentcleaning.DocumentCleanActivity$startScan$1$1$onScanFinish$1", f = "DocumentCleanActivity.kt", l = {}, m = "invokeSuspend")
public final class ScanFinishCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final ScanResult result;
   public final DocumentCleanActivity activity;

   public ScanFinishCoroutine(ScanResult result, DocumentCleanActivity activity, Continuation<? super ScanFinishCoroutine> completion) {
      super(2, (Continuation) completion);
      this.result = result;
      this.activity = activity;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new ScanFinishCoroutine(this.result, this.activity, (Continuation) completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((ScanFinishCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      if (this.label != 0) {
         throw new IllegalStateException(StringDecoder.decode(""));
      }
      ResultKt.throwOnFailure(outcome);
      ArrayList list = new ArrayList<>();
      Iterable data = this.result.getGroups().getData();
      if (data != null) {
         for (FileGroup group : (Iterable<FileGroup>) data) {
            ArrayList<FileInfo> files = group.getFiles();
            if (files == null) {
               continue;
            }
            list.addAll(files);
         }
      }

      DocumentCleanActivity.getViewModelOf(this.activity).updateItems(list);
      return Unit.INSTANCE;
   }
}
