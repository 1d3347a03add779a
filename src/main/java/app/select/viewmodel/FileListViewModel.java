/*
 * Holds the selectable file list as LiveData and removes entries when a sort call reports back.
 * updateFiles replaces the whole list with wrapped items. refresh converts the given rows to clean
 * items and hands them to sortList. On each progress report it strips matching rows from the
 * current list, republishes the list, runs the optional onDone and shows a toast.
 */
package app.select.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.clean.AppContextHolder;
import app.scan.model.ScanCallback;
import app.clean.result.CleanItem;

import app.core.SdkFacade;

import app.common.StringDecoder;
import app.files.opener.ToastDisplay;
import app.clean.core.select.model.FileItem;
import app.ui.util.ItemMapper;

public final class FileListViewModel extends ViewModel {
  public final MutableLiveData<ArrayList<FileItem>> files = new MutableLiveData<>();

  static {
    StringDecoder.decode("");
  }

  public final LiveData<ArrayList<FileItem>> getLiveFiles() {
    return this.files;
  }

  /**
   * setValue must run on the main thread; it replaces the published list outright with whatever
   * wrapItems builds.
   */
  public final void updateFiles(ArrayList<CleanItem> items) {
    Intrinsics.checkNotNullParameter(items, StringDecoder.decode(""));
    this.files.setValue(ItemMapper.INSTANCE.wrapItems(items));
  }

  public final void refresh(ArrayList<FileItem> items, Function0<Unit> onDone) {
    Intrinsics.checkNotNullParameter(items, StringDecoder.decode(""));
    ArrayList<CleanItem> cleanItems = ItemMapper.INSTANCE.toCleanItems(items);
    AppContextHolder.INSTANCE.sortList(cleanItems, new ScanCallback() {
      @Override
      public void onPathsFound(List<String> failedIds, long errorCode) {
        Intrinsics.checkNotNullParameter(failedIds, StringDecoder.decode(""));
      }

      @Override
      public void onProgress(long amount, boolean completed) {
        ArrayList current = (ArrayList) FileListViewModel.access$getFiles(FileListViewModel.this).getValue();
        if (current != null) {
          Iterator iterator = current.iterator();
          Intrinsics.checkNotNullExpressionValue(iterator, StringDecoder.decode(""));
          // Drop every entry whose item was just cleaned
          while (iterator.hasNext()) {
            Object next = iterator.next();
            Intrinsics.checkNotNullExpressionValue(next, StringDecoder.decode(""));
            FileItem it = (FileItem) next;

            for (CleanItem cleanItem : cleanItems) {
              // Matches by CleanItem equality, not FileItem equality, so a row's checked flag does
              // not affect whether it is removed.
              if (Intrinsics.areEqual(it.getItem(), cleanItem)) {
                iterator.remove();
              }
            }
          }
        }

        // postValue can be called from any thread, unlike setValue in updateFiles. It publishes
        // null when no list was set.
        FileListViewModel.access$getFiles(FileListViewModel.this).postValue(current);
        if (onDone != null) {
          onDone.invoke();
        }

        ToastDisplay toastDisplay = ToastDisplay.instance;
        Context context = SdkFacade.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        ToastDisplay.showDefault(context, StringDecoder.decode(""), 0, 4, null);
      }
    });
  }

  /**
   * Gives the anonymous callback access to the files field of the enclosing instance.
   */
  public static final MutableLiveData access$getFiles(FileListViewModel viewModel) {
    return viewModel.files;
  }

  // Drops onDone when bit 2 of the mask marks it as defaulted
  public static void refresh$default(FileListViewModel viewModel, ArrayList items, Function0 onDone, int mask, Object marker) {
    viewModel.refresh(items, (mask & 2) != 0 ? null : onDone);
  }
}
