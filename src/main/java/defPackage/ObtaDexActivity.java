/*
 * Scans storage for the AUDIO scan type, shows the found items in a list, and lets the user
 * choose, sort, inspect and delete them. initView calls setupRecyclerView to build the adapter,
 * wire the select-all and clean controls and show a progress dialog, then calls observeData and
 * setListeners. observeData starts the scan through AppContextHolder. When the scan finishes, the
 * listener flattens the result groups into one list and passes it to ObtaDexViewModel.loadItems.
 * The view model's items LiveData then drives onItemsLoaded, which swaps in the list, dismisses
 * the progress dialog and refreshes the adapter. Selection, sorting, the detail-screen result and
 * cleaning all read or change the shared items list in place.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import trade.cleanup.matrices.audiocleaning.bean.AudioCleanItemBean;
import trade.cleanup.matrices.documentcleaning.view.StableLinearLayoutManager;

import cleaner.app.audio.R;
import app.obtadex.adapter.ObtaDexAdapter;
import app.ui.binding6.ObtaDexItemBinding;
import app.ui.common.ObtaDexConverter;
import app.ui.common.PopupHelper;
import app.ads.internal.popup.TabPopup;
import app.obtadex.viewmodel.ObtaDexViewModel;
import app.ui.base.BaseActivity;
import app.ui.dialog4.FileItem;
import app.ui.dialog4.ChildSectionAdapter;
import app.files.opener.DensityConverter;
import app.files.opener.FileSizeKt;
import app.common.StringDecoder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.ui.tabs.util.JsonUtils;
import app.clean.AppContextHolder;
import app.clean.result.JunkItem;
import app.clean.result.CleanItem;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.scan.model.ScanType;
import app.scan.model.ScanListener;
import app.scan.model.CleanError;
import app.scan.grouping.model.ResultProvider;

/**
 * The binding type parameter is what the inherited binding field is cast to in setListeners and
 * showSortPopup.
 */
public final class ObtaDexActivity
    extends BaseActivity<ObtaDexItemBinding> {

  /**
   * Created once in the static block; offers start helpers that launch this activity.
   */
  public static final Companion Companion;

  /**
   * The list the adapter shows. observeData sets it to an empty list, and each list the view model
   * publishes replaces it. Sorting and the chose flags change it in place. Every reader treats
   * null as no items.
   */
  public ArrayList<AudioCleanItemBean> items;

  /**
   * Shown at the end of setupRecyclerView, then dismissed and set to null on the first items load,
   * so later loads find nothing to dismiss.
   */
  public ChildSectionAdapter scanProgressDialog;

  /**
   * Holds the latest confirmation dialog from onCleanClick so that its confirm callback can
   * dismiss it after the clean is requested.
   */
  public FileItem confirmDialog;

  /* True while a scan is running; back presses are ignored then. */
  public boolean scanning;

  /**
   * Never assigned, so it keeps the int default 0. sortItems therefore treats mode 0 as
   * largest-size-first, and the sort popup's second tab passes 0.
   */
  public int sortBySizeDesc;

  /**
   * Created in setupRecyclerView; notifyAdapter and setListeners skip their adapter work while it
   * is null.
   */
  public ObtaDexAdapter adapter;

  /**
   * Built lazily by showSortPopup and reset to null after each tab pick, so every opening after a
   * pick builds a new popup.
   */
  public TabPopup sortPopup;

  /**
   * Log tag used only by the scan listener's onGroupFound.
   */
  public final String tag = StringDecoder.decode("");

  /**
   * Resolves ObtaDexViewModel from this activity's ViewModelStore and default factory on the first
   * getValue, and returns the same instance afterwards.
   */
  public final Lazy viewModelLazy;

  /**
   * Scan type passed to AppContextHolder.startScan. It is fixed here rather than read from the
   * launching intent.
   */
  public final ScanType fileType;

  /**
   * Sort codes: 1 for smallest size first, 2 for newest date first, 3 for name. sortBySizeDesc
   * uses 0.
   */
  public final int sortBySizeAsc;

  public final int sortByDateDesc;

  public final int sortByName;

  /**
   * The current sort code, also passed to TabPopup.selectTab. It starts at 2, but sortItems runs
   * only through setSortMode, so a freshly loaded list keeps the view model's order until the user
   * picks a sort.
   */
  public int sortMode;

  static {
    StringDecoder.decode("");
    // The decode result above is discarded; the companion is created once when the class loads.
    Companion = new Companion(null);
  }

  public ObtaDexActivity() {
    ObtaDexActivity obtaDexActivity = this;
    // Wrapping the factory and store getters in producers delays reading them until the lazy is
    // first resolved, after the activity is attached.
    Function0<ViewModelProvider.Factory> factoryProducer = new Function0<ViewModelProvider.Factory>() {
      @Override
      public final ViewModelProvider.Factory invoke() {
        return obtaDexActivity.getDefaultViewModelProviderFactory();
      }
    };
    Function0<ViewModelStore> storeProducer = new Function0<ViewModelStore>() {
      @Override
      public final ViewModelStore invoke() {
        return obtaDexActivity.getViewModelStore();
      }
    };
    this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ObtaDexViewModel.class), storeProducer, factoryProducer);
    this.fileType = ScanType.AUDIO;
    this.sortBySizeAsc = 1;
    this.sortByDateDesc = 2;
    this.sortByName = 3;
    this.sortMode = 2;
  }

  /**
   * Static accessors such as this one let the anonymous and local classes below reach instance
   * state.
   */
  public static final ObtaDexViewModel getViewModelOf(ObtaDexActivity obtaDexActivity) {
    return obtaDexActivity.getViewModel();
  }

  public static final FileItem getConfirmDialogOf(ObtaDexActivity obtaDexActivity) {
    return obtaDexActivity.confirmDialog;
  }

  /* Asks for confirmation and then deletes all chosen items. */
  public static final void onCleanClick(ObtaDexItemBinding obtaDexItemBinding, ObtaDexActivity obtaDexActivity, View view) {
    // The clean button's selected state serves as the enable flag. Selection changes set it, so a
    // click while it is unselected does nothing.
    if (obtaDexItemBinding.cleanButton.isSelected()) {
      ArrayList<AudioCleanItemBean> items = obtaDexActivity.items;
      List<AudioCleanItemBean> chosenList;
      if (items == null) {
        chosenList = null;
      } else {
        // Snapshots the chosen items into a new list. For example, 5 items with 2 chosen give a
        // list of 2 and a count of 2.
        chosenList = new ArrayList<>();
        for (AudioCleanItemBean obtaDexItemBean : items) {
          if (obtaDexItemBean.getChose()) {
            chosenList.add(obtaDexItemBean);
          }
        }
      }
      int count;
      if (chosenList == null) {
        count = 0;
      } else {
        count = chosenList.size();
      }
      // Shows no dialog when nothing is chosen.
      if (count <= 0) {
        return;
      }
      Context context = view.getContext();
      // The dialog text is the chosen count placed between two decoded strings.
      String message = StringDecoder.decode("") + count
          + StringDecoder.decode("");
      final List<AudioCleanItemBean> toDelete = chosenList;
      // On confirm, hands the snapshot to the view model's clean and dismisses the dialog. The
      // items list is not read again, so choices changed while the dialog is open are ignored.
      Function0<Unit> onConfirm = new Function0<Unit>() {
        @Override
        public Unit invoke() {
          ObtaDexViewModel viewModel = getViewModelOf(obtaDexActivity);
          if (toDelete == null) {
            throw new NullPointerException(StringDecoder.decode(""));
          }
          viewModel.clean((ArrayList) toDelete, null);
          FileItem dialog = getConfirmDialogOf(obtaDexActivity);
          if (dialog != null) {
            dialog.dismiss();
          }
          return Unit.INSTANCE;
        }
      };
      // The int follows Kotlin's default-argument convention, in which each set bit marks a
      // parameter that takes its default; the nulls fill those slots.
      FileItem dialog = new FileItem(context, message, null, null, null, onConfirm, 28, null);
      obtaDexActivity.confirmDialog = dialog;
      if (dialog != null) {
        dialog.show();
      }
    }
  }

  /**
   * Uses String.compareTo, so the order is case-sensitive by UTF-16 code unit: "B" sorts before
   * "a". A null name fails checkNotNull and throws.
   */
  public static final int compareByName(AudioCleanItemBean obtaDexItemBean, AudioCleanItemBean obtaDexItemBean2) {
    String name = obtaDexItemBean.getItem().getName();
    Intrinsics.checkNotNull(name);
    String name2 = obtaDexItemBean2.getItem().getName();
    Intrinsics.checkNotNull(name2);
    return name.compareTo(name2);
  }

  /**
   * The arguments are swapped so larger sizes come first. For sizes 10 and 30, compare(30, 10) is
   * positive, which places 30 ahead of 10.
   */
  public static final int compareBySizeDesc(AudioCleanItemBean obtaDexItemBean, AudioCleanItemBean obtaDexItemBean2) {
    return Intrinsics.compare(obtaDexItemBean2.getItem().getSize(), obtaDexItemBean.getItem().getSize());
  }

  public static final void applySortMode(ObtaDexActivity obtaDexActivity, int i) {
    obtaDexActivity.setSortMode(i);
  }

  public static final boolean areAllChosenOf(ObtaDexActivity obtaDexActivity) {
    return obtaDexActivity.isAllChosen();
  }

  /**
   * Copies the select-all checkbox state into every item's chose flag and sets the clean button's
   * selected state to match the checkbox. It then resends the list to the adapter.
   */
  public static final void selectAllItemsOf(ObtaDexItemBinding obtaDexItemBinding, ObtaDexActivity obtaDexActivity) {
    if (obtaDexItemBinding.selectCheck.isChecked()) {
      List<AudioCleanItemBean> list = obtaDexActivity.items;
      if (list != null) {
        for (AudioCleanItemBean obtaDexItemBean : list) {
          obtaDexItemBean.setChose(true);
        }
      }
    } else {
      List<AudioCleanItemBean> list2 = obtaDexActivity.items;
      if (list2 != null) {
        for (AudioCleanItemBean obtaDexItemBean2 : list2) {
          obtaDexItemBean2.setChose(false);
        }
      }
    }
    obtaDexItemBinding.cleanButton.setSelected(obtaDexItemBinding.selectCheck.isChecked());
    obtaDexActivity.notifyAdapter();
  }

  public static final ScanType getFileType(ObtaDexActivity obtaDexActivity) {
    return obtaDexActivity.fileType;
  }

  /**
   * Finishes even while a scan runs, unlike onBackPressed.
   */
  public static final void onBackClick(ObtaDexActivity obtaDexActivity, View view) {
    obtaDexActivity.finish();
  }

  /**
   * Newest date first, using the same argument swap as compareBySizeDesc.
   */
  public static final int compareByDateDesc(AudioCleanItemBean obtaDexItemBean, AudioCleanItemBean obtaDexItemBean2) {
    return Intrinsics.compare(obtaDexItemBean2.getItem().getDate(), obtaDexItemBean.getItem().getDate());
  }

  public static final void setSortPopupOf(ObtaDexActivity obtaDexActivity, TabPopup tabPopup) {
    obtaDexActivity.sortPopup = tabPopup;
  }

  public static final String getTag(ObtaDexActivity obtaDexActivity) {
    return obtaDexActivity.tag;
  }

  public static final TabPopup getSortPopup(ObtaDexActivity obtaDexActivity) {
    return obtaDexActivity.sortPopup;
  }

  public static final void setScanningOf(ObtaDexActivity obtaDexActivity, boolean z) {
    obtaDexActivity.scanning = z;
  }

  /**
   * The position indexes items directly, which works because notifyAdapter gives the adapter this
   * same list object. The clicked item goes to ObtaDexDetailActivity's companion; its answer comes
   * back in onActivityResult.
   */
  public static final void onItemClick(ObtaDexActivity obtaDexActivity, BaseQuickAdapter baseAdapter, View view, int i) {
    ArrayList<AudioCleanItemBean> list = obtaDexActivity.items;
    if (list != null) {
      Intrinsics.checkNotNull(list);
      if (list.size() != 0) {
        ObtaDexDetailActivity.Companion companion = ObtaDexDetailActivity.companion;
        ArrayList<AudioCleanItemBean> list2 = obtaDexActivity.items;
        Intrinsics.checkNotNull(list2);
        AudioCleanItemBean obtaDexItemBean = list2.get(i);
        companion.multiply(obtaDexActivity, obtaDexItemBean);
      }
    }
  }

  /**
   * Smallest size first, with the arguments in their natural order.
   */
  public static final int compareBySizeAsc(AudioCleanItemBean obtaDexItemBean, AudioCleanItemBean obtaDexItemBean2) {
    return Intrinsics.compare(obtaDexItemBean.getItem().getSize(), obtaDexItemBean2.getItem().getSize());
  }

  public static final boolean hasChosenOf(ObtaDexActivity obtaDexActivity) {
    return obtaDexActivity.hasChosen();
  }

  /**
   * Stops only when the list exists and is empty. A null list still reaches the post, where
   * selectAllItemsOf skips the loops.
   */
  public static final void onSelectClick(ObtaDexActivity obtaDexActivity, ObtaDexItemBinding obtaDexItemBinding, View view) {
    ArrayList<AudioCleanItemBean> list = obtaDexActivity.items;
    if (Intrinsics.areEqual(list == null ? null : Boolean.valueOf(list.isEmpty()), Boolean.TRUE)) {
      return;
    }
    // Runs selectAllItemsOf later, on the list view's message queue, rather than inside the click.
    obtaDexItemBinding.itemList.post(() -> selectAllItemsOf(obtaDexItemBinding, obtaDexActivity));
  }

  /**
   * Runs for each list the view model publishes. It stores the list reference itself rather than a
   * copy, and the count view shows ObtaDexConverter's summary of that list.
   */
  public static final void onItemsLoaded(ObtaDexActivity obtaDexActivity, ObtaDexItemBinding obtaDexItemBinding, ArrayList arrayList) {
    obtaDexActivity.items = arrayList;
    ChildSectionAdapter scanProgressDialog = obtaDexActivity.scanProgressDialog;
    if (scanProgressDialog != null) {
      scanProgressDialog.dismiss();
    }
    obtaDexActivity.scanProgressDialog = null;
    obtaDexActivity.notifyAdapter();
    TextView textView = obtaDexItemBinding.countView;
    ObtaDexConverter obtaDexConverter = ObtaDexConverter.INSTANCE;
    textView.setText(obtaDexConverter.summarize(arrayList));
  }

  public static final void onSortClick(ObtaDexActivity obtaDexActivity, View view) {
    obtaDexActivity.showSortPopup();
  }

  /**
   * Acts only on request 101 with result 202, which carries the detail screen's item as JSON.
   */
  @Override
  public void onActivityResult(int i, int i2, Intent intent) {
    super.onActivityResult(i, i2, intent);
    if (i == 101 && i2 == 202) {
      String stringExtra = intent == null ? null : intent.getStringExtra(StringDecoder.decode(""));
      if (stringExtra == null) {
        stringExtra = "";
      }
      // A missing or empty extra stops here, so only non-empty text reaches the JSON parser.
      if (TextUtils.isEmpty(stringExtra)) {
        return;
      }
      AudioCleanItemBean obtaDexItemBean = (AudioCleanItemBean) JsonUtils.fromJson(stringExtra, AudioCleanItemBean.class);
      List<AudioCleanItemBean> list = this.items;
      AudioCleanItemBean obtaDexItemBean2 = null;
      if (list != null) {
        Iterator<AudioCleanItemBean> it = list.iterator();
        while (it.hasNext()) {
          AudioCleanItemBean obtaDexItemBean3 = it.next();
          long id = obtaDexItemBean3.getItem().getId();
          CleanItem audioItem = obtaDexItemBean == null ? null : obtaDexItemBean.getItem();
          // A null parsed bean makes this compare the id with null, which never matches, so
          // nothing changes.
          if (Intrinsics.areEqual(id, audioItem == null ? null : audioItem.getId())) {
            long size = obtaDexItemBean3.getItem().getSize();
            CleanItem audioItem2 = obtaDexItemBean == null ? null : obtaDexItemBean.getItem();
            Long valueOf = audioItem2 == null ? null : Long.valueOf(audioItem2.getSize());
            // The id, size and path must all match. An item with the same id but a size that
            // changed since the scan is not found, and the method returns without change.
            if (valueOf != null && size == valueOf.longValue() && Intrinsics.areEqual(obtaDexItemBean3.getItem().getPath(), obtaDexItemBean.getItem().getPath())) {
              obtaDexItemBean2 = obtaDexItemBean3;
              break;
            }
          }
        }
      }
      if (obtaDexItemBean2 == null) {
        return;
      }
      // When the boolean extra is true, only the matched item is cleaned through the view model.
      // Otherwise its chose flag takes the returned value and the list is resent.
      if (Intrinsics.areEqual(intent == null ? null : Boolean.valueOf(intent.getBooleanExtra(StringDecoder.decode(""), false)), Boolean.TRUE)) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(obtaDexItemBean2);
        getViewModel().clean(arrayList, null);
      } else {
        obtaDexItemBean2.setChose(Intrinsics.areEqual(obtaDexItemBean != null ? Boolean.valueOf(obtaDexItemBean.getChose()) : null, Boolean.TRUE));
        notifyAdapter();
      }
    }
  }

  @Override
  public void onBackPressed() {
    // Back presses do nothing between the scan coroutine setting scanning to true and the AUDIO
    // scan finish setting it back to false.
    if (!this.scanning) {
      super.onBackPressed();
    }
  }

  public final RecyclerView.ItemDecoration createItemDecoration() {
    return new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // RecyclerView.NO_POSITION is -1, so views without an adapter position get no offset.
        // Every other row gets a 20dp gap above it.
        if (recyclerView.getChildAdapterPosition(view) != -1) {
          DensityConverter densityConverter = DensityConverter.INSTANCE;
          Context context = view.getContext();
          rect.top = densityConverter.dpToPx(context, 20.0f);
        }
      }
    };
  }

  /**
   * Must run after setupRecyclerView. With a null adapter, item clicks would never be wired.
   */
  public final void setListeners() {
    ((ObtaDexItemBinding) binding).sortButton.setOnClickListener(view -> onSortClick(this, view));
    ObtaDexAdapter obtaDexAdapter = this.adapter;
    if (obtaDexAdapter != null) {
      obtaDexAdapter.setOnItemClickListener((baseAdapter, view, position) -> onItemClick(this, baseAdapter, view, position));
    }
    ((ObtaDexItemBinding) binding).backButton.setOnClickListener(view -> onBackClick(this, view));
  }

  public final void setSortMode(int i) {
    this.sortMode = i;
    sortItems();
  }

  /**
   * Passes the same list object to the adapter every time and does nothing while the list or
   * adapter is null.
   */
  public final void notifyAdapter() {
    ArrayList<AudioCleanItemBean> list = this.items;
    if (list != null) {
      ObtaDexAdapter obtaDexAdapter = this.adapter;
      if (obtaDexAdapter != null) {
        obtaDexAdapter.setList(list);
      }
    }
  }

  public final int getSortBySizeDesc() {
    return this.sortBySizeDesc;
  }

  /**
   * Returns true at the first chosen item and false for a null or empty list.
   */
  public final boolean hasChosen() {
    ArrayList<AudioCleanItemBean> list = this.items;
    if (list == null) {
      return false;
    }
    Iterator<AudioCleanItemBean> it = list.iterator();
    do {
      if (!it.hasNext()) {
        return false;
      }
    } while (!it.next().getChose());
    return true;
  }

  public final int getSortByName() {
    return this.sortByName;
  }

  @Override
  public void initView(ObtaDexItemBinding obtaDexItemBinding, Bundle bundle) {
    QMUIStatusBarHelper.translucent(this);
    QMUIStatusBarHelper.setStatusBarLightMode(this);
    // setupRecyclerView comes first because it creates the adapter and the progress dialog that
    // onItemsLoaded later refreshes and dismisses.
    setupRecyclerView(obtaDexItemBinding);
    observeData(obtaDexItemBinding);
    setListeners();
  }

  /**
   * Chooses a comparator from sortMode and sorts the list in place, then resends it. A code
   * outside 0 to 3 leaves the order unchanged but still refreshes the adapter.
   */
  public final void sortItems() {
    ArrayList<AudioCleanItemBean> list = this.items;
    if (list == null) {
      return;
    }
    int i = this.sortMode;
    Comparator<AudioCleanItemBean> comparator;
    if (i == this.sortBySizeDesc) {
      if (list != null) {
        comparator = ObtaDexActivity::compareBySizeDesc;
        CollectionsKt.sortWith(list, comparator);
      }
    } else if (i == this.sortBySizeAsc) {
      if (list != null) {
        comparator = ObtaDexActivity::compareBySizeAsc;
        CollectionsKt.sortWith(list, comparator);
      }
    } else if (i == this.sortByDateDesc) {
      if (list != null) {
        comparator = ObtaDexActivity::compareByDateDesc;
        CollectionsKt.sortWith(list, comparator);
      }
    } else if (i == this.sortByName && list != null) {
      comparator = ObtaDexActivity::compareByName;
      CollectionsKt.sortWith(list, comparator);
    }
    notifyAdapter();
  }

  @Override
  public ObtaDexItemBinding inflateBinding(LayoutInflater layoutInflater) {
    ObtaDexItemBinding bindingDefault = ObtaDexItemBinding.inflate(layoutInflater);
    return bindingDefault;
  }

  /**
   * Launches the scan coroutine once the lifecycle reaches CREATED. The scan reports back through
   * the listener below.
   */
  public final void startScan() {
    @DebugMetadata(c = "trade.cleanup.matrices.audiocleaning.ObtaDexActivity$startScan$1", f = "ObtaDexActivity.kt", l = {}, m = "invokeSuspend")
    final class StartScanLambda extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
      public int label;

      public StartScanLambda(Continuation<? super StartScanLambda> continuation) {
        super(2, (Continuation) continuation);
      }

      @Override
      public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StartScanLambda((Continuation) continuation);
      }

      @Override
      public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((StartScanLambda) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The body has no suspension point, so label 0 is the only valid state and a second resume
        // throws.
        if (this.label != 0) {
          throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(obj);
        setScanningOf(ObtaDexActivity.this, true);
        AppContextHolder.INSTANCE.startScan(getFileType(ObtaDexActivity.this), new ScanListener() {
          @Override
          public void onGroupFound(ScanType fileType, int i, JunkItem fileGroup) {
            Log.i(getTag(ObtaDexActivity.this), StringDecoder.decode("") + fileType + StringDecoder.decode("") + i);
          }

          @Override
          public void onError(CleanError scanReport) {
            ScanListener.Checks.checkFail(this, scanReport);
          }

          @Override
          public void onCleaned(ScanType fileType, int i) {
          }

          @Override
          public void onScanFinished(ScanType fileType, ResultProvider scanResult, boolean z) {
            // Ignores results for other scan types, and scanning stays true in that case.
            if (fileType != ScanType.AUDIO) {
              return;
            }
            setScanningOf(ObtaDexActivity.this, false);

            /* Collects the files of all found groups and hands them to the view model. */
            @DebugMetadata(c = "trade.cleanup.matrices.audiocleaning.ObtaDexActivity$startScan$1$1$onScanFinish$1", f = "ObtaDexActivity.kt", l = {}, m = "invokeSuspend")
            final class CollectResultsLambda extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
              public int label;

              public CollectResultsLambda(Continuation<? super CollectResultsLambda> continuation) {
                super(2, (Continuation) continuation);
              }

              @Override
              public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new CollectResultsLambda((Continuation) continuation);
              }

              @Override
              public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
                return ((CollectResultsLambda) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
              }

              @Override
              public final Object invokeSuspend(Object obj) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                  throw new IllegalStateException(StringDecoder.decode(""));
                }
                ResultKt.throwOnFailure(obj);
                // Flattens the group items into one list and skips groups whose items are null.
                // For example, groups of 3 and 2 items give 5. A null data set still sends an
                // empty list to loadItems.
                ArrayList list = new ArrayList<>();
                Iterable data = scanResult.getResult().getData();
                if (data != null) {
                  for (JunkItem fileGroup : (Iterable<JunkItem>) data) {
                    ArrayList<CleanItem> files = fileGroup.getItems();
                    if (files == null) {
                      continue;
                    }
                    list.addAll(files);
                  }
                }
                getViewModelOf(ObtaDexActivity.this).loadItems(list);
                return Unit.INSTANCE;
              }
            }
            // Collection runs only once the activity is at least STARTED.
            LifecycleOwnerKt.getLifecycleScope(ObtaDexActivity.this).launchWhenStarted(new CollectResultsLambda(null));
          }

          @Override
          public void onCleanFinished(ScanType fileType, String str, long j, Bundle bundle) {
            String str2 = str + StringDecoder.decode("") + FileSizeKt.splitSize(j);
          }
        });
        return Unit.INSTANCE;
      }
    }
    LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new StartScanLambda(null));
  }

  /**
   * Returns false for a null list and true for an empty one. Otherwise it returns false at the
   * first unchosen item.
   */
  public final boolean isAllChosen() {
    ArrayList<AudioCleanItemBean> list = this.items;
    if (list == null) {
      return false;
    }
    Iterator<AudioCleanItemBean> it = list.iterator();
    do {
      if (!it.hasNext()) {
        return true;
      }
    } while (it.next().getChose());
    return false;
  }

  public final ObtaDexViewModel getViewModel() {
    return (ObtaDexViewModel) this.viewModelLazy.getValue();
  }

  public final int getSortByDateDesc() {
    return this.sortByDateDesc;
  }

  public final void setupRecyclerView(final ObtaDexItemBinding obtaDexItemBinding) {
    obtaDexItemBinding.cleanButton.setSelected(false);
    // The callback receives an item's new chose value. Choosing selects the clean button and
    // checks select-all if every item is chosen; unchoosing sets the button from hasChosen and
    // unchecks select-all.
    this.adapter = new ObtaDexAdapter(new Function1<Boolean, Unit>() {
      @Override
      public Unit invoke(Boolean chosen) {
        final boolean z = chosen;
        obtaDexItemBinding.itemList.post(() -> {
          if (z) {
            obtaDexItemBinding.cleanButton.setSelected(true);
            if (areAllChosenOf(ObtaDexActivity.this)) {
              obtaDexItemBinding.selectCheck.setChecked(true);
            }
          } else {
            obtaDexItemBinding.cleanButton.setSelected(hasChosenOf(ObtaDexActivity.this));
            obtaDexItemBinding.selectCheck.setChecked(false);
          }
        });
        return Unit.INSTANCE;
      }
    });
    obtaDexItemBinding.itemList.setLayoutManager(new StableLinearLayoutManager(this));
    obtaDexItemBinding.itemList.addItemDecoration(createItemDecoration());
    obtaDexItemBinding.itemList.setAdapter(this.adapter);
    obtaDexItemBinding.selectCheck.setOnClickListener(view -> onSelectClick(this, obtaDexItemBinding, view));
    obtaDexItemBinding.cleanButton.setOnClickListener(view -> onCleanClick(obtaDexItemBinding, this, view));
    // The int again marks defaulted parameters. The dialog stays up until the first items load.
    ChildSectionAdapter scanProgressDialog = new ChildSectionAdapter(this, null, null, false, 0, 30, null);
    this.scanProgressDialog = scanProgressDialog;
    if (scanProgressDialog != null) {
      scanProgressDialog.show();
    }
  }

  public final void observeData(ObtaDexItemBinding obtaDexItemBinding) {
    // Starts from an empty list so the controls see no items before results arrive.
    this.items = new ArrayList<>();
    startScan();
    // Observed with this activity as the lifecycle owner, so LiveData delivers updates only while
    // the activity is active.
    getViewModel().getItems().observe(this, list -> onItemsLoaded(this, obtaDexItemBinding, list));
  }

  public final void showSortPopup() {
    if (this.sortPopup == null) {
      View inflate = LayoutInflater.from(this).inflate(R.layout.popup_sort, null);
      TabPopup tabPopup = new TabPopup(inflate);
      this.sortPopup = tabPopup;
      if (tabPopup != null) {
        // Tab one selects date (2), tab two sortBySizeDesc (0), tab three smallest size (1) and
        // tab four name (3). Each pick also dismisses and clears the popup.
        tabPopup.setListener(new TabPopup.TabListener() {
          @Override
          public void onTabOne() {
            ObtaDexActivity activity = ObtaDexActivity.this;
            applySortMode(activity, activity.getSortByDateDesc());
            PopupHelper.dismissSafely(getSortPopup(ObtaDexActivity.this));
            setSortPopupOf(ObtaDexActivity.this, null);
          }

          @Override
          public void onTabTwo() {
            ObtaDexActivity activity = ObtaDexActivity.this;
            applySortMode(activity, activity.getSortBySizeDesc());
            PopupHelper.dismissSafely(getSortPopup(ObtaDexActivity.this));
            setSortPopupOf(ObtaDexActivity.this, null);
          }

          @Override
          public void onTabThree() {
            ObtaDexActivity activity = ObtaDexActivity.this;
            applySortMode(activity, activity.getSortBySizeAsc());
            PopupHelper.dismissSafely(getSortPopup(ObtaDexActivity.this));
            setSortPopupOf(ObtaDexActivity.this, null);
          }

          @Override
          public void onTabFour() {
            ObtaDexActivity activity = ObtaDexActivity.this;
            applySortMode(activity, activity.getSortByName());
            PopupHelper.dismissSafely(getSortPopup(ObtaDexActivity.this));
            setSortPopupOf(ObtaDexActivity.this, null);
          }
        });
      }
    }
    TabPopup tabPopup2 = this.sortPopup;
    if (tabPopup2 != null) {
      // Receives the sort code, not a tab position. The default is 2.
      tabPopup2.selectTab(this.sortMode);
    }
    // The dropdown offsets of 82dp and 12dp are converted to pixels for the current density.
    PopupHelper.showDropDown(this.sortPopup, ((ObtaDexItemBinding) binding).sortButton, DensityConverter.INSTANCE.dpToPx(this, 82.0f), DensityConverter.INSTANCE.dpToPx(this, 12.0f));
  }

  public final int getSortBySizeAsc() {
    return this.sortBySizeAsc;
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public static void start$default(Companion companion, Context context, ScanType fileType, int i, Object obj) {
      // Bit 2 of the mask means fileType was omitted, so it defaults to AUDIO.
      if ((i & 2) != 0) {
        fileType = ScanType.AUDIO;
      }
      companion.start(context, fileType);
    }

    /**
     * Puts the scan type's value in an extra. This activity never reads that extra back, because
     * its scan type is fixed in the constructor.
     */
    public final void start(Context context, ScanType fileType) {
      Intent intent = new Intent(context, ObtaDexActivity.class);
      intent.putExtra(StringDecoder.decode(""), fileType.getValue());
      context.startActivity(intent);
    }
  }
}
