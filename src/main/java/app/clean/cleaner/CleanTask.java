/*
 * Base for clean tasks that differ only in the scan type they report. clean adds the caller's
 * DoneCallback to a per-task list, then hands the items to AppContextHolder.sortList with a
 * ScanCallback. When onProgress fires, that callback stores a value through SettingsProvider and
 * drains the list, so one run answers every caller that registered while it was pending.
 */
package app.clean.cleaner;

import android.content.Context;

import app.common.StringDecoder;
import app.privacy.services.SettingsProvider;
import app.clean.AppContextHolder;
import app.scan.model.ScanCallback;
import app.scan.model.ScanType;
import app.clean.result.CleanItem;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class CleanTask {

  // Listeners waiting for the running scan of this task to finish.
  public final Lazy itemsDelegate =
      LazyKt.lazy(
          LazyThreadSafetyMode.SYNCHRONIZED,
          PendingListFactory.INSTANCE);

  static {
    StringDecoder.decode("");
  }

  /**
   * Static bridge that the anonymous callback uses to reach this task's list.
   */
  public static final List getItemsOf(CleanTask task) {
    return task.getItems();
  }

  /**
   * PendingListFactory creates the list on first use, and SYNCHRONIZED lazy mode gives every
   * thread the same instance.
   */
  public final List<DoneCallback> getItems() {
    return (List) this.itemsDelegate.getValue();
  }

  public abstract ScanType getScanType();

  public final void clean(Context context, long totalCleaned,
      ArrayList<CleanItem> items, DoneCallback crashLogManager) {

    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    Intrinsics.checkNotNullParameter(items, StringDecoder.decode(""));
    Intrinsics.checkNotNullParameter(crashLogManager, StringDecoder.decode(""));

    // Locks the same list object that onProgress locks while draining, so adding and draining
    // never overlap.
    synchronized (getItems()) {
      getItems().add(crashLogManager);
    }

    AppContextHolder.sortList(items, new ScanCallback() {
      @Override
      public void onPathsFound(List<String> filePaths, long size) {
        Intrinsics.checkNotNullParameter(filePaths, StringDecoder.decode(""));
      }

      @Override
      public void onProgress(long totalFound, boolean hasError) {
        // The value stored is totalCleaned minus totalFound; for example, 500 and 200 give 300.
        SettingsProvider.LOCATOR.getInstance()
            .setScanTime(context, getScanType(), totalCleaned - totalFound);

        List list = getItemsOf(CleanTask.this);
        synchronized (list) {
          // Notify every waiting listener once, then drop it.
          Iterator iterator = getItemsOf(CleanTask.this).iterator();
          while (iterator.hasNext()) {
            DoneCallback listener = (DoneCallback) iterator.next();
            listener.onDone(totalFound);
            iterator.remove();
          }
        }
      }
    });
  }
}
