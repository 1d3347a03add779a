/*
 * Shows the groups or files from the current scan result as selectable rows in a list, with a size
 * header and a delete trigger. refreshData pulls the result from the provider and fills the size
 * header. It then builds the rows in items once, drops rows that have nothing to clean, and calls
 * setupAdapter, which picks AppContextHolder for APK scans and MediaAdapter for every other scan
 * type. Each row's running flag marks it as selected. Adapter callbacks and actionReceiver both
 * change selection, and updateDeleteButton shows the title view only while a row is selected.
 * Clicking that view gathers the selected CleanItems and opens a confirm dialog whose
 * DeleteConfirmCallback performs the clean.
 */
package app.cache.ui2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import app.file.cleaner.about.adapter.AppContextHolder;
import app.adapter.MediaAdapter;
import app.about.ActionReceiver;
import app.about.LayoutIds;
import app.about.LoadingDialogFragment;
import app.about.MessageDialogFragment;
import app.about.ResIds;
import app.about.StringIds;
import app.binding.RelativeRecyclerBinding;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.common.StringDecoder;
import app.files.opener.FileSizeKt;
import app.files.opener.FileSizeUnit;
import app.particles.scene.ParticleScene;
import app.scan.grouping.model.ResultProvider;
import app.scan.grouping.model.ScanResult2;
import app.scan.model.ScanType;
import com.qmuiteam.qmui.kotlin.ViewKtKt;
import com.blankj.utilcode.util.CollectionUtils;

/**
 * Fragment that lists the cleanable items of the current scan result and deletes the selected ones.
 */
public final class ChildSectionAdapter extends AttributionContext<RelativeRecyclerBinding> {
    /**
     * Holds the newInstance factory, which creates the fragment with no arguments.
     */
    public static final Companion companion = new Companion(null);
    /**
     * List adapter used for every scan type other than APK. It stays null until setupAdapter
     * creates it, and notifyAdapter does nothing while it is null.
     */
    public MediaAdapter mediaAdapter;
    /**
     * Re-read from the provider on each refreshData. calculateSelectedSize and
     * DeleteConfirmCallback read it, so it must be set before either runs.
     */
    public ScanResult2 scanResult;
    /**
     * List adapter used only for APK scans, created in setupAdapter.
     */
    public AppContextHolder apkAdapter;
    /**
     * One entry per visible row. APK rows wrap a CleanItem set through setView, and other rows
     * wrap a JunkItem set through setParticle. refreshData replaces the list with a filtered copy,
     * and applyDeletion removes selected entries from it.
     */
    public List<ParticleScene> items = new ArrayList<>();
    /**
     * DeleteConfirmCallback shows this dialog before cleaning starts, and applyDeletion dismisses
     * it when the clean reports back.
     */
    public final LoadingDialogFragment loadingDialog = new LoadingDialogFragment();
    /**
     * Sets one row's selection from an outside action. The match key depends on the scan type: the
     * JunkItem key string for WECHAT and QQ, the CleanItem type number for APK, and the JunkItem
     * priority for all other types. Each loop stops at the first match, so only one row changes.
     * No redraw or delete-button update follows.
     */
    public final ActionReceiver actionReceiver = new ActionReceiver() {
        @Override
        public void onActionReceived(boolean z, String str, int i) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            if (ChildSectionAdapter.this.getScanType() == ScanType.WECHAT || ChildSectionAdapter.this.getScanType() == ScanType.QQ) {
                if (!CollectionUtils.isEmpty(ChildSectionAdapter.this.items)) {
                    Iterator it = ChildSectionAdapter.this.items.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        ParticleScene particleScene = (ParticleScene) it.next();
                        JunkItem junkItem = particleScene.getParticle();
                        // The parameter check above makes str non-null, so a row with no JunkItem
                        // compares null against it and never matches.
                        if (TextUtils.equals(junkItem == null ? null : junkItem.key, str)) {
                            particleScene.setRunning(z);
                            break;
                        }
                    }
                }
            } else if (ChildSectionAdapter.this.getScanType() == ScanType.APK) {
                if (!CollectionUtils.isEmpty(ChildSectionAdapter.this.items)) {
                    Iterator it2 = ChildSectionAdapter.this.items.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        ParticleScene particleScene2 = (ParticleScene) it2.next();
                        CleanItem view = particleScene2.getView();
                        // type may be null, so it is checked before unboxing to compare with i.
                        // Without the check, a row with no type would throw.
                        Integer intValue = view == null ? null : view.type;
                        if (intValue != null && intValue == i) {
                            particleScene2.setRunning(z);
                            break;
                        }
                    }
                }
            } else if (!CollectionUtils.isEmpty(ChildSectionAdapter.this.items)) {
                Iterator it3 = ChildSectionAdapter.this.items.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        break;
                    }
                    ParticleScene particleScene3 = (ParticleScene) it3.next();
                    JunkItem junkItem2 = particleScene3.getParticle();
                    // priority is null-checked before unboxing for the same reason as the APK
                    // branch.
                    Integer intValue = junkItem2 == null ? null : junkItem2.priority;
                    if (intValue != null && intValue == i) {
                        particleScene3.setRunning(z);
                        break;
                    }
                }
            }
        }
    };

    /**
     * Runs once the view binding exists. It registers the action receiver and turns the title view
     * into the delete trigger.
     */
    @Override
    public void onBindingCreated(RelativeRecyclerBinding relativeRecyclerBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(relativeRecyclerBinding, StringDecoder.decode(""));
        ActionReceiver.Helper helper = ActionReceiver.HELPER;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, StringDecoder.decode(""));
        // Must stay paired with the unregister in onDestroyView, or the receiver would keep
        // changing rows after the view is gone.
        helper.register(requireContext, this.actionReceiver);
        TextView textView = relativeRecyclerBinding.title;
        Intrinsics.checkNotNullExpressionValue(textView, StringDecoder.decode(""));
        ViewKtKt.onClick(textView, 0L, new Function1<View, Unit>() {

            public final void handleClick(View view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                // Collects the files to delete from every selected row: APK rows give their
                // CleanItem children, and other rows give their JunkItem items. Unselected rows
                // add nothing, and so do rows whose list is null or empty. For example, two
                // selected rows holding 3 and 2 items give a list of 5.
                ArrayList<CleanItem> arrayList = new ArrayList<>();
                if (!CollectionUtils.isEmpty(ChildSectionAdapter.this.items)) {
                    List<ParticleScene> list = ChildSectionAdapter.this.items;
                    Intrinsics.checkNotNull(list);
                    for (ParticleScene particleScene : list) {
                        if (particleScene.isRunning()) {
                            ArrayList<CleanItem> arrayList2 = null;
                            if (ChildSectionAdapter.this.getScanType() == ScanType.APK) {
                                CleanItem view2 = particleScene.getView();
                                if (view2 != null) {
                                    arrayList2 = view2.children;
                                }
                                if (!CollectionUtils.isEmpty(arrayList2)) {
                                    CleanItem view3 = particleScene.getView();
                                    if (view3 == null) {
                                        // In this for-each loop, continue just moves on to the
                                        // next row.
                                        continue;
                                    } else {
                                        ArrayList<CleanItem> arrayList3 = view3.children;
                                        if (arrayList3 == null) {
                                            continue;
                                        } else {
                                            arrayList.addAll(arrayList3);
                                        }
                                    }
                                }
                            } else {
                                JunkItem junkItem = particleScene.getParticle();
                                if (junkItem != null) {
                                    arrayList2 = junkItem.items;
                                }
                                if (!CollectionUtils.isEmpty(arrayList2)) {
                                    JunkItem junkItem2 = particleScene.getParticle();
                                    if (junkItem2 == null) {
                                        continue;
                                    } else {
                                        ArrayList<CleanItem> arrayList4 = junkItem2.items;
                                        if (arrayList4 == null) {
                                            continue;
                                        } else {
                                            arrayList.addAll(arrayList4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The confirm dialog opens only when at least one file was collected, and its
                // message is formatted with that file count.
                if (!CollectionUtils.isEmpty(arrayList)) {
                    String format = String.format(StringDecoder.decode(""), Arrays.copyOf(new Object[]{Integer.valueOf(arrayList.size())}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, StringDecoder.decode(""));
                    // The callback keeps this fragment and the collected list, and runs the clean
                    // when the dialog is confirmed.
                    new MessageDialogFragment("", format, new DeleteConfirmCallback(ChildSectionAdapter.this, arrayList)).show(ChildSectionAdapter.this.getChildFragmentManager(), "");
                }
            }

            @Override
            public Unit invoke(View view) {
                handleClick(view);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Undoes the registration made in onBindingCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ActionReceiver.Helper helper = ActionReceiver.HELPER;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, StringDecoder.decode(""));
        helper.unregister(requireContext, this.actionReceiver);
    }

    /**
     * Builds a new adapter over the current items list only when that list has rows. The adapter's
     * change callback re-runs updateDeleteButton so the trigger follows the user's ticks.
     */
    public final void setupAdapter() {
        if (!CollectionUtils.isEmpty(this.items)) {
            getBinding().recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
            if (getScanType() == ScanType.APK) {
                // If getScanType() returns null, the adapter stays null and the recycler is given
                // no adapter.
                AppContextHolder appContextHolder = null;
                ScanType scanType = getScanType();
                if (scanType != null) {
                    List<ParticleScene> list = this.items;
                    if (list != null) {
                        appContextHolder = new AppContextHolder(LayoutIds.LAYOUT_RETRY, scanType, list, new AppContextHolder.Callback() {
                            @Override
                            public void onChanged() {
                                ChildSectionAdapter.this.updateDeleteButton();
                            }
                        });
                    }
                }
                this.apkAdapter = appContextHolder;
                getBinding().recycler.setAdapter(this.apkAdapter);
            } else {
                MediaAdapter mediaAdapter2 = null;
                ScanType scanType2 = getScanType();
                if (scanType2 != null) {
                    List<ParticleScene> list2 = this.items;
                    if (list2 != null) {
                        mediaAdapter2 = new MediaAdapter(LayoutIds.LAYOUT_RETRY, scanType2, list2, new MediaAdapter.ToggleListener() {
                            @Override
                            public void onToggle() {
                                ChildSectionAdapter.this.updateDeleteButton();
                            }
                        });
                    }
                }
                this.mediaAdapter = mediaAdapter2;
                getBinding().recycler.setAdapter(this.mediaAdapter);
            }
        }
        // Runs even when no adapter was built, so an empty list hides the delete trigger.
        updateDeleteButton();
    }

    /**
     * The order matters here: scanResult must be loaded before calculateSelectedSize reads it, and
     * items must be final before setupAdapter binds it.
     */
    @Override
    @SuppressLint({""})
    public void refreshData() {
        super.refreshData();
        ResultProvider resultProvider = getProvider();
        this.scanResult = resultProvider == null ? null : resultProvider.getResult();
        long calculateSelectedSize = calculateSelectedSize();
        // splitSize yields a number and a unit, shown as the header title and subtitle.
        getBinding().detail.title.setText(((BigDecimal) FileSizeKt.splitSize(calculateSelectedSize).getFirst()).toString());
        getBinding().detail.subtitle.setText(((FileSizeUnit) FileSizeKt.splitSize(calculateSelectedSize).getSecond()).getLabel());
        // A total of zero hides both the list and the delete trigger and shows a fixed caption
        // instead.
        if (calculateSelectedSize != 0) {
            getBinding().detail.caption.setText(StringDecoder.decode("") + FileSizeKt.formatSize(calculateSelectedSize) + StringDecoder.decode(""));
            getBinding().recycler.setVisibility(View.VISIBLE);
        } else {
            getBinding().detail.caption.setText(getString(StringIds.STRING_ABOUT_US));
            getBinding().recycler.setVisibility(View.GONE);
            getBinding().title.setVisibility(View.INVISIBLE);
        }
        // Picks the header icon from the scan type; any other type keeps the icon it already has.
        if (getScanType() == ScanType.WECHAT) {
            getBinding().detail.icon.setImageResource(ResIds.iconWechat);
        } else if (getScanType() == ScanType.QQ) {
            getBinding().detail.icon.setImageResource(ResIds.iconQq);
        } else if (getScanType() == ScanType.DEEP_CLEAN) {
            getBinding().detail.icon.setImageResource(ResIds.iconDeepClean);
        } else if (getScanType() == ScanType.APK) {
            getBinding().detail.icon.setImageResource(ResIds.iconFolder);
        }
        // Rows are built only while items is empty, so selections made before a later refresh are
        // kept.
        if (CollectionUtils.isEmpty(this.items)) {
            List<ParticleScene> list = this.items;
            if (list != null) {
                list.clear();
            }
            ScanResult2 scanResult2 = this.scanResult;
            if (!CollectionUtils.isEmpty(scanResult2 == null ? null : scanResult2.getData())) {
                ScanResult2 scanResult22 = this.scanResult;
                ArrayList<JunkItem> data = scanResult22 == null ? null : scanResult22.getData();
                Intrinsics.checkNotNull(data);
                for (JunkItem junkItem : data) {
                    // APK scans get one row per CleanItem inside each JunkItem. Other scans get
                    // one row per JunkItem that has items, skipping entries whose title equals
                    // either of two decoded strings.
                    if (getScanType() == ScanType.APK) {
                        if (!CollectionUtils.isEmpty(junkItem.items)) {
                            ArrayList<CleanItem> arrayList = junkItem.items;
                            Intrinsics.checkNotNull(arrayList);
                            Iterator<CleanItem> it = arrayList.iterator();
                            while (it.hasNext()) {
                                ParticleScene particleScene = new ParticleScene();
                                // New rows start unselected, so the delete trigger starts hidden.
                                particleScene.setRunning(false);
                                particleScene.setView(it.next());
                                List<ParticleScene> list2 = this.items;
                                if (list2 != null) {
                                    list2.add(particleScene);
                                }
                            }
                        } else {
                            continue;
                        }
                    } else if (!CollectionUtils.isEmpty(junkItem.items) && !TextUtils.equals(junkItem.title, StringDecoder.decode("")) && !TextUtils.equals(junkItem.title, StringDecoder.decode(""))) {
                        ParticleScene particleScene2 = new ParticleScene();
                        particleScene2.setRunning(false);
                        particleScene2.setParticle(junkItem);
                        List<ParticleScene> list3 = this.items;
                        if (list3 != null) {
                            list3.add(particleScene2);
                        }
                    }
                }
            }
        }
        // Keeps only rows with a non-empty child list: CleanItem children for APK, JunkItem items
        // otherwise. An APK file with no children is dropped here even though it was added above.
        Iterable iterable = this.items;
        Collection arrayList2 = new ArrayList();
        for (Object obj : iterable) {
            if (CollectionUtils.isNotEmpty(getScanType() == ScanType.APK ? ((ParticleScene) obj).getView() == null ? null : ((ParticleScene) obj).getView().children : ((ParticleScene) obj).getParticle() == null ? null : ((ParticleScene) obj).getParticle().items)) {
                arrayList2.add(obj);
            }
        }
        // items becomes a new list, so adapters built on the old list are stale. setupAdapter runs
        // next to bind the new one.
        this.items = TypeIntrinsics.asMutableList(arrayList2);
        setupAdapter();
    }

    /**
     * Shows the title view when at least one row is selected, and otherwise sets it INVISIBLE,
     * which keeps its layout space. For example, three rows with only the second selected make it
     * visible.
     */
    public final void updateDeleteButton() {
        boolean z;
        if (!CollectionUtils.isEmpty(this.items)) {
            Iterable iterable = this.items;
            Intrinsics.checkNotNull(iterable);
            Iterator it = iterable.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (((ParticleScene) it.next()).isRunning()) {
                        z = true;
                        break;
                    }
                } else {
                    z = false;
                    break;
                }
            }
            if (z) {
                getBinding().title.setVisibility(View.VISIBLE);
                return;
            }
        }
        getBinding().title.setVisibility(View.INVISIBLE);
    }

    /**
     * Redraws whichever adapter matches the scan type; nothing happens if setupAdapter has not
     * created it yet.
     */
    public final void notifyAdapter() {
        if (getScanType() == ScanType.APK) {
            AppContextHolder appContextHolder = this.apkAdapter;
            if (appContextHolder == null) {
                return;
            }
            appContextHolder.notifyDataSetChanged();
            return;
        }
        MediaAdapter mediaAdapter2 = this.mediaAdapter;
        if (mediaAdapter2 == null) {
            return;
        }
        mediaAdapter2.notifyDataSetChanged();
    }

    /**
     * Adds up the size of every JunkItem in scanResult except those whose title equals either of
     * the two excluded decoded strings. Row selection plays no part. It returns 0 when scanResult
     * or its data is null. For example, sizes 100, 200 and 50, with the 50 entry excluded, give
     * 300.
     */
    public final long calculateSelectedSize() {
        Iterable iterable;
        long j = 0;
        ScanResult2 scanResult2 = this.scanResult;
        if (!(scanResult2 == null || (iterable = (Iterable) scanResult2.getData()) == null)) {
            Collection arrayList = new ArrayList();
            for (Object obj : iterable) {
                JunkItem junkItem = (JunkItem) obj;
                boolean z = true;
                if (Intrinsics.areEqual(junkItem.title, StringDecoder.decode("")) || Intrinsics.areEqual(junkItem.title, StringDecoder.decode(""))) {
                    z = false;
                }
                if (z) {
                    arrayList.add(obj);
                }
            }
            Iterable iterable2 = (List) arrayList;
            if (iterable2 != null) {
                Iterator it = iterable2.iterator();
                while (it.hasNext()) {
                    j += ((JunkItem) it.next()).size;
                }
            }
        }
        return j;
    }

    /**
     * Inflates the layout with no parent view.
     */
    @Override
    public RelativeRecyclerBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        RelativeRecyclerBinding inflate = RelativeRecyclerBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a new fragment; refreshData must still run before any rows appear.
         */
        public final ChildSectionAdapter newInstance() {
            return new ChildSectionAdapter();
        }
    }
}
