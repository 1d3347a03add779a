package defPackage;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;

import lib.scan.api.ScanError;
import app.scan.model.ScanListener;
import lib.scan.api.SourceType;
import lib.scan.model.FileGroup;
import lib.scan.model.result.ScanResult;

import app.base.core.ui.util.FileSizeFormatter;
import app.common.StringDecoder;

public final class StartScanListener implements ScanListener {
   public final DocumentCleanActivity activity;

   public StartScanListener(DocumentCleanActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onGroupFound(SourceType sourceType, int groupSize, FileGroup groupInfo) {
      Log.i(DocumentCleanActivity.getTag(this.activity),
            StringDecoder.decode("") + sourceType + StringDecoder.decode("") + groupSize);
   }

   @Override
   public void onError(ScanError error) {
      ScanListener.DefaultImpls.onError(this, error);
   }

   @Override
   public void onProgress(SourceType sourceType, int count) {
   }

   @Override
   public void onScanFinish(SourceType sourceType, ScanResult result, boolean isFinish) {
      if (sourceType != SourceType.DOCUMENT) {
         return;
      }

      DocumentCleanActivity.setScanning(this.activity, false);
      LifecycleOwnerKt.getLifecycleScope(this.activity).launchWhenStarted(new ScanFinishCoroutine(result, this.activity, null));
   }

   @Override
   public void onFileFound(SourceType sourceType, String fileName, long size, Bundle extra) {
      String description = fileName + StringDecoder.decode("") + FileSizeFormatter.format(size);
   }
}
