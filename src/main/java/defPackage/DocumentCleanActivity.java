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

import lib.common.util.json.JsonUtils;
import lib.recycler.adapter.base.list.BaseListAdapter;
import lib.scan.ScanManager;
import lib.scan.api.SourceType;
import lib.scan.model.FileInfo;
import lib.ui.util.bar.StatusBarUtils;

import app.resources.LayoutIds;
import app.base.core.feature.adapter.DocumentAdapter;
import app.base.core.feature.binding.DocumentCleanBinding;
import app.base.core.feature.helper.PopupHelper;
import app.base.core.feature.helper.SummaryHelper;
import app.base.core.feature.model.DocumentItem;
import app.base.core.feature.sort.SortPopup;
import app.base.core.feature.viewmodel.DocumentCleanViewModel;
import app.base.core.ui.BaseBindingActivity;
import app.base.core.ui.dialog.ConfirmDialog;
import app.base.core.ui.dialog.LoadingDialog;
import app.base.core.ui.util.DisplayUtils;
import app.common.StringDecoder;

public final class DocumentCleanActivity extends BaseBindingActivity<DocumentCleanBinding> {
   public static final Launcher launcher;
   public ArrayList<DocumentItem> items;
   public LoadingDialog progressDialog;
   public ConfirmDialog deleteDialog;
   public boolean scanning;
   // Sort mode ids; the largest-first mode keeps the default value 0.
   public int sortLargestFirst;
   public DocumentAdapter adapter;
   public SortPopup bottomSheet;
   public final String TAG = StringDecoder.decode("");
   public final Lazy viewModel;
   public final SourceType sourceType;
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
      this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DocumentCleanViewModel.class),
            new DocumentCleanActivity$2(this), factoryProducer);
      this.sourceType = SourceType.DOCUMENT;
      this.sortSmallestFirst = 1;
      this.sortByCount = 2;
      this.sortByName = 3;
      this.sortMode = 2;
   }

   public static final DocumentCleanViewModel getViewModelOf(DocumentCleanActivity activity) {
      return activity.getViewModel();
   }

   public static final ConfirmDialog getDeleteDialog(DocumentCleanActivity activity) {
      return activity.deleteDialog;
   }

   public static final int compareBySizeDesc(DocumentItem first, DocumentItem second) {
      return Intrinsics.compare(second.getFile().getSize(), first.getFile().getSize());
   }

   public static final int compareBySizeAsc(DocumentItem first, DocumentItem second) {
      return Intrinsics.compare(first.getFile().getSize(), second.getFile().getSize());
   }

   public static final void setSortModeOf(DocumentCleanActivity activity, int mode) {
      activity.setSortMode(mode);
   }

   public static final boolean areAllSelected(DocumentCleanActivity activity) {
      return activity.isAllSelected();
   }

   public static final void onDeleteClick(DocumentCleanBinding binding, DocumentCleanActivity activity, View view) {
      if (binding.actionButton.isSelected()) {
         Iterable iterable = activity.items;
         List list;
         if (iterable == null) {
            list = null;
         } else {
            list = new ArrayList<>();
            for (Object element : iterable) {
               if (((DocumentItem) element).isSelected()) {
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

            public final void confirmDelete() {
               DocumentCleanViewModel viewModel = DocumentCleanActivity.getViewModelOf(activity);
               List<DocumentItem> selectedItems = selected;
               DocumentCleanViewModel.deleteItems$default(viewModel, (ArrayList) selectedItems, null, 2, null);
               ConfirmDialog deleteDialog = DocumentCleanActivity.getDeleteDialog(activity);
               if (deleteDialog != null) {
                  deleteDialog.dismiss();
               }
            }
         }

         DeleteAction action = new DeleteAction();
         ConfirmDialog dialog = new ConfirmDialog(context, message, null, null, null, action, 28, null);
         activity.deleteDialog = dialog;
         if (dialog != null) {
            dialog.show();
         }
      }
   }

   public static final SourceType getSourceType(DocumentCleanActivity activity) {
      return activity.sourceType;
   }

   public static final void onBackClick(DocumentCleanActivity activity, View view) {
      activity.finish();
   }

   public static final int compareByName(DocumentItem first, DocumentItem second) {
      String name = first.getFile().getName();
      String otherName = second.getFile().getName();
      return name.compareTo(otherName);
   }

   public static final void setBottomSheetOf(DocumentCleanActivity activity, SortPopup popup) {
      activity.bottomSheet = popup;
   }

   public static final String getTag(DocumentCleanActivity activity) {
      return activity.TAG;
   }

   public static final SortPopup getBottomSheet(DocumentCleanActivity activity) {
      return activity.bottomSheet;
   }

   public static final void setScanning(DocumentCleanActivity activity, boolean scanning) {
      activity.scanning = scanning;
   }

   public static final void onItemClick(DocumentCleanActivity activity, BaseListAdapter listAdapter, View view, int position) {
      ArrayList<DocumentItem> list = activity.items;
      if (list != null) {
         if (list.size() != 0) {
            ItemDetailActivity.Launcher detailLauncher = ItemDetailActivity.launcher;
            ArrayList<DocumentItem> currentItems = activity.items;
            Object item = currentItems.get(position);
            detailLauncher.start(activity, (DocumentItem) item);
         }
      }
   }

   public static final int compareByCount(DocumentItem first, DocumentItem second) {
      return Intrinsics.compare(second.getFile().getCount(), first.getFile().getCount());
   }

   public static final boolean isAnySelected(DocumentCleanActivity activity) {
      return activity.anySelected();
   }

   public static final void onSelectAllClick(DocumentCleanBinding binding, DocumentCleanActivity activity, View view) {
      if (binding.selectAllCheckBox.isChecked()) {
         Iterable iterable = activity.items;
         if (iterable != null) {
            for (DocumentItem item : (Iterable<DocumentItem>) iterable) {
               item.setSelected(true);
            }
         }
      } else {
         Iterable iterable = activity.items;
         if (iterable != null) {
            for (DocumentItem item : (Iterable<DocumentItem>) iterable) {
               item.setSelected(false);
            }
         }
      }

      binding.actionButton.setSelected(binding.selectAllCheckBox.isChecked());
      activity.refreshList();
   }

   public static final void onItemsLoaded(DocumentCleanActivity activity, DocumentCleanBinding binding, ArrayList list) {
      activity.items = list;
      LoadingDialog dialog = activity.progressDialog;
      if (dialog != null) {
         dialog.dismiss();
      }

      activity.progressDialog = null;
      activity.refreshList();
      TextView titleText = binding.titleText;
      SummaryHelper summaryHelper = SummaryHelper.INSTANCE;
      titleText.setText(summaryHelper.wrapItems(list));
   }

   public static final void onBottomClick(DocumentCleanActivity activity, View view) {
      activity.showBottomSheet();
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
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

         DocumentItem model = JsonUtils.fromJson(json, DocumentItem.class);
         Iterable iterable = this.items;
         Boolean noValue = null;
         DocumentItem update = null;
         // Looks up the listed item with the same path, size and hash as the returned one.
         if (iterable != null) {
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
               DocumentItem item = (DocumentItem) iterator.next();
               String path = item.getFile().getPath();
               String modelPath;
               FileInfo modelFile;
               if (model != null && (modelFile = model.getFile()) != null) {
                  modelPath = modelFile.getPath();
               } else {
                  modelPath = null;
               }

               boolean matches;
               if (Intrinsics.areEqual(path, modelPath)) {
                  long size = item.getFile().getSize();
                  Long modelSize;
                  FileInfo sizeFile;
                  if (model != null && (sizeFile = model.getFile()) != null) {
                     modelSize = sizeFile.getSize();
                  } else {
                     modelSize = null;
                  }

                  matches = modelSize != null && size == modelSize.longValue()
                        && Intrinsics.areEqual(item.getFile().getHash(), model.getFile().getHash());
               } else {
                  matches = false;
               }

               if (matches) {
                  update = item;
                  break;
               }
            }
         }

         if (update == null) {
            return;
         }

         if (Intrinsics.areEqual(data == null ? null : Boolean.valueOf(data.getBooleanExtra(StringDecoder.decode(""), false)), Boolean.TRUE)) {
            ArrayList list = new ArrayList<>();
            list.add(update);
            DocumentCleanViewModel.deleteItems$default(this.getViewModel(), list, null, 2, null);
         } else {
            update.setSelected(Intrinsics.areEqual(model != null ? Boolean.valueOf(model.isSelected()) : noValue, Boolean.TRUE));
            this.refreshList();
         }
      }
   }

   @Override
   public void onBackPressed() {
      if (!this.scanning) {
         super.onBackPressed();
      }
   }

   public final RecyclerView.ItemDecoration createItemDecoration() {
      return new ItemSpacingDecoration();
   }

   public final void bindListeners() {
      ((DocumentCleanBinding) this.binding).sortButton.setOnClickListener(view -> onBottomClick(this, view));
      BaseListAdapter listAdapter = this.adapter;
      if (listAdapter != null) {
         listAdapter.setOnItemClickListener((itemAdapter, view, position) -> onItemClick(this, itemAdapter, view, position));
      }

      ((DocumentCleanBinding) this.binding).closeButton.setOnClickListener(view -> onBackClick(this, view));
   }

   public final void setSortMode(int mode) {
      this.sortMode = mode;
      this.sortItems();
   }

   public final void showBottomSheet() {
      if (this.bottomSheet == null) {
         View view = LayoutInflater.from(this).inflate(LayoutIds.sortPopup, null);
         SortPopup popup = new SortPopup(view);
         this.bottomSheet = popup;
         if (popup != null) {
            popup.setListener(new SortPopup.Listener() {
               @Override
               public void onSortByCount() {
                  DocumentCleanActivity activity = DocumentCleanActivity.this;
                  DocumentCleanActivity.setSortModeOf(activity, activity.getSortByCount());
                  PopupHelper.dismiss(DocumentCleanActivity.getBottomSheet(DocumentCleanActivity.this));
                  DocumentCleanActivity.setBottomSheetOf(DocumentCleanActivity.this, null);
               }

               @Override
               public void onSortLargestFirst() {
                  DocumentCleanActivity activity = DocumentCleanActivity.this;
                  DocumentCleanActivity.setSortModeOf(activity, activity.getSortLargestFirst());
                  PopupHelper.dismiss(DocumentCleanActivity.getBottomSheet(DocumentCleanActivity.this));
                  DocumentCleanActivity.setBottomSheetOf(DocumentCleanActivity.this, null);
               }

               @Override
               public void onSortSmallestFirst() {
                  DocumentCleanActivity activity = DocumentCleanActivity.this;
                  DocumentCleanActivity.setSortModeOf(activity, activity.getSortSmallestFirst());
                  PopupHelper.dismiss(DocumentCleanActivity.getBottomSheet(DocumentCleanActivity.this));
                  DocumentCleanActivity.setBottomSheetOf(DocumentCleanActivity.this, null);
               }

               @Override
               public void onSortByName() {
                  DocumentCleanActivity activity = DocumentCleanActivity.this;
                  DocumentCleanActivity.setSortModeOf(activity, activity.getSortByName());
                  PopupHelper.dismiss(DocumentCleanActivity.getBottomSheet(DocumentCleanActivity.this));
                  DocumentCleanActivity.setBottomSheetOf(DocumentCleanActivity.this, null);
               }
            });
         }
      }

      SortPopup popup = this.bottomSheet;
      if (popup != null) {
         popup.setSelectedMode(this.sortMode);
      }

      PopupHelper.show(this.bottomSheet,
            ((DocumentCleanBinding) this.binding).sortButton,
            DisplayUtils.INSTANCE.dpToPx(this, 82.0F),
            DisplayUtils.INSTANCE.dpToPx(this, 12.0F));
   }

   @Override
   public void initViews(DocumentCleanBinding binding, Bundle savedInstanceState) {
      StatusBarUtils.setTransparent(this);
      StatusBarUtils.setLightMode(this);
      this.setupRecycler(binding);
      this.setupViewModel(binding);
      this.bindListeners();
   }

   public final int getSortLargestFirst() {
      return this.sortLargestFirst;
   }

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
            if (this.label != 0) {
               throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(result);
            DocumentCleanActivity.setScanning(DocumentCleanActivity.this, true);
            ScanManager.INSTANCE.startScan(DocumentCleanActivity.getSourceType(DocumentCleanActivity.this),
                  new StartScanListener(DocumentCleanActivity.this));
            return Unit.INSTANCE;
         }
      }

      LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new ScanTask(null));
   }

   public final boolean anySelected() {
      ArrayList<DocumentItem> list = this.items;
      boolean fallback = false;
      Boolean result;
      if (list == null) {
         result = null;
      } else {
         boolean any;
         found: {
            none: {
               if (!(list instanceof Collection) || !list.isEmpty()) {
                  Iterator<DocumentItem> iterator = list.iterator();
                  do {
                     if (!iterator.hasNext()) {
                        break none;
                     }
                  } while (!iterator.next().isSelected());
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
   public DocumentCleanBinding inflateBinding(LayoutInflater layoutInflater) {
      DocumentCleanBinding binding = DocumentCleanBinding.inflate(layoutInflater);
      return binding;
   }

   public final void refreshList() {
      ArrayList<DocumentItem> list = this.items;
      if (list != null) {
         BaseListAdapter listAdapter = this.adapter;
         if (listAdapter != null) {
            listAdapter.setList(list);
         }
      }
   }

   public final boolean isAllSelected() {
      ArrayList<DocumentItem> list = this.items;
      boolean result = false;
      if (list != null) {
         allChecked: {
            if (!(list instanceof Collection) || !list.isEmpty()) {
               Iterator<DocumentItem> iterator = list.iterator();
               do {
                  if (!iterator.hasNext()) {
                     break allChecked;
                  }
               } while (iterator.next().isSelected());
               return result;
            }
         }
         result = true;
      }

      return result;
   }

   public final DocumentCleanViewModel getViewModel() {
      return (DocumentCleanViewModel) this.viewModel.getValue();
   }

   public final int getSortByCount() {
      return this.sortByCount;
   }

   public final void setupRecycler(DocumentCleanBinding binding) {
      binding.actionButton.setSelected(false);
      this.adapter = new DocumentAdapter(new SelectionChangeListener(binding, this));
      binding.itemList.setLayoutManager(new StableLinearLayoutManager(this));
      binding.itemList.addItemDecoration(this.createItemDecoration());
      binding.itemList.setAdapter(this.adapter);
      binding.selectAllCheckBox.setOnClickListener(view -> onSelectAllClick(binding, this, view));
      binding.actionButton.setOnClickListener(view -> onDeleteClick(binding, this, view));
      LoadingDialog dialog = new LoadingDialog(this, null, null, false, 0, 30, null);
      this.progressDialog = dialog;
      if (dialog != null) {
         dialog.show();
      }
   }

   public final void setupViewModel(DocumentCleanBinding binding) {
      this.items = new ArrayList<>();
      this.startScan();
      this.getViewModel().getItems().observe(this, list -> onItemsLoaded(this, binding, list));
   }

   public final void sortItems() {
      ArrayList<DocumentItem> list = this.items;
      if (list == null) {
         return;
      }

      int mode = this.sortMode;
      Comparator comparator;
      if (mode == this.sortLargestFirst) {
         if (list != null) {
            comparator = (Comparator<DocumentItem>) DocumentCleanActivity::compareBySizeDesc;
            CollectionsKt.sortWith(list, comparator);
         }
      } else if (mode == this.sortSmallestFirst) {
         if (list != null) {
            comparator = (Comparator<DocumentItem>) DocumentCleanActivity::compareBySizeAsc;
            CollectionsKt.sortWith(list, comparator);
         }
      } else if (mode == this.sortByCount) {
         if (list != null) {
            comparator = (Comparator<DocumentItem>) DocumentCleanActivity::compareByCount;
            CollectionsKt.sortWith(list, comparator);
         }
      } else if (mode == this.sortByName && list != null) {
         comparator = (Comparator<DocumentItem>) DocumentCleanActivity::compareByName;
         CollectionsKt.sortWith(list, comparator);
      }

      this.refreshList();
   }

   public final int getSortSmallestFirst() {
      return this.sortSmallestFirst;
   }

   public static final class Launcher {
      public Launcher() {
      }

      public Launcher(DefaultConstructorMarker marker) {
         this();
      }

      // Falls back to the document source type when bit 2 of the mask is set.
      public static void startDefault(Launcher launcher, Context context, SourceType sourceType, int mask, Object unused) {
         launcher.start(context, (mask & 2) != 0 ? SourceType.DOCUMENT : sourceType);
      }

      public final void start(Context context, SourceType sourceType) {
         Intent intent = new Intent(context, DocumentCleanActivity.class);
         intent.putExtra(StringDecoder.decode(""), sourceType.getCode());
         context.startActivity(intent);
      }
   }
}
