/*
 * Hosts a screen that lists scanned files split into five categories (images, videos, audio,
 * documents and unknown) on a ViewPager with matching radio buttons and a sort popup. initView
 * reads the intent extra to pick the title and scan type, shows a loading dialog, and creates a
 * FileLoadCallback that fills the five lists and installs the pager. Choosing an option in the
 * filter popup stores it in selectedIndex and calls showCategory. That method sorts the checked
 * button's list with the matching comparator and asks that tab's fragment to refresh. onDestroy
 * dismisses any remaining dialog and stops the scan for the same scan type.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import androidx.fragment.app.FragmentManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.clean.AppContextHolder;
import app.scan.model.ScanType;
import app.clean.result.CleanItem;

import app.ui.base.BaseActivity;
import app.ui.dialog4.FixedSizeDialog;
import app.ui.picker.dialog.LoadingDialog;
import app.files.opener.DensityConverter;
import app.common.StringDecoder;
import app.attribution.shim.BoolResIds;
import app.attribution.shim.DrawableIds;
import app.attribution.shim.IdResources;
import app.ui.databinding.MainBinding;
import app.ui.filter.FilterPopup;
import app.core.main.cleanup.ui.AbstractCleaner;
import app.cleanup.ui.CleanListFragment;
import app.cleanup.ui.DownCleanFragment;
import app.cleanup.ui.DownCleanFragment2;
import app.cleanup.ui.DownCleanListFragment;
import app.ui.tabs.util.PopupUtils;
import app.ui.tabs.util.RadioGroupPageChangeListener;

public final class MediaSelectActivity extends BaseActivity<MainBinding> {
    /**
     * Intent extra key that initView reads and compares against the two title constants.
     */
    public static final String EXTRA_KEY = StringDecoder.decode("");
    public static final String DOWNLOAD_TITLE = StringDecoder.decode("");
    public static final String BIG_FILE_TITLE = StringDecoder.decode("");
    public static final Companion Companion = new Companion(null);
    /**
     * This index selects size-descending order. No code here assigns it, so it keeps its default
     * of 0.
     */
    public int sortNameDesc;
    /**
     * Created on the first filter click and reused after that.
     */
    public FilterPopup tabBar;
    /**
     * Created and shown in initView, then dismissed and nulled by FileLoadCallback once items
     * arrive. onDestroy dismisses it again if it is still set.
     */
    public LoadingDialog progressDialog;
    /**
     * The per-category lists are filled by FileLoadCallback and sorted in place by sortList.
     */
    public ArrayList<CleanItem> imageItems = new ArrayList<>();
    public ArrayList<CleanItem> videoItems = new ArrayList<>();
    public ArrayList<CleanItem> audioItems = new ArrayList<>();
    public ArrayList<CleanItem> documentItems = new ArrayList<>();
    public ArrayList<CleanItem> unknownItems = new ArrayList<>();
    /**
     * Together with sortNameDesc (0), secondTab, thirdTab and fourthTab give the sort option
     * indices 0 to 3 that selectedIndex is compared against.
     */
    public final int secondTab = 1;

    public final int thirdTab;
    public final int fourthTab;
    /**
     * The value -1 matches no sort option, so sortList leaves the lists unsorted until a choice is
     * made. The value is also passed to the popup each time it opens.
     */
    public int selectedIndex;
    /**
     * Stays DOWNLOAD when the intent extra matches neither title constant.
     */
    public ScanType sourceType;

    public MediaSelectActivity() {
        this.thirdTab = 2;
        this.fourthTab = 3;
        this.selectedIndex = -1;
        this.sourceType = ScanType.DOWNLOAD;
    }

    /**
     * FileLoadCallback reads the lists and reads or clears the dialog through these static
     * accessors.
     */
    public static final ArrayList getDocumentItems(final MediaSelectActivity activity) {
        return activity.documentItems;
    }

    public static final LoadingDialog getProgressDialog(final MediaSelectActivity activity) {
        return activity.progressDialog;
    }

    public static final ArrayList getImageItems(final MediaSelectActivity activity) {
        return activity.imageItems;
    }

    public static final ArrayList getUnknownItems(final MediaSelectActivity activity) {
        return activity.unknownItems;
    }

    public static final void setProgressDialog(final MediaSelectActivity activity, final LoadingDialog dialog) {
        activity.progressDialog = dialog;
    }

    public static final ArrayList getVideoItems(final MediaSelectActivity activity) {
        return activity.videoItems;
    }

    public static final FilterPopup getTabBar(final MediaSelectActivity activity) {
        return activity.tabBar;
    }

    public static final ArrayList getAudioItems(final MediaSelectActivity activity) {
        return activity.audioItems;
    }

    /**
     * Back icon handler. Finishing the activity leads to onDestroy, which stops the scan.
     */
    public static final void onBackClick(final MediaSelectActivity mediaSelectActivity, final View view) {
        Intrinsics.checkNotNullParameter((Object)mediaSelectActivity, StringDecoder.decode(""));
        mediaSelectActivity.finish();
    }

    public static final void showCategoryFor(final MediaSelectActivity mediaSelectActivity, final int n, final MainBinding mainBinding) {
        mediaSelectActivity.showCategory(n, mainBinding);
    }

    /**
     * Filter icon handler. It checks its arguments and hands the binding on to showFilterPopup.
     */
    public static final void onFilterClick(final MediaSelectActivity mediaSelectActivity, final MainBinding binding,
            final View view) {
        Intrinsics.checkNotNullParameter((Object)mediaSelectActivity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter((Object)binding, StringDecoder.decode(""));
        mediaSelectActivity.showFilterPopup(binding);
    }

    public final int getThirdTab() {
        return thirdTab;
    }

    public final int getSortNameDesc() {
        return sortNameDesc;
    }

    public final int getSecondTab() {
        return secondTab;
    }

    public final int getFourthTab() {
        return fourthTab;
    }

    @Override
    public MainBinding inflateBinding(final LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter((Object)layoutInflater, StringDecoder.decode(""));
        // The passed inflater is checked for null, but the activity's own inflater is the one
        // used.
        final MainBinding inflate = MainBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue((Object)inflate, StringDecoder.decode(""));
        return inflate;
    }

    @Override
    public void initView(final MainBinding mainBinding, final Bundle bundle) {
        Intrinsics.checkNotNullParameter((Object)mainBinding, StringDecoder.decode(""));
        this.getWindow().setStatusBarColor(this.getResources().getColor(BoolResIds.BOOL_1));
        mainBinding.imageView1.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                MediaSelectActivity.onBackClick(MediaSelectActivity.this, view);
            }
        });
        // A missing or unmatched extra leaves the title as it is and sourceType at DOWNLOAD. A
        // null extra is still passed to FileLoadCallback.
        final String stringExtra = this.getIntent().getStringExtra(MediaSelectActivity.EXTRA_KEY);
        if (Intrinsics.areEqual((Object)stringExtra, (Object)MediaSelectActivity.DOWNLOAD_TITLE)) {
            mainBinding.title.setText((CharSequence)MediaSelectActivity.DOWNLOAD_TITLE);
            this.sourceType = ScanType.DOWNLOAD;
        } else if (Intrinsics.areEqual((Object)stringExtra, (Object)MediaSelectActivity.BIG_FILE_TITLE)) {
            mainBinding.title.setText((CharSequence)MediaSelectActivity.BIG_FILE_TITLE);
            this.sourceType = ScanType.BIG_FILE;
        }
        // This check happens before FileLoadCallback installs its check-change listener, so it
        // does not move the pager by itself.
        mainBinding.radioButton1.setChecked(true);
        // The dialog must be stored before the callback is created, because the callback dismisses
        // it through getProgressDialog when items arrive.
        this.progressDialog = new LoadingDialog(this, null, false, 6, null);
        final LoadingDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.show();
        }
        // The instance is not kept. Its superclass receives this activity and the scan type, and
        // its onItems is what fills the lists.
        new FileLoadCallback(stringExtra, this, mainBinding, this.sourceType);
        final ViewPager viewPager = mainBinding.viewPager;
        final RadioGroup radioGroup = mainBinding.radioGroup;
        Intrinsics.checkNotNullExpressionValue((Object)radioGroup, StringDecoder.decode(""));
        // Page changes go to a listener built around the radio group, while radio checks reach the
        // pager through the listener FileLoadCallback sets.
        viewPager.addOnPageChangeListener(new RadioGroupPageChangeListener(radioGroup));
        mainBinding.imageView2.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                MediaSelectActivity.onFilterClick(MediaSelectActivity.this, mainBinding, view);
            }
        });
    }

    /**
     * Builds the sort popup on first use, passes it the current selectedIndex, and shows it below
     * the filter icon. Each call reuses the same popup and listener, which keep the binding from
     * the first call.
     */
    public final void showFilterPopup(final MainBinding mainBinding) {
        if(this.tabBar == null) {
            final View inflate = LayoutInflater.from((Context)this).inflate(IdResources.themeAttrs, null);
            Intrinsics.checkNotNullExpressionValue((Object)inflate, StringDecoder.decode(""));
            this.tabBar = new FilterPopup(inflate);
            final FilterPopup tabBar = this.tabBar;
            if (tabBar != null) {
                // Each choice passes its option index (0, 1, 2 or 3) to showCategory and then
                // dismisses the popup.
                tabBar.setListener(new FilterPopup.Listener() {
                    @Override
                    public void onThirdTab () {
                        MediaSelectActivity.showCategoryFor(MediaSelectActivity.this, MediaSelectActivity.this.thirdTab, mainBinding);
                        PopupUtils.dismissSafely(MediaSelectActivity.this.tabBar);
                    }

                    @Override
                    public void onFirstTab () {
                        MediaSelectActivity.showCategoryFor(MediaSelectActivity.this, MediaSelectActivity.this.sortNameDesc, mainBinding);
                        PopupUtils.dismissSafely(MediaSelectActivity.this.tabBar);
                    }

                    @Override
                    public void onSecondTab () {
                        MediaSelectActivity.showCategoryFor(MediaSelectActivity.this, MediaSelectActivity.this.secondTab, mainBinding);
                        PopupUtils.dismissSafely(MediaSelectActivity.this.tabBar);
                    }

                    @Override
                    public void onFourthTab () {
                        MediaSelectActivity.showCategoryFor(MediaSelectActivity.this, MediaSelectActivity.this.fourthTab, mainBinding);
                        PopupUtils.dismissSafely(MediaSelectActivity.this.tabBar);
                    }
                });
            }
        }
        final FilterPopup tabBar2 = this.tabBar;
        if (tabBar2 != null) {
            // Before any choice this passes -1, which matches none of the four option indices.
            tabBar2.selectTab(this.selectedIndex);
        }
        // The 82dp and 12dp offsets are converted to pixels for the device's density before the
        // popup is anchored to the filter icon.
        PopupUtils.showAsDropDownSafely(this.tabBar, ((MainBinding)this.binding).imageView2, DensityConverter.INSTANCE.dpToPx((Context)this, 82.0f), DensityConverter.INSTANCE.dpToPx((Context)this, 12.0f));
    }

    // Sorts the list of the checked category and refreshes the fragment that shows it.
    public final void showCategory(final int i, final MainBinding mainBinding) {
        // Stored first so that sortList, called next, uses the new option. It also stays in force
        // for later calls.
        this.selectedIndex = i;
        // Only the checked button's list is sorted. For example, choosing option 2 while the video
        // button is checked sorts only videoItems by date, and the other lists keep their order.
        // If no button matches, only selectedIndex changes.
        if (mainBinding.radioButton1.isChecked()) {
            this.sortList(this.imageItems);
            final FragmentManager pageManager = this.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue((Object)pageManager, StringDecoder.decode(""));
            final Iterable fragments = pageManager.getFragments();
            Intrinsics.checkNotNullExpressionValue((Object)fragments, StringDecoder.decode(""));
            // Linear search for the first fragment of the category's type among those the fragment
            // manager holds. If none is found, the method returns after sorting without refreshing
            // anything.
            final Iterator<Object> iterator = fragments.iterator();
            Object next;
            while (true) {
                if (!iterator.hasNext()) {
                    next = null;
                    break;
                }
                next = iterator.next();
                if (next instanceof DownCleanFragment2) {
                    break;
                }
            }
            final DownCleanFragment2 downCleanFragment2 = (DownCleanFragment2) ((next instanceof DownCleanFragment2)?next:null);
            if (downCleanFragment2 == null) {
                return;
            }
            downCleanFragment2.notifyAdapterChanged();
        }
        else if (mainBinding.radioButton3.isChecked()) {
            // Videos follow the same pattern and pair with CleanListFragment.
            this.sortList(this.videoItems);
            final FragmentManager pageManager2 = this.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue((Object)pageManager2, StringDecoder.decode(""));
            final Iterable fragments2 = pageManager2.getFragments();
            Intrinsics.checkNotNullExpressionValue((Object)fragments2, StringDecoder.decode(""));
            final Iterator<Object> iterator2 = fragments2.iterator();
            Object next2;
            while (true) {
                if (!iterator2.hasNext()) {
                    next2 = null;
                    break;
                }
                next2 = iterator2.next();
                if (next2 instanceof CleanListFragment) {
                    break;
                }
            }
            final CleanListFragment cleanListFragment = (CleanListFragment) ((next2 instanceof CleanListFragment)?next2:null);
            if (cleanListFragment == null) {
                return;
            }
            cleanListFragment.refresh();
        }
        else if (mainBinding.radioButton4.isChecked()) {
            // Audio pairs with AbstractCleaner, so a fragment of any subclass of it also matches.
            this.sortList(this.audioItems);
            final FragmentManager pageManager3 = this.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue((Object)pageManager3, StringDecoder.decode(""));
            final Iterable fragments3 = pageManager3.getFragments();
            Intrinsics.checkNotNullExpressionValue((Object)fragments3, StringDecoder.decode(""));
            final Iterator<Object> iterator3 = fragments3.iterator();
            Object next3;
            while (true) {
                if (!iterator3.hasNext()) {
                    next3 = null;
                    break;
                }
                next3 = iterator3.next();
                if (next3 instanceof AbstractCleaner) {
                    break;
                }
            }
            final AbstractCleaner abstractCleaner = (AbstractCleaner) ((next3 instanceof AbstractCleaner)?next3:null);
            if (abstractCleaner == null) {
                return;
            }
            abstractCleaner.refreshAdapter();
        }
        else if (mainBinding.radioButton2.isChecked()) {
            // Documents pair with DownCleanListFragment.
            this.sortList(this.documentItems);
            final FragmentManager pageManager4 = this.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue((Object)pageManager4, StringDecoder.decode(""));
            final Iterable fragments4 = pageManager4.getFragments();
            Intrinsics.checkNotNullExpressionValue((Object)fragments4, StringDecoder.decode(""));
            final Iterator<Object> iterator4 = fragments4.iterator();
            Object next4;
            while (true) {
                if (!iterator4.hasNext()) {
                    next4 = null;
                    break;
                }
                next4 = iterator4.next();
                if (next4 instanceof DownCleanListFragment) {
                    break;
                }
            }
            final DownCleanListFragment downCleanListFragment = (DownCleanListFragment) ((next4 instanceof DownCleanListFragment)?next4:null);
            if (downCleanListFragment == null) {
                return;
            }
            downCleanListFragment.refresh();
        }
        else if (mainBinding.radioButton5.isChecked()) {
            // Unknown-type items pair with DownCleanFragment.
            this.sortList(this.unknownItems);
            final FragmentManager pageManager5 = this.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue((Object)pageManager5, StringDecoder.decode(""));
            final Iterable fragments5 = pageManager5.getFragments();
            Intrinsics.checkNotNullExpressionValue((Object)fragments5, StringDecoder.decode(""));
            final Iterator<Object> iterator5 = fragments5.iterator();
            Object next5;
            while (true) {
                if (!iterator5.hasNext()) {
                    next5 = null;
                    break;
                }
                next5 = iterator5.next();
                if (next5 instanceof DownCleanFragment) {
                    break;
                }
            }
            final DownCleanFragment downCleanFragment = (DownCleanFragment) ((next5 instanceof DownCleanFragment)?next5:null);
            if (downCleanFragment == null) {
                return;
            }
            downCleanFragment.refresh();
        }
    }

    // Sorts the list with the comparator that belongs to the selected sort option.
    public final void sortList(ArrayList<CleanItem> list) {
        boolean empty;
        // A null or empty list is left as it is, and no comparator is chosen.
        if (list != null && !list.isEmpty()) {
            empty = false;
        } else {
            empty = true;
        }

        if (!empty) {
            if (list.size() > 0) {
                Comparator<CleanItem> comparator;
                pick: {
                    // For example, a selectedIndex of 2 equals thirdTab, so the list is ordered
                    // largest date value first. A value of -1, or any index outside 0 to 3, leaves
                    // the labelled block and the list stays unsorted.
                    int index = this.selectedIndex;
                    if (index == this.sortNameDesc) {
                        comparator = MediaSelectActivity::compareBySizeDesc;
                    } else {
                        int second = this.secondTab;
                        if (index == second) {
                            comparator = MediaSelectActivity::compareBySizeAsc;
                        } else {
                            int third = this.thirdTab;
                            if (index == third) {
                                comparator = MediaSelectActivity::compareByDate;
                            } else if (index == this.fourthTab) {
                                comparator = MediaSelectActivity::compareByTitle;
                            } else {
                                break pick;
                            }
                        }
                    }

                    // Sorts the activity's own list in place, so everything holding that list sees
                    // the new order.
                    CollectionsKt.sortWith(list, (java.util.Comparator)comparator);
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still set if the screen closes before items arrive. If
        // FileLoadCallback already cleared the field, there is nothing to dismiss.
        FixedSizeDialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        this.progressDialog = (LoadingDialog)null;
        // Stops the scan of the type chosen in initView, DOWNLOAD unless the extra matched the
        // big-file title.
        AppContextHolder.INSTANCE.stopScan(this.sourceType);
    }

    /**
     * The arguments are swapped so that the largest size comes first: sizes 5 and 9 sort as 9, 5.
     */
    public static final int compareBySizeDesc(final CleanItem t, final CleanItem t2) {
        return Intrinsics.compare(t2.getSize(), t.getSize());
    }

    /**
     * Natural order with the smallest size first: sizes 9 and 5 sort as 5, 9.
     */
    public static final int compareBySizeAsc(final CleanItem t, final CleanItem t2) {
        return Intrinsics.compare(t.getSize(), t2.getSize());
    }

    /**
     * The arguments are swapped so that the larger date value comes first.
     */
    public static final int compareByDate(final CleanItem t, final CleanItem t2) {
        return Intrinsics.compare(t2.getDate(), t.getDate());
    }

    /**
     * Uses case-sensitive String.compareTo order. A null title on either item fails the not-null
     * check and throws instead of sorting.
     */
    public static final int compareByTitle(CleanItem first, CleanItem second) {
        String firstTitle = first.getTitle();
        Intrinsics.checkNotNull(firstTitle);
        String secondTitle = second.getTitle();
        Intrinsics.checkNotNull(secondTitle);
        return firstTitle.compareTo(secondTitle);
    }

    /**
     * Companion object that holds the launcher for this activity.
     */
    public static final class Companion {
        public Companion() {}

        /**
         * This constructor only delegates to the no-argument one and serves the static field
         * initializer.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Checks both arguments for null, puts the string into the intent as an extra, and starts
         * this activity from the given context.
         */
        public final void start(final Context context, final String s) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter((Object)s, StringDecoder.decode(""));
            final Intent intent = new Intent(context, MediaSelectActivity.class);
            intent.putExtra(StringDecoder.decode(""), s);
            context.startActivity(intent);
        }
    }
}
