/*
 * Applies a finished image scan to PhotoCleanActivity. It reads the grouped result from the
 * ResultProvider and keeps the groups that have something selected. It then updates the count and
 * size labels and the list, and collects every file with a path for the item store and the
 * thumbnail strip. A null or empty result instead clears the list and shows the empty view.
 * ScanListenerImpl creates it and runs it in the activity's lifecycle scope once the activity is
 * started, so all view updates happen on the main thread.
 */
package defPackage;

import android.view.View;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.scan.grouping.model.ResultProvider;
import app.common.StringDecoder;
import app.startup.IdResources;
import app.phone.cleaner.startup.base.BaseListAdapter;
import app.util.format.ByteCountFormatter;
import app.main.feature.startup.store.ItemStore;

/**
 * provider and activity are copied into the instance that create builds, because invoke runs that
 * new instance rather than this one.
 */
@DebugMetadata(c = "trade.cleanup.matrices.photocleaning.ui.PhotoCleanActivity$startScan$1$1$onScanFinish$1", f = "PhotoCleanActivity.kt", l = {}, m = "invokeSuspend")
public final class ScanFinishedCoroutine extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final ResultProvider provider;
    public final PhotoCleanActivity activity;

    public ScanFinishedCoroutine(ResultProvider provider, PhotoCleanActivity activity,
            Continuation<? super ScanFinishedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.provider = provider;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ScanFinishedCoroutine(provider, activity,
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ScanFinishedCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // With no suspension points, label only holds 0, and a second resume throws.
        if (label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(o);

        // 获取扫描结果
        ArrayList<JunkItem> data = provider.getResult().getData();
        if (data != null && !data.isEmpty()) {
            PhotoCleanActivity.access$getBinding(activity).progressView.setVisibility(View.GONE);
            PhotoCleanActivity.access$getBinding(activity).emptyView.setVisibility(View.GONE);
            long totalSize = 0L;
            // Example: groups with selected sizes 0, 1024 and 2048 keep only the last two, and the
            // total shown below is 3072 formatted by ByteCountFormatter. Kept groups are appended
            // to the static list, not swapped in.
            for (JunkItem group : data) {
                // 族组无数据时，将不显示
                if (group.getSelectedSize() > 0L) {
                    PhotoCleanActivity.Companion.getGroups().add(group);
                }
            }

            long childCount = 0L;
            // The count is the number of children under every item of the kept groups, with null
            // lists adding nothing. The size, by contrast, is the sum of the groups' selected
            // sizes.
            for (JunkItem group : PhotoCleanActivity.Companion.getGroups()) {
                ArrayList<CleanItem> items1 = group.getItems();
                if (items1 == null) {
                    items1 = new ArrayList<>();
                }
                for (CleanItem fileItem : items1) {
                    ArrayList<CleanItem> children = fileItem.getChildren();
                    childCount += (long) (children != null ? children.size() : 0);
                }
            }
            PhotoCleanActivity.access$getBinding(activity).countView.setText(String.valueOf(childCount));
            for (JunkItem group : PhotoCleanActivity.Companion.getGroups()) {
                totalSize += group.getSelectedSize();
            }

            PhotoCleanActivity.access$getBinding(activity).sizeText.setText(activity.getString(IdResources.total,
                    ByteCountFormatter.INSTANCE.formatSize(totalSize)));

            BaseListAdapter adapter2 = PhotoCleanActivity.access$getAdapter$p(activity);
            if (adapter2 != null) {
                adapter2.setData(PhotoCleanActivity.Companion.getGroups());
            }

            // 收集所有有路径的文件及其子项
            for (JunkItem junkItem : PhotoCleanActivity.Companion.getGroups()) {
                ArrayList<CleanItem> fileItems = junkItem.getItems();
                if (fileItems == null) {
                    continue;
                }
                PhotoCleanActivity photoCleanActivity = activity;
                for (CleanItem fileItem : fileItems) {
                    if (fileItem.getPath() != null) {
                        PhotoCleanActivity.access$getSelectedItems$p(photoCleanActivity).add(fileItem);
                    }
                    ArrayList<CleanItem> children = fileItem.getChildren();
                    if (children == null) {
                        continue;
                    }
                    for (CleanItem child : children) {
                        if (child.getPath() != null) {
                            PhotoCleanActivity.access$getSelectedItems$p(photoCleanActivity).add(child);
                        }
                    }
                }
            }
            // The item store gets the collected list, and up to eight of its entries become the
            // thumbnail background.
            ItemStore.instance.replace(PhotoCleanActivity.access$getSelectedItems$p(activity));
            PhotoCleanActivity photoCleanActivity = activity;
            photoCleanActivity.showThumbnails(PhotoCleanActivity.access$getSelectedItems$p(photoCleanActivity));
        } else {
            // 显示空视图
            BaseListAdapter adapter = PhotoCleanActivity.access$getAdapter$p(activity);
            if (adapter != null) {
                adapter.setData(new ArrayList<>());
            }
            PhotoCleanActivity.access$getBinding(activity).emptyView.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
