/*
 * Runs a duplicate-file scan, lists the resulting groups in a RecyclerView and lets the user
 * select, sort, search and delete them. The scan result is stored in the SelectionDialog view
 * model's selected LiveData. Every count, summary, sort and select-all step reads the item list of
 * that LiveData's first JunkItem. The observer onResultChanged pushes that list into the adapter
 * and the search bar. initView must run bindViews before setupViews, because setupViews starts the
 * scan and can only show the progress dialog that bindViews creates, and every method that touches
 * the adapter throws until setupViews has assigned it.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

import kotlinx.coroutines.CoroutineScope;


import app.clean.AppContextHolder;
import app.scan.model.CleanError;
import app.scan.model.ScanListener;
import app.scan.model.ScanType;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.scan.grouping.model.ResultProvider;

import app.ui.base.BaseActivity;
import app.common.StringDecoder;
import app.privacy.DimenIds;
import app.cleaner.core.main.DrawableIds;
import app.cleaner.core.main.LayoutIds;
import app.privacy.StringIds;
import app.ui.itemholder.BaseItemViewHolder;
import app.cleaner.core.main.databinding.DuplicateCleanerBinding;
import app.ui.adapter3.ItemListAdapter;
import app.util.file.FileSizeFormatter;
import app.util.file.PopupUtils;
import app.util.file.PrefsUtils;
import app.ui.dialog2.SelectionDialog;
import app.ads.internal.popup.TabPopup;
import app.ui.dialog4.ChildSectionAdapter;

public final class DuplicateCleanerActivity extends BaseActivity<DuplicateCleanerBinding> {

    /**
     * Preference file name and key under which onGrantClick stores true. bindViews reads the flag
     * with false as the default, so the grant view appears until the flag has been set once.
     */
    public static final String PREF_NAME = StringDecoder.decode("");
    public static final String PREF_KEY = StringDecoder.decode("");
    /**
     * Created in bindViews. startScan shows it only when it exists and is hidden, and
     * onScanFinished dismisses it for a finish of any scan type.
     */
    public Dialog progressDialog;
    /**
     * Built on the first showActionPopup call and reused afterwards, so its tab listener is
     * attached only once.
     */
    public TabPopup actionPopup;

    /**
     * Assigned in setupViews; until then each use goes through a null check that throws an
     * uninitialized-property exception.
     */
    public ItemListAdapter adapter;
    /**
     * Resolved on the first getViewModel call from this activity's ViewModelStore and default
     * factory, so later calls return the same SelectionDialog instance from that store.
     */
    public final Lazy viewModel;
    public final LinearLayoutManager linearLayoutManager;
    /**
     * Two spans per row. It is the manager in use at start because isGridLayout begins as true.
     */
    public final GridLayoutManager gridLayoutManager;
    /**
     * Kept in step with the layout manager on screen and with the adapter view type, which is 1
     * for grid and 0 for list.
     */
    public boolean isGridLayout;
    /**
     * Mode last passed to sortBy. Modes 0 and 4 order by the first child's size, largest and
     * smallest first. Modes 1 and 2 order by total size and by count, both largest first. Any
     * other value leaves the order unchanged.
     */
    public int sortOrder;
    /**
     * Given to the search bar as its animator listener; it refers to the empty onSearchClear, so
     * those callbacks have no effect here.
     */
    public final app.cleaner.core.ui.search.AppContextHolder clearListener;
    /**
     * Both search callbacks take the count from the first group's full item list, not from the
     * filtered results, and then reset the view model's selection.
     */
    public final SearchBarView.SearchCallback searchCallback;

    public DuplicateCleanerActivity() {
        // Hands the lazy view model this activity's ViewModelStore; the check throws if the store
        // is null.
        final class StoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
            private final ComponentActivity activity;

            StoreProvider(ComponentActivity componentActivity) {
                super(0);
                this.activity = componentActivity;
            }

            @Override
            public final ViewModelStore invoke() {
                ViewModelStore viewModelStore = this.activity.getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore, StringDecoder.decode(""));
                return viewModelStore;
            }
        }

        // Supplies the activity's default ViewModelProvider.Factory to the lazy view model, with
        // the same null check.
        final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            private final ComponentActivity activity;

            FactoryProvider(ComponentActivity componentActivity) {
                super(0);
                this.activity = componentActivity;
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
                Intrinsics.checkExpressionValueIsNotNull(defaultViewModelProviderFactory, StringDecoder.decode(""));
                return defaultViewModelProviderFactory;
            }
        }

        FactoryProvider factoryProvider = new FactoryProvider(this);
        // Neither provider is called here; ViewModelLazy invokes them only when getViewModel first
        // reads the value.
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SelectionDialog.class), new StoreProvider(this), factoryProvider);
        this.linearLayoutManager = new LinearLayoutManager(this);
        this.gridLayoutManager = new GridLayoutManager(this, 2);
        this.isGridLayout = true;
        this.sortOrder = 1;
        this.clearListener = DuplicateCleanerActivity::onSearchClear;
        this.searchCallback = new SearchBarView.SearchCallback() {
            @Override
            public void onSearchCleared() {
                // Puts the full item list of the first group back into the adapter. With no result
                // or no first group, null reaches submitGroups, which then leaves the adapter as
                // it is.
                DuplicateCleanerActivity activity = DuplicateCleanerActivity.this;
                ArrayList<JunkItem> results = (ArrayList) viewModelOf(activity).getSelected().getValue();
                ArrayList<CleanItem> countItems = null;
                ArrayList<CleanItem> items;
                JunkItem first;
                // The list must be non-empty and its first element non-null before getItems is
                // read.
                if (results != null && !results.isEmpty() && (first = results.get(0)) != null) {
                    items = first.getItems();
                } else {
                    items = null;
                }
                applyGroups(activity, items);
                refreshSummary(DuplicateCleanerActivity.this);
                DuplicateCleanerActivity activity2 = DuplicateCleanerActivity.this;
                ArrayList<JunkItem> results2 = (ArrayList) viewModelOf(activity2).getSelected().getValue();
                if (results2 != null && !results2.isEmpty()) {
                    JunkItem first2 = results2.get(0);
                    if (first2 != null) {
                        countItems = first2.getItems();
                    }
                }
                setCount(activity2, countItems != null ? countItems.size() : 0);
                // The selection is reset only after the summary and count have been redrawn.
                viewModelOf(DuplicateCleanerActivity.this).resetSelection();
            }

            @Override
            public void onSearchResults(List<CleanItem> apps) {
                // The adapter shows just the matched items, while the count still reads the whole
                // first group, e.g. 3 matches out of 12 items still display 12.
                applyGroups(DuplicateCleanerActivity.this, (ArrayList) apps);
                refreshSummary(DuplicateCleanerActivity.this);
                DuplicateCleanerActivity activity = DuplicateCleanerActivity.this;
                ArrayList<JunkItem> results = (ArrayList) viewModelOf(activity).getSelected().getValue();
                ArrayList<CleanItem> items = null;
                if (results != null && !results.isEmpty()) {
                    JunkItem first = results.get(0);
                    if (first != null) {
                        items = first.getItems();
                    }
                }
                setCount(activity, items != null ? items.size() : 0);
                viewModelOf(DuplicateCleanerActivity.this).resetSelection();
            }

            @Override
            public void onBackClick() {
                // Back only deactivates the search bar while the search is visible; otherwise it
                // does nothing here.
                if (bindingOf(DuplicateCleanerActivity.this).searchBar.isSearchVisible()) {
                    applyScanningState(DuplicateCleanerActivity.this, false);
                }
            }
        };
    }

    public static final void onBackClick(DuplicateCleanerActivity activity, View view) {
        // Throws at once on a null activity, then finishes it; bindViews attaches this handler to
        // deleteButton.
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        activity.finish();
    }

    public final void setupViews() {
        // The scan starts before the adapter exists. Its result reaches the adapter only through
        // the observer registered below, after the adapter has been assigned.
        startScan();
        // Any selection change on a row redraws the selected-size label and selected state of
        // selectAllText; item clicks are ignored.
        this.adapter = new ItemListAdapter(new BaseItemViewHolder.ItemListener() {
            @Override
            public void onSelectionChanged(CleanItem item) {
                refreshSummary(DuplicateCleanerActivity.this);
            }

            @Override
            public void onItemClick(CleanItem item) {
            }
        });
        RecyclerView recyclerView = getBinding().recyclerView;
        ItemListAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        recyclerView.setAdapter(adapter);
        // Starts in grid mode to match the initial isGridLayout value.
        recyclerView.setLayoutManager(getGridLayoutManager());
        // Every new value of the selected LiveData goes through onResultChanged, which fills the
        // adapter and the search bar from the first group.
        getViewModel().getSelected().observe(this, value -> onResultChanged(this, value));

        // Runs after the selected duplicates were deleted from elsewhere.
        final class AfterDeleteAction extends Lambda implements Function0 {
            private final DuplicateCleanerActivity activity;
            private final Function0<Unit> callback;

            AfterDeleteAction(DuplicateCleanerActivity activity, Function0<Unit> callback) {
                super(0);
                this.activity = activity;
                this.callback = callback;
            }

            @Override
            public Object invoke() {
                performAction();
                return Unit.INSTANCE;
            }

            public final void performAction() {
                // Resets the label first, then runs the caller's callback, then recounts the first
                // group's items.
                bindingOf(this.activity).selectAllText.setText(StringDecoder.decode(""));
                this.callback.invoke();
                DuplicateCleanerActivity current = this.activity;
                ArrayList<JunkItem> results = (ArrayList) viewModelOf(current).getSelected().getValue();
                ArrayList<CleanItem> items = null;
                // the delete drops a group it emptied, and the last one leaves no result
                if (results != null && !results.isEmpty()) {
                    JunkItem first = results.get(0);
                    if (first != null) {
                        items = first.getItems();
                    }
                }
                setCount(current, items != null ? items.size() : 0);
            }
        }

        // Registers a static opener on the SelectionFragment companion, so any caller of launch
        // routes deletion through this activity's view model. The opener keeps a reference to this
        // activity.
        SelectionFragment.Companion.setOpener(new SelectionFragment.Opener() {
            @Override
            public void launch(Context context, Function0<Unit> onDeleted) {
                Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(onDeleted, StringDecoder.decode(""));
                // showConfirm gets the caller's context. AfterDeleteAction wraps onDeleted so the
                // label and count update together with the caller's callback.
                viewModelOf(DuplicateCleanerActivity.this).showConfirm(context,
                        new AfterDeleteAction(DuplicateCleanerActivity.this, onDeleted));
            }
        });
    }

    public final void toggleLayoutManager() {
        // XOR with true flips the flag, and the branch then tests the new value. Starting from
        // true, the first click switches to the linear list with the list icon.
        if (this.isGridLayout ^= true) {
            getBinding().layoutToggle.setImageResource(DrawableIds.gridModeIcon);
            getBinding().recyclerView.setLayoutManager(this.gridLayoutManager);
        } else {
            getBinding().layoutToggle.setImageResource(DrawableIds.listModeIcon);
            getBinding().recyclerView.setLayoutManager(this.linearLayoutManager);
        }
        ItemListAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        // The adapter gets view type 1 in grid mode and 0 in list mode. notifyDataSetChanged then
        // rebinds every row with that type.
        adapter.setViewType(this.isGridLayout ? 1 : 0);
        RecyclerView.Adapter adapter2 = this.adapter;
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
    }

    public static final void onLayoutToggleClick(DuplicateCleanerActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        activity.toggleLayoutManager();
    }

    public static final void onRescanClick(DuplicateCleanerActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        // Throws on a null activity, then calls setScanningState(true) on it.
        activity.setScanningState(true);
    }

    /**
     * With true, it clears the view model's selection, rebinds the list, redraws the summary and
     * count, and activates the search bar. With false, it only deactivates the search bar.
     */
    public final void setScanningState(boolean state) {
        int count = 0;
        if (state) {
            getViewModel().resetSelection();
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            updateSelectionSummary();
            ArrayList<JunkItem> arrayList = (ArrayList) getViewModel().getSelected().getValue();
            ArrayList<CleanItem> items = null;
            if (arrayList != null && !arrayList.isEmpty()) {
                JunkItem junkItem = arrayList.get(0);
                if (junkItem != null) {
                    items = junkItem.getItems();
                }
            }
            if (items != null) {
                count = items.size();
            }
            // Shows the first group's item count, or 0 when there is no result or no item list.
            showCount(count);
            getBinding().searchBar.setSearchActive(true);
            return;
        }
        getBinding().searchBar.setSearchActive(false);
    }

    /**
     * Observer for the selected LiveData. A null or empty list, or a first group without items,
     * leaves the adapter and the search bar as they were.
     */
    public static final void onResultChanged(DuplicateCleanerActivity activity, ArrayList junkItems) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        if (junkItems != null && junkItems.size() > 0
                && ((JunkItem) junkItems.get(0)).getItems() != null) {
            // The same first-group list goes to the adapter and, below, to the search bar as its
            // data to search in.
            activity.submitGroups(((JunkItem) junkItems.get(0)).getItems());
            SearchBarView searchBar = activity.getBinding().searchBar;
            ArrayList<CleanItem> arrayList = ((JunkItem) junkItems.get(0)).getItems();
            Intrinsics.checkNotNull(arrayList);
            searchBar.setApps(arrayList);
        }
    }

    /**
     * Makes countText visible (0 is View.VISIBLE) and fills the duplicate-count format with the
     * number, so 12 puts 12 in its placeholder.
     */
    public final void showCount(Integer count) {
        getBinding().countText.setVisibility(0);
        TextView textView = getBinding().countText;
        StringCompanionObject companion = StringCompanionObject.INSTANCE;
        String string = getString(StringIds.duplicateCountFormat);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        // The argument array holds exactly one value; a format string with a second placeholder
        // would throw MissingFormatArgumentException.
        String formattedString = String.format(string, Arrays.copyOf(new Object[]{count}, 1));
        Intrinsics.checkNotNullExpressionValue(formattedString, StringDecoder.decode(""));
        textView.setText(formattedString);
    }

    /**
     * Has no body; it is reached only through clearListener.
     */
    public static final void onSearchClear() {
    }

    @Override
    public DuplicateCleanerBinding inflateBinding(LayoutInflater layoutInflater) {
        // Override of the base class hook that builds the binding. The checks throw at once when
        // the inflater or the inflated binding is null.
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        DuplicateCleanerBinding duplicateCleanerBinding = DuplicateCleanerBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(duplicateCleanerBinding, StringDecoder.decode(""));
        return duplicateCleanerBinding;
    }

    public static final void onDeleteClick(DuplicateCleanerActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        // Acts only while selectAllText is selected, which updateSelectionSummary sets when the
        // selected size is non-zero. bindViews attaches this handler to selectAllText itself.
        if (activity.getBinding().selectAllText.isSelected()) {
            // Passed to showConfirm. When invoked, it resets the label text and recounts the first
            // group's items, showing 0 when no result remains.
            final class ClearSelectionAction extends Lambda implements Function0 {
                ClearSelectionAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    performAction();
                    return Unit.INSTANCE;
                }

                public final void performAction() {
                    bindingOf(activity).selectAllText.setText(StringDecoder.decode(""));
                    ArrayList<JunkItem> arrayList = (ArrayList) viewModelOf(activity).getSelected().getValue();
                    ArrayList<CleanItem> items = null;
                    if (arrayList != null && !arrayList.isEmpty()) {
                        JunkItem junkItem = arrayList.get(0);
                        if (junkItem != null) {
                            items = junkItem.getItems();
                        }
                    }
                    setCount(activity, items != null ? items.size() : 0);
                }
            }
            activity.getViewModel().showConfirm(activity, new ClearSelectionAction());
        }
    }

    public static final void onSelectAllClick(DuplicateCleanerActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        // Flips the clicked view's selected flag first, then applies the new state to every item,
        // so a second click deselects all of them.
        view.setSelected(!view.isSelected());
        activity.selectAll(view.isSelected());
    }

    public final GridLayoutManager getGridLayoutManager() {
        return this.gridLayoutManager;
    }

    // Static accessors used by the inner classes.
    public static final void refreshSummary(DuplicateCleanerActivity activity) {
        activity.updateSelectionSummary();
    }

    public static final void setCount(DuplicateCleanerActivity activity, Integer count) {
        activity.showCount(count);
    }

    public static final void applyScanningState(DuplicateCleanerActivity activity, boolean state) {
        // Delegates to setScanningState; the search callback's back handler calls it with false.
        activity.setScanningState(state);
    }

    public static final SelectionDialog viewModelOf(DuplicateCleanerActivity activity) {
        return activity.getViewModel();
    }

    /**
     * Returns null until showActionPopup first builds the popup; PopupUtils.dismissSafely receives
     * whatever this returns.
     */
    public static final TabPopup actionPopupOf(DuplicateCleanerActivity activity) {
        return activity.actionPopup;
    }

    public static final DuplicateCleanerBinding bindingOf(DuplicateCleanerActivity activity) {
        return activity.getBinding();
    }

    public static final void applyGroups(DuplicateCleanerActivity activity, ArrayList groups) {
        activity.submitGroups(groups);
    }

    public static final Dialog progressDialogOf(DuplicateCleanerActivity activity) {
        // Returns null when bindViews has not run; the scan listener checks for null before
        // dismissing.
        return activity.progressDialog;
    }

    public static final void applySort(DuplicateCleanerActivity activity, int order) {
        activity.sortBy(order);
    }

    /**
     * Sorts the first group's item list in place and then rebinds the adapter. With no result or
     * fewer than two items, only the rebind happens.
     */
    public final void sortBy(int order) {
        Comparator comparator;
        this.sortOrder = order;
        ArrayList<JunkItem> arrayList = (ArrayList) getViewModel().getSelected().getValue();
        JunkItem junkItem = (arrayList != null && arrayList.size() > 0) ? arrayList.get(0) : null;
        List items = junkItem != null ? junkItem.getItems() : null;
        // An order with no case here, such as 3, skips sorting but is still stored in sortOrder
        // and still triggers the rebind.
        switch (this.sortOrder) {
            case 0:
                // compareValues treats null as smaller than any value. With the swapped arguments
                // below, a group with no children or an empty children list therefore goes last.
                if (items != null && items.size() > 1) {
                    comparator = new Comparator() {
                        @Override
                        public int compare(Object object, Object object2) {
                            // Reads the size of each group's first child. The arguments are
                            // swapped so larger sizes come first: first children of 40 and 10
                            // bytes order as 40, 10.
                            ArrayList<CleanItem> children = ((CleanItem) object2).getChildren();
                            Long l = null;
                            Long l2;
                            CleanItem first;
                            if (children != null && (first = CollectionsKt.firstOrNull(children)) != null) {
                                l2 = first.getSize();
                            } else {
                                l2 = null;
                            }
                            ArrayList<CleanItem> children2 = ((CleanItem) object).getChildren();
                            if (children2 != null) {
                                CleanItem first2 = CollectionsKt.firstOrNull(children2);
                                if (first2 != null) {
                                    l = first2.getSize();
                                }
                            }
                            return ComparisonsKt.compareValues(l2, l);
                        }
                    };
                    CollectionsKt.sortWith(items, comparator);
                }
                break;
            case 1:
                if (items != null && items.size() > 1) {
                    comparator = new Comparator() {
                        @Override
                        public int compare(Object object, Object object2) {
                            // Largest total size first: totals of 300 and 500 order as 500, 300.
                            return ComparisonsKt.compareValues(((CleanItem) object2).getTotalSize(), ((CleanItem) object).getTotalSize());
                        }
                    };
                    CollectionsKt.sortWith(items, comparator);
                }
                break;
            case 2:
                if (items != null && items.size() > 1) {
                    comparator = new Comparator() {
                        @Override
                        public int compare(Object object, Object object2) {
                            // Largest count first, using the same swapped arguments.
                            return ComparisonsKt.compareValues(((CleanItem) object2).getCount(), ((CleanItem) object).getCount());
                        }
                    };
                    CollectionsKt.sortWith(items, comparator);
                }
                break;
            case 4:
                // Same first-child size key as case 0 but unswapped. Smaller sizes come first, and
                // groups without a first child come before all others.
                if (items != null && items.size() > 1) {
                    comparator = new Comparator() {
                        @Override
                        public int compare(Object object, Object object2) {
                            ArrayList<CleanItem> children = ((CleanItem) object).getChildren();
                            Long l = null;
                            Long l2;
                            CleanItem first;
                            if (children != null && (first = CollectionsKt.firstOrNull(children)) != null) {
                                l2 = first.getSize();
                            } else {
                                l2 = null;
                            }
                            ArrayList<CleanItem> children2 = ((CleanItem) object2).getChildren();
                            if (children2 != null) {
                                CleanItem first2 = CollectionsKt.firstOrNull(children2);
                                if (first2 != null) {
                                    l = first2.getSize();
                                }
                            }
                            return ComparisonsKt.compareValues(l2, l);
                        }
                    };
                    CollectionsKt.sortWith(items, comparator);
                }
                break;
        }
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
    }

    /**
     * Shows the progress dialog when it exists and is hidden, then launches the scan once the
     * lifecycle reaches CREATED.
     */
    public final void startScan() {
        Dialog dialog = this.progressDialog;
        // areEqual compares with FALSE, so a null dialog (null against FALSE) or a dialog already
        // showing is left alone.
        if (Intrinsics.areEqual(dialog == null ? null : Boolean.valueOf(dialog.isShowing()), Boolean.FALSE)) {
            Dialog shownDialog = this.progressDialog;
            if (shownDialog != null) {
                shownDialog.show();
            }
        }
        @DebugMetadata(c = "trade.cleanup.matrices.duplicatefilecleaning.DuplicateCleanerActivity$startScan$1", f = "DuplicateCleanerActivity.kt", l = {}, m = "invokeSuspend")
        final class StartScanJob extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            public StartScanJob(Continuation<? super StartScanJob> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new StartScanJob((Continuation) continuation);
            }

            @Override
            public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
                return ((StartScanJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object object) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // label is never changed in this body, so the check passes on its single run; a
                // non-zero label would throw IllegalStateException.
                if (this.label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                // Rethrows a failure carried by the incoming result before the scan is started.
                ResultKt.throwOnFailure(object);
                // Registers a listener for the duplicate-file scan. Only onScanFinished updates
                // the screen; the other callbacks check their arguments or pass them to
                // ScanListener.Checks.
                AppContextHolder.INSTANCE.startScan(ScanType.DUPLICATE_FILE, new ScanListener() {
                    @Override
                    public void onCleaned(ScanType type, int n) {
                        Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
                    }

                    @Override
                    public void onGroupFound(ScanType type, int n, JunkItem group) {
                        ScanListener.Checks.checkGroup(this, type, n, group);
                    }

                    @Override
                    public void onError(CleanError error) {
                        ScanListener.Checks.checkFail(this, error);
                    }

                    @Override
                    public void onScanFinished(ScanType type, ResultProvider resultProvider, boolean success) {
                        Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
                        Intrinsics.checkNotNullParameter(resultProvider, StringDecoder.decode(""));
                        // Dismisses before the type check, so a finish of any scan type closes the
                        // dialog.
                        final Dialog dialog = progressDialogOf(DuplicateCleanerActivity.this);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Results of other scan types are ignored once the dialog is dismissed.
                        if (type != ScanType.DUPLICATE_FILE) {
                            return;
                        }

                        @DebugMetadata(c = "trade.cleanup.matrices.duplicatefilecleaning.DuplicateCleanerActivity$startScan$1$1$onScanFinish$1", f = "DuplicateCleanerActivity.kt", l = {}, m = "invokeSuspend")
                        final class OnScanFinishJob extends SuspendLambda
                                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                            public int label;
                            // Carries the provider and the activity into the coroutine so the
                            // result is applied on the activity's lifecycle scope.
                            public final ResultProvider provider;
                            public final DuplicateCleanerActivity activity;

                            public OnScanFinishJob(ResultProvider provider, DuplicateCleanerActivity activity,
                                    Continuation<? super OnScanFinishJob> continuation) {
                                super(2, (Continuation) continuation);
                                this.provider = provider;
                                this.activity = activity;
                            }

                            @Override
                            public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
                                return (Continuation<Unit>) (Continuation) new OnScanFinishJob(this.provider,
                                        this.activity, (Continuation) continuation);
                            }

                            @Override
                            public final Object invoke(CoroutineScope coroutineScope,
                                    Continuation<? super Unit> continuation) {
                                return ((OnScanFinishJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                            }

                            @Override
                            public final Object invokeSuspend(Object object) {
                                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                                if (this.label != 0) {
                                    throw new IllegalStateException(StringDecoder.decode(""));
                                }
                                ResultKt.throwOnFailure(object);
                                // Stores the data in the view model, whose selected LiveData feeds
                                // onResultChanged. A null data list leaves the previous value in
                                // place.
                                ArrayList<JunkItem> data = this.provider.getResult().getData();
                                if (data != null) {
                                    viewModelOf(this.activity).setSelected(data);
                                }
                                // The count is drawn only for a non-empty result. It is the first
                                // group's item count, or 0 when that group has no item list; a
                                // first group with 7 items shows 7.
                                if (data != null && data.size() > 0) {
                                    bindingOf(this.activity).countText.setVisibility(0);
                                    TextView textView = bindingOf(this.activity).countText;
                                    StringCompanionObject companion = StringCompanionObject.INSTANCE;
                                    String string = this.activity.getString(StringIds.duplicateCountFormat);
                                    Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
                                    Object[] args = new Object[1];
                                    ArrayList<CleanItem> items = data.get(0).getItems();
                                    int intValue;
                                    Integer boxed;
                                    if (items != null && (boxed = Boxing.boxInt(items.size())) != null) {
                                        intValue = boxed;
                                    } else {
                                        intValue = 0;
                                    }
                                    args[0] = Boxing.boxInt(intValue);
                                    String formatted = String.format(string, Arrays.copyOf(args, 1));
                                    Intrinsics.checkNotNullExpressionValue(formatted, StringDecoder.decode(""));
                                    textView.setText(formatted);
                                }
                                return Unit.INSTANCE;
                            }
                        }

                        // launchWhenStarted defers the update until the activity is at least
                        // STARTED, so a scan that finishes while the screen is stopped is applied
                        // when it starts again.
                        LifecycleOwnerKt.getLifecycleScope(DuplicateCleanerActivity.this)
                                .launchWhenStarted(new OnScanFinishJob(resultProvider, DuplicateCleanerActivity.this, null));
                    }

                    @Override
                    public void onCleanFinished(ScanType type, String string, long l, Bundle bundle) {
                        Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
                        Intrinsics.checkNotNullParameter(string, StringDecoder.decode(""));
                    }
                });
                return Unit.INSTANCE;
            }
        }
        // launchWhenCreated runs the job once the lifecycle reaches CREATED; the job only hands
        // the scan to AppContextHolder.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new StartScanJob(null));
    }

    /**
     * Marks every item of the first group selected or not and sets its selected size to its total
     * or to 0. Selecting items with totals 100 and 250 makes the summary show 350.
     */
    public final void selectAll(boolean selected) {
        ArrayList<JunkItem> arrayList = (ArrayList) getViewModel().getSelected().getValue();
        JunkItem junkItem = (arrayList != null && arrayList.size() > 0) ? arrayList.get(0) : null;
        ArrayList<CleanItem> items = junkItem == null ? null : junkItem.getItems();
        if (items != null) {
            for (CleanItem item : items) {
                item.setSelected(selected);
                item.setSelectedSize(selected ? item.getTotalSize() : 0L);
            }
        }
        updateSelectionSummary();
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
    }

    /**
     * A null list is ignored, so the adapter keeps its current items. Otherwise the adapter takes
     * the list and rebinds every row.
     */
    @SuppressLint({"NotifyDataSetChanged"})
    public final void submitGroups(ArrayList<CleanItem> groups) {
        if (groups == null) {
            return;
        }
        ItemListAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setItems(groups);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        RecyclerView.Adapter adapter2 = this.adapter;
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
    }

    /**
     * The first call creates or fetches the view model through the lazy providers built in the
     * constructor.
     */
    public final SelectionDialog getViewModel() {
        return (SelectionDialog) this.viewModel.getValue();
    }

    /**
     * The popup is inflated from the sort layout on first use. Each tab sorts and then dismisses:
     * tab four sorts by 0, tab two by 1, tab one by 4 and tab three by 2.
     */
    public final void showActionPopup() {
        if (this.actionPopup == null) {
            TabPopup cleaner;
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            int layoutId = LayoutIds.sortPopup;
            View inflate = layoutInflater.inflate(layoutId, null);
            Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
            this.actionPopup = cleaner = new TabPopup(inflate);
            if (cleaner != null) {
                cleaner.setListener(new TabPopup.TabListener() {
                    @Override
                    public void onTabFour() {
                        DuplicateCleanerActivity.this.sortBy(0);
                        PopupUtils.dismissSafely(actionPopupOf(DuplicateCleanerActivity.this));
                    }

                    @Override
                    public void onTabTwo() {
                        DuplicateCleanerActivity.this.sortBy(1);
                        PopupUtils.dismissSafely(actionPopupOf(DuplicateCleanerActivity.this));
                    }

                    @Override
                    public void onTabOne() {
                        DuplicateCleanerActivity.this.sortBy(4);
                        PopupUtils.dismissSafely(actionPopupOf(DuplicateCleanerActivity.this));
                    }

                    @Override
                    public void onTabThree() {
                        DuplicateCleanerActivity.this.sortBy(2);
                        PopupUtils.dismissSafely(actionPopupOf(DuplicateCleanerActivity.this));
                    }
                });
            }
        }
        // Anchored to moreButton. The x offset is the negated popupOffsetX dimension and the y
        // offset is popupOffsetY; both are truncated to whole pixels by the int cast.
        PopupUtils.showSafely(this.actionPopup, getBinding().moreButton, -(int) getResources().getDimension(DimenIds.popupOffsetX), (int) getResources().getDimension(DimenIds.popupOffsetY));
    }

    public static final void onMoreClick(DuplicateCleanerActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        activity.showActionPopup();
    }

    @Override
    public void initView(DuplicateCleanerBinding duplicateCleanerBinding, Bundle bundle) {
        // Throws at once on a null binding, then wires the views before setupViews starts the
        // scan.
        Intrinsics.checkNotNullParameter(duplicateCleanerBinding, StringDecoder.decode(""));
        bindViews();
        setupViews();
    }

    public final void bindViews() {
        // The progress dialog must exist before setupViews calls startScan, which only shows a
        // dialog that already exists.
        this.progressDialog = new ChildSectionAdapter(this, null, null, false, 0, 30, null);
        // Until onGrantClick stores the flag, the content is hidden (8 is View.GONE) and the grant
        // view is shown.
        if (!PrefsUtils.getBoolean(PREF_NAME, this, PREF_KEY, false)) {
            getBinding().contentView.setVisibility(8);
            getBinding().grantView.setVisibility(0);
            getBinding().grantButton.setOnClickListener(view -> onGrantClick(this, view));
        }
        // selectAllText starts unselected, so onDeleteClick does nothing until
        // updateSelectionSummary finds a non-zero selected size.
        getBinding().selectAllText.setSelected(false);
        getBinding().selectAllText.setText(StringDecoder.decode(""));
        getBinding().selectAllText.setOnClickListener(view -> onDeleteClick(this, view));
        getBinding().deleteButton.setOnClickListener(view -> onBackClick(this, view));
        getBinding().selectAllButton.setOnClickListener(view -> onSelectAllClick(this, view));
        getBinding().layoutToggle.setOnClickListener(view -> onLayoutToggleClick(this, view));
        getBinding().moreButton.setOnClickListener(view -> onMoreClick(this, view));
        // Gives the search bar the views it switches between, its animator listener, its hint text
        // and its callback.
        getBinding().searchBar.setContentViews(getBinding().searchResultView, getBinding().rescanButton);
        getBinding().searchBar.setAnimatorListener(this.clearListener);
        getBinding().searchBar.setEditSearchHint(getString(StringIds.searchHint));
        getBinding().searchBar.setSearchCallback(searchCallback);
        getBinding().rescanButton.setOnClickListener(view -> onRescanClick(this, view));
    }

    public static final void onGrantClick(DuplicateCleanerActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        // The flag is written before the views swap. It persists in preferences, so bindViews
        // skips the grant view from then on.
        PrefsUtils.setBoolean(PREF_NAME, activity, PREF_KEY, true);
        activity.getBinding().grantView.setVisibility(8);
        activity.getBinding().contentView.setVisibility(0);
    }

    /**
     * Sums getSelectedSize over the selected items of the first group. With no result or no item
     * list, it returns without touching the label.
     */
    public final void updateSelectionSummary() {
        ArrayList<JunkItem> arrayList = (ArrayList) getViewModel().getSelected().getValue();
        JunkItem junkItem = (arrayList != null && arrayList.size() > 0) ? arrayList.get(0) : null;
        ArrayList<CleanItem> items = junkItem == null ? null : junkItem.getItems();
        if (items == null) {
            return;
        }
        long totalSelectedSize = 0L;
        for (CleanItem item : items) {
            if (item.isSelected()) {
                totalSelectedSize += item.getSelectedSize();
            }
        }
        // A non-zero total marks selectAllText selected, which is what lets onDeleteClick act.
        getBinding().selectAllText.setSelected(totalSelectedSize != 0L);
        TextView textView = getBinding().selectAllText;
        StringCompanionObject companion = StringCompanionObject.INSTANCE;
        String sizeText = getString(StringIds.deleteSelectedFormat);
        Intrinsics.checkNotNullExpressionValue(sizeText, StringDecoder.decode(""));
        // The byte total is passed to formatFileSize as a decimal string: two selected items of
        // 3145728 and 2097152 bytes give 5242880.
        String formatted = String.format(sizeText, Arrays.copyOf(new Object[]{FileSizeFormatter.instance.formatFileSize(String.valueOf(totalSelectedSize))}, 1));
        Intrinsics.checkNotNullExpressionValue(formatted, StringDecoder.decode(""));
        textView.setText(formatted);
    }
}
