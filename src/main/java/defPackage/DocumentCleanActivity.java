/*
 * Shows the results of a document scan as a list of rows that can be checked. initView sets up the
 * list and a progress dialog, starts a scan coroutine and observes the view model's file list.
 * Each posted list replaces items, dismisses the progress dialog and refreshes the adapter. The
 * items list is shared state: select-all, delete, sorting and the result from the detail screen
 * all change it in place and then push it to the adapter through refreshList. A popup picks the
 * sort order, and back presses are ignored while scanning is true.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import trade.cleanup.matrices.documentcleaning.view.StableLinearLayoutManager;

import app.ui.tabs.util.JsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.clean.AppContextHolder;
import app.scan.model.ScanType;
import app.clean.result.CleanItem;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import app.resources.LayoutIds;
import app.select.adapter.FileAdapter;
import app.ui.databinding2.ItemSelectBinding;
import app.ui.tabs.util.PopupUtils;
import app.ui.util.ItemMapper;
import app.clean.core.select.model.FileItem;
import app.ui.dialog.AttributionContext;
import app.select.viewmodel.FileListViewModel;
import app.ui.base.BaseActivity;
import app.ui.dialog4.ChildSectionAdapter;
import app.files.opener.DensityConverter;
import app.common.StringDecoder;

public final class DocumentCleanActivity extends BaseActivity<ItemSelectBinding> {
   public static final Launcher launcher;
   /**
    * The list the adapter shows. It is null before setupViewModel, an empty list until the first
    * posted list arrives, then the view model's list. Sorting and checking change it in place.
    */
   public ArrayList<FileItem> items;
   /**
    * Shown from setupRecycler. It is dismissed and set to null when the first list arrives, so
    * later lists don't touch it.
    */
   public ChildSectionAdapter progressDialog;
   /**
    * The confirmation dialog from the latest delete click, kept so the confirm action can dismiss
    * it.
    */
   public app.ui.dialog4.FileItem deleteDialog;
   /**
    * Set by the scan coroutine and cleared by StartScanListener when a document scan finishes.
    * Back presses are ignored while it is true.
    */
   public boolean scanning;
   // Sort mode ids; the largest-first mode keeps the default value 0.
   public int sortLargestFirst;
   public FileAdapter adapter;
   /**
    * The sort popup. showBottomSheet builds it on demand, and it is reset to null after a tab is
    * picked, so the next open inflates a new one.
    */
   public AttributionContext bottomSheet;
   public final String TAG = StringDecoder.decode("");
   /**
    * Resolves FileListViewModel through this activity's store and default factory on the first
    * getViewModel call.
    */
   public final Lazy viewModel;
   public final ScanType sourceType;
   public final int sortSmallestFirst;
   public final int sortByCount;
   public final int sortByName;
   public int sortMode;

   static {
      StringDecoder.decode("");
      launcher = new Launcher(null);
   }

   public DocumentCleanActivity() {
      DocumentCleanActivity$3 factoryProducer = new DocumentCleanActivity$3(this);
      this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FileListViewModel.class),
            new DocumentCleanActivity$2(this), factoryProducer);
      this.sourceType = ScanType.DOCUMENT;
      this.sortSmallestFirst = 1;
      this.sortByCount = 2;
      this.sortByName = 3;
      // The first mode is the count id. Nothing sorts the first list, so until a tab calls
      // setSortMode this value only sets which tab the popup highlights.
      this.sortMode = 2;
   }

   /**
    * Static forwarders that let the listener classes and inner lambdas reach this activity's
    * members.
    */
   public static final FileListViewModel getViewModelOf(DocumentCleanActivity activity) {
      return activity.getViewModel();
   }

   public static final app.ui.dialog4.FileItem getDeleteDialog(DocumentCleanActivity activity) {
      return activity.deleteDialog;
   }

   /**
    * Sorts by size, largest first, by swapping the arguments. With first 5 MB and second 2 MB it
    * returns compare(2 MB, 5 MB) = -1, so the larger item stays first.
    */
   public static final int compareBySizeDesc(FileItem first, FileItem second) {
      return Intrinsics.compare(second.getItem().getSize(), first.getItem().getSize());
   }

   public static final int compareBySizeAsc(FileItem first, FileItem second) {
      return Intrinsics.compare(first.getItem().getSize(), second.getItem().getSize());
   }

   public static final void setSortModeOf(DocumentCleanActivity activity, int mode) {
      activity.setSortMode(mode);
   }

   public static final boolean areAllSelected(DocumentCleanActivity activity) {
      return activity.isAllSelected();
   }

   /**
    * Acts only while the action button is selected. It collects the checked items, and stops
    * without a dialog when items is null or nothing is checked.
    */
   public static final void onDeleteClick(ItemSelectBinding binding, DocumentCleanActivity activity, View view) {
      if (binding.actionButton.isSelected()) {
         Iterable iterable = activity.items;
         List list;
         if (iterable == null) {
            list = null;
         } else {
            list = new ArrayList<>();
            for (Object element : iterable) {
               if (((FileItem) element).isChecked()) {
                  list.add(element);
               }
            }
         }

         int count;
         if (list == null) {
            count = 0;
         } else {
            count = list.size();
         }

         if (count <= 0) {
            return;
         }

         Context context = view.getContext();
         String message = StringDecoder.decode("") + count + StringDecoder.decode("");
         // Captured for the confirm action, so the delete uses the items that were checked at
         // click time, even if checks change while the dialog is open.
         List selected = list;

         // Deletes the selected items once the dialog is confirmed.
         final class DeleteAction extends Lambda implements Function0 {
            public DeleteAction() {
               super(0);
            }

            @Override
            public Object invoke() {
               confirmDelete();
               return Unit.INSTANCE;
            }

            /**
             * Hands the captured list to the view model's refresh, then dismisses the dialog
             * through the deleteDialog field, which holds the most recent dialog.
             */
            public final void confirmDelete() {
               FileListViewModel viewModel = DocumentCleanActivity.getViewModelOf(activity);
               List<FileItem> selectedItems = selected;
               FileListViewModel.refresh$default(viewModel, (ArrayList) selectedItems, null, 2, null);
               app.ui.dialog4.FileItem deleteDialog = DocumentCleanActivity.getDeleteDialog(activity);
               if (deleteDialog != null) {
                  deleteDialog.dismiss();
               }
            }
         }

         DeleteAction action = new DeleteAction();
         app.ui.dialog4.FileItem dialog = new app.ui.dialog4.FileItem(context, message, null, null, null, action, 28, null);
         // Stored so confirmDelete can dismiss it. A later delete click overwrites it.
         activity.deleteDialog = dialog;
         if (dialog != null) {
            dialog.show();
         }
      }
   }

   public static final ScanType getSourceType(DocumentCleanActivity activity) {
      return activity.sourceType;
   }

   public static final void onBackClick(DocumentCleanActivity activity, View view) {
      activity.finish();
   }

   /**
    * Plain String.compareTo, so the order is case-sensitive: "Zeta" sorts before "alpha" because
    * 'Z' (90) is below 'a' (97).
    */
   public static final int compareByName(FileItem first, FileItem second) {
      String name = first.getItem().getName();
      String otherName = second.getItem().getName();
      return name.compareTo(otherName);
   }

   public static final void setBottomSheetOf(DocumentCleanActivity activity, AttributionContext popup) {
      activity.bottomSheet = popup;
   }

   public static final String getTag(DocumentCleanActivity activity) {
      return activity.TAG;
   }

   public static final AttributionContext getBottomSheet(DocumentCleanActivity activity) {
      return activity.bottomSheet;
   }

   public static final void setScanning(DocumentCleanActivity activity, boolean scanning) {
      activity.scanning = scanning;
   }

   /**
    * position indexes items directly. This lines up with the adapter because refreshList always
    * hands the adapter this same list. A null or empty list opens nothing.
    */
   public static final void onItemClick(DocumentCleanActivity activity, BaseQuickAdapter listAdapter, View view, int position) {
      ArrayList<FileItem> list = activity.items;
      if (list != null) {
         if (list.size() != 0) {
            ItemDetailActivity.Companion detailLauncher = ItemDetailActivity.Companion;
            ArrayList<FileItem> currentItems = activity.items;
            Object item = currentItems.get(position);
            detailLauncher.start(activity, (FileItem) item);
         }
      }
   }

   /**
    * Sorts by count, largest first, with swapped arguments as in compareBySizeDesc. Counts 7 and 3
    * give compare(3, 7) = -1, keeping 7 first.
    */
   public static final int compareByCount(FileItem first, FileItem second) {
      return Intrinsics.compare(second.getItem().getCount(), first.getItem().getCount());
   }

   public static final boolean isAnySelected(DocumentCleanActivity activity) {
      return activity.anySelected();
   }

   /**
    * Copies the checkbox state to every item and mirrors it on the action button, so delete works
    * exactly when all were just checked, then redraws. With a null list only the button changes.
    */
   public static final void onSelectAllClick(ItemSelectBinding binding, DocumentCleanActivity activity, View view) {
      if (binding.selectAllCheckBox.isChecked()) {
         Iterable iterable = activity.items;
         if (iterable != null) {
            for (FileItem item : (Iterable<FileItem>) iterable) {
               item.setChecked(true);
            }
         }
      } else {
         Iterable iterable = activity.items;
         if (iterable != null) {
            for (FileItem item : (Iterable<FileItem>) iterable) {
               item.setChecked(false);
            }
         }
      }

      binding.actionButton.setSelected(binding.selectAllCheckBox.isChecked());
      activity.refreshList();
   }

   /**
    * Observer callback. It replaces items with the posted list instead of merging, dismisses the
    * progress dialog, redraws, and sets the title to ItemMapper's summary of the list.
    */
   public static final void onItemsLoaded(DocumentCleanActivity activity, ItemSelectBinding binding, ArrayList list) {
      activity.items = list;
      ChildSectionAdapter dialog = activity.progressDialog;
      if (dialog != null) {
         dialog.dismiss();
      }

      activity.progressDialog = null;
      activity.refreshList();
      TextView titleText = binding.titleText;
      ItemMapper summaryHelper = ItemMapper.INSTANCE;
      titleText.setText(summaryHelper.summarize(list));
   }

   public static final void onBottomClick(DocumentCleanActivity activity, View view) {
      activity.showBottomSheet();
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Handles only request 101 with result 202. The returned item arrives as JSON in a string
      // extra, and an absent or empty string ends here.
      if (requestCode == 101 && resultCode == 202) {
         String json = "";
         if (data != null) {
            String extra = data.getStringExtra(StringDecoder.decode(""));
            if (extra != null) {
               json = extra;
            }
         }

         if (TextUtils.isEmpty(json)) {
            return;
         }

         FileItem model = JsonUtils.fromJson(json, FileItem.class);
         Iterable iterable = this.items;
         Boolean noValue = null;
         FileItem update = null;
         // Looks up the listed item with the same path, size and hash as the returned one.
         if (iterable != null) {
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
               FileItem item = (FileItem) iterator.next();
               String path = item.getItem().getPath();
               String modelPath;
               CleanItem modelFile;
               if (model != null && (modelFile = model.getItem()) != null) {
                  modelPath = modelFile.getPath();
               } else {
                  modelPath = null;
               }

               boolean matches;
               if (Intrinsics.areEqual(path, modelPath)) {
                  long size = item.getItem().getSize();
                  Long modelSize;
                  CleanItem sizeFile;
                  if (model != null && (sizeFile = model.getItem()) != null) {
                     modelSize = sizeFile.getSize();
                  } else {
                     modelSize = null;
                  }

                  // A match needs the path, the size and the hash all equal. A null model never
                  // matches, because its size comes out null and fails the check.
                  matches = modelSize != null && size == modelSize.longValue()
                        && Intrinsics.areEqual(item.getItem().getHash(), model.getItem().getHash());
               } else {
                  matches = false;
               }

               if (matches) {
                  update = item;
                  break;
               }
            }
         }

         // If no listed item matches the returned one, the result is ignored.
         if (update == null) {
            return;
         }

         // When the boolean extra is true, the matched item alone goes through the same view model
         // refresh as a confirmed delete. Otherwise only its checked flag is copied from the
         // returned model, and the list is redrawn.
         if (Intrinsics.areEqual(data == null ? null : Boolean.valueOf(data.getBooleanExtra(StringDecoder.decode(""), false)), Boolean.TRUE)) {
            ArrayList list = new ArrayList<>();
            list.add(update);
            FileListViewModel.refresh$default(this.getViewModel(), list, null, 2, null);
         } else {
            update.setChecked(Intrinsics.areEqual(model != null ? Boolean.valueOf(model.isChecked()) : noValue, Boolean.TRUE));
            this.refreshList();
         }
      }
   }

   @Override
   public void onBackPressed() {
      // Back presses are ignored while scanning, so the screen can't be left until
      // StartScanListener clears the flag.
      if (!this.scanning) {
         super.onBackPressed();
      }
   }

   public final RecyclerView.ItemDecoration createItemDecoration() {
      return new ItemSpacingDecoration();
   }

   /**
    * Needs setupRecycler to run first: while adapter is null, the item click listener is not
    * attached.
    */
   public final void bindListeners() {
      ((ItemSelectBinding) this.binding).sortButton.setOnClickListener(view -> onBottomClick(this, view));
      BaseQuickAdapter listAdapter = this.adapter;
      if (listAdapter != null) {
         listAdapter.setOnItemClickListener((itemAdapter, view, position) -> onItemClick(this, itemAdapter, view, position));
      }

      ((ItemSelectBinding) this.binding).closeButton.setOnClickListener(view -> onBackClick(this, view));
   }

   /**
    * Stores the id, which the popup highlights on its next open, and re-sorts items in place.
    */
   public final void setSortMode(int mode) {
      this.sortMode = mode;
      this.sortItems();
   }

   /**
    * Builds the popup only when none is kept. Each tab applies its sort id, dismisses the popup
    * and drops it. Tab to id: first is 0 (largest), second 3 (name), third 1 (smallest), fourth 2
    * (count).
    */
   public final void showBottomSheet() {
      if (this.bottomSheet == null) {
         View view = LayoutInflater.from(this).inflate(LayoutIds.sortPopup, null);
         AttributionContext popup = new AttributionContext(view);
         this.bottomSheet = popup;
         if (popup != null) {
            popup.setDialog(new AttributionContext.PopupListener() {
               @Override
               public void onFourthTab() {
                  DocumentCleanActivity activity = DocumentCleanActivity.this;
                  DocumentCleanActivity.setSortModeOf(activity, activity.getSortByCount());
                  PopupUtils.dismissSafely(DocumentCleanActivity.getBottomSheet(DocumentCleanActivity.this));
                  DocumentCleanActivity.setBottomSheetOf(DocumentCleanActivity.this, null);
               }

               @Override
               public void onFirstTab() {
                  DocumentCleanActivity activity = DocumentCleanActivity.this;
                  DocumentCleanActivity.setSortModeOf(activity, activity.getSortLargestFirst());
                  PopupUtils.dismissSafely(DocumentCleanActivity.getBottomSheet(DocumentCleanActivity.this));
                  DocumentCleanActivity.setBottomSheetOf(DocumentCleanActivity.this, null);
               }

               @Override
               public void onThirdTab() {
                  DocumentCleanActivity activity = DocumentCleanActivity.this;
                  DocumentCleanActivity.setSortModeOf(activity, activity.getSortSmallestFirst());
                  PopupUtils.dismissSafely(DocumentCleanActivity.getBottomSheet(DocumentCleanActivity.this));
                  DocumentCleanActivity.setBottomSheetOf(DocumentCleanActivity.this, null);
               }

               @Override
               public void onSecondTab() {
                  DocumentCleanActivity activity = DocumentCleanActivity.this;
                  DocumentCleanActivity.setSortModeOf(activity, activity.getSortByName());
                  PopupUtils.dismissSafely(DocumentCleanActivity.getBottomSheet(DocumentCleanActivity.this));
                  DocumentCleanActivity.setBottomSheetOf(DocumentCleanActivity.this, null);
               }
            });
         }
      }

      // selectTab receives the sort id itself, not a tab position.
      AttributionContext popup = this.bottomSheet;
      if (popup != null) {
         popup.selectTab(this.sortMode);
      }

      // Shown as a drop-down from the sort button, offset by 82 dp and 12 dp converted to pixels
      // for this screen's density.
      PopupUtils.showAsDropDownSafely(this.bottomSheet,
            ((ItemSelectBinding) this.binding).sortButton,
            DensityConverter.INSTANCE.dpToPx(this, 82.0F),
            DensityConverter.INSTANCE.dpToPx(this, 12.0F));
   }

   /**
    * Order matters: setupRecycler creates the adapter and progress dialog that setupViewModel's
    * observer uses, and bindListeners needs the adapter.
    */
   @Override
   public void initView(ItemSelectBinding binding, Bundle savedInstanceState) {
      QMUIStatusBarHelper.translucent(this);
      QMUIStatusBarHelper.setStatusBarLightMode(this);
      this.setupRecycler(binding);
      this.setupViewModel(binding);
      this.bindListeners();
   }

   public final int getSortLargestFirst() {
      return this.sortLargestFirst;
   }

   /**
    * Launches a coroutine on the lifecycle scope once the activity is at least created. It sets
    * scanning and starts a scan of sourceType, whose callbacks go to a new StartScanListener.
    */
   public final void startScan() {
      @DebugMetadata(c = "trade.cleanup.matrices.documentcleaning.DocumentCleanActivity$startScan$1", f = "DocumentCleanActivity.kt", l = {}, m = "invokeSuspend")
      final class ScanTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
         public int label;

         public ScanTask(Continuation<? super ScanTask> completion) {
            super(2, (Continuation) completion);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new ScanTask((Continuation) completion);
         }

         @Override
         public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            return ((ScanTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // The body has no suspension points, so label 0 is the only valid state, and a second
            // resume throws.
            if (this.label != 0) {
               throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(result);
            DocumentCleanActivity.setScanning(DocumentCleanActivity.this, true);
            AppContextHolder.INSTANCE.startScan(DocumentCleanActivity.getSourceType(DocumentCleanActivity.this),
                  new StartScanListener(DocumentCleanActivity.this));
            return Unit.INSTANCE;
         }
      }

      LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new ScanTask(null));
   }

   /**
    * Returns true at the first checked item. It returns false for a null or empty list, or when no
    * item is checked.
    */
   public final boolean anySelected() {
      ArrayList<FileItem> list = this.items;
      boolean fallback = false;
      Boolean result;
      if (list == null) {
         result = null;
      } else {
         boolean any;
         found: {
            none: {
               if (!(list instanceof Collection) || !list.isEmpty()) {
                  Iterator<FileItem> iterator = list.iterator();
                  do {
                     if (!iterator.hasNext()) {
                        break none;
                     }
                  } while (!iterator.next().isChecked());
                  any = true;
                  break found;
               }
            }
            any = false;
         }
         result = any;
      }

      return result != null ? result.booleanValue() : fallback;
   }

   public final int getSortByName() {
      return this.sortByName;
   }

   @Override
   public ItemSelectBinding inflateBinding(LayoutInflater layoutInflater) {
      ItemSelectBinding binding = ItemSelectBinding.inflate(layoutInflater);
      return binding;
   }

   /**
    * Passes the same items instance to the adapter. Does nothing until both the list and the
    * adapter exist.
    */
   public final void refreshList() {
      ArrayList<FileItem> list = this.items;
      if (list != null) {
         BaseQuickAdapter listAdapter = this.adapter;
         if (listAdapter != null) {
            listAdapter.setList(list);
         }
      }
   }

   /**
    * Returns false for a null list or as soon as one item is unchecked. An empty list counts as
    * all selected and returns true.
    */
   public final boolean isAllSelected() {
      ArrayList<FileItem> list = this.items;
      boolean result = false;
      if (list != null) {
         allChecked: {
            if (!(list instanceof Collection) || !list.isEmpty()) {
               Iterator<FileItem> iterator = list.iterator();
               do {
                  if (!iterator.hasNext()) {
                     break allChecked;
                  }
               } while (iterator.next().isChecked());
               return result;
            }
         }
         result = true;
      }

      return result;
   }

   public final FileListViewModel getViewModel() {
      return (FileListViewModel) this.viewModel.getValue();
   }

   public final int getSortByCount() {
      return this.sortByCount;
   }

   /**
    * Starts with the action button unselected. The progress dialog shown here stays until
    * onItemsLoaded dismisses it.
    */
   public final void setupRecycler(ItemSelectBinding binding) {
      binding.actionButton.setSelected(false);
      // SelectionChangeListener keeps the action button and the select-all box in step as rows are
      // checked.
      this.adapter = new FileAdapter(new SelectionChangeListener(binding, this));
      binding.itemList.setLayoutManager(new StableLinearLayoutManager(this));
      binding.itemList.addItemDecoration(this.createItemDecoration());
      binding.itemList.setAdapter(this.adapter);
      binding.selectAllCheckBox.setOnClickListener(view -> onSelectAllClick(binding, this, view));
      binding.actionButton.setOnClickListener(view -> onDeleteClick(binding, this, view));
      ChildSectionAdapter dialog = new ChildSectionAdapter(this, null, null, false, 0, 30, null);
      this.progressDialog = dialog;
      if (dialog != null) {
         dialog.show();
      }
   }

   /**
    * items becomes an empty list before the scan starts, so handlers see a non-null list while it
    * runs. The observer then replaces it.
    */
   public final void setupViewModel(ItemSelectBinding binding) {
      this.items = new ArrayList<>();
      this.startScan();
      this.getViewModel().getLiveFiles().observe(this, list -> onItemsLoaded(this, binding, list));
   }

   /**
    * Sorts items in place with the comparator for the current id, then redraws. An id that matches
    * none of the four leaves the order as it is but still redraws. sortWith is stable, so ties
    * keep their order.
    */
   public final void sortItems() {
      ArrayList<FileItem> list = this.items;
      if (list == null) {
         return;
      }

      int mode = this.sortMode;
      Comparator comparator;
      if (mode == this.sortLargestFirst) {
         if (list != null) {
            comparator = (Comparator<FileItem>) DocumentCleanActivity::compareBySizeDesc;
            CollectionsKt.sortWith(list, comparator);
         }
      } else if (mode == this.sortSmallestFirst) {
         if (list != null) {
            comparator = (Comparator<FileItem>) DocumentCleanActivity::compareBySizeAsc;
            CollectionsKt.sortWith(list, comparator);
         }
      } else if (mode == this.sortByCount) {
         if (list != null) {
            comparator = (Comparator<FileItem>) DocumentCleanActivity::compareByCount;
            CollectionsKt.sortWith(list, comparator);
         }
      } else if (mode == this.sortByName && list != null) {
         comparator = (Comparator<FileItem>) DocumentCleanActivity::compareByName;
         CollectionsKt.sortWith(list, comparator);
      }

      this.refreshList();
   }

   public final int getSortSmallestFirst() {
      return this.sortSmallestFirst;
   }

   /**
    * Starts this activity with the scan type's value put in a string-keyed extra.
    */
   public static final class Launcher {
      public Launcher() {
      }

      public Launcher(DefaultConstructorMarker marker) {
         this();
      }

      // Falls back to the document source type when bit 2 of the mask is set.
      public static void startDefault(Launcher launcher, Context context, ScanType sourceType, int mask, Object unused) {
         launcher.start(context, (mask & 2) != 0 ? ScanType.DOCUMENT : sourceType);
      }

      public final void start(Context context, ScanType sourceType) {
         Intent intent = new Intent(context, DocumentCleanActivity.class);
         intent.putExtra(StringDecoder.decode(""), sourceType.getValue());
         context.startActivity(intent);
      }
   }
}
