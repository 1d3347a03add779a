/*
 * Receives the scan callbacks for DocumentCleanActivity. Found groups are only logged, errors go
 * to ScanListener.Checks.checkFail, and onCleaned is empty. When a document scan finishes, it
 * clears the activity's scanning flag, which lets back presses work again. It then launches
 * ScanFinishCoroutine with the result on the activity's lifecycle scope once the activity is
 * started.
 */
package defPackage;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;

import app.scan.model.CleanError;
import app.scan.model.ScanListener;
import app.scan.model.ScanType;
import app.clean.result.JunkItem;
import app.scan.grouping.model.ResultProvider;

import app.ui.picker.dialog.format.FileSizeFormatter;
import app.common.StringDecoder;

public final class StartScanListener implements ScanListener {
   public final DocumentCleanActivity activity;

   public StartScanListener(DocumentCleanActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onGroupFound(ScanType sourceType, int groupSize, JunkItem groupInfo) {
      Log.i(DocumentCleanActivity.getTag(this.activity),
            StringDecoder.decode("") + sourceType + StringDecoder.decode("") + groupSize);
   }

   @Override
   public void onError(CleanError error) {
      ScanListener.Checks.checkFail(this, error);
   }

   @Override
   public void onCleaned(ScanType sourceType, int count) {
   }

   @Override
   public void onScanFinished(ScanType sourceType, ResultProvider result, boolean isFinish) {
      // A finish for any other scan type is ignored and leaves scanning set.
      if (sourceType != ScanType.DOCUMENT) {
         return;
      }

      DocumentCleanActivity.setScanning(this.activity, false);
      LifecycleOwnerKt.getLifecycleScope(this.activity).launchWhenStarted(new ScanFinishCoroutine(result, this.activity, null));
   }

   @Override
   public void onCleanFinished(ScanType sourceType, String fileName, long size, Bundle extra) {
      String description = fileName + StringDecoder.decode("") + FileSizeFormatter.format(size);
   }
}
