/*
 * Runs an image scan when the screen is created and shows the results as a list of groups, with a
 * file count and a total size. startScan gives a ScanListenerImpl to AppContextHolder. When the
 * scan ends, that listener runs ScanFinishedCoroutine, which fills the static groups list, binds
 * it to the adapter, gathers every file with a path into selectedItems and shows up to eight of
 * them as thumbnails. The static groups and items lists are shared through Companion: tapping a
 * group copies its items into items before MediaPickerActivity opens, and onResume recounts the
 * totals from groups. onDestroy clears groups, empties the item store and stops the image scan.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

import trade.cleanup.matrices.photocleaning.view.DynamicPicDrawable;

import app.clean.AppContextHolder;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.scan.model.ScanType;
import com.qmuiteam.qmui.kotlin.ViewKtKt;
import app.ui.base.BaseActivity;
import app.common.StringDecoder;
import app.startup.IdResources;
import app.startup.IntegerResources;
import app.preview.adapter.CategoryAdapter;
import app.phone.cleaner.startup.base.BaseListAdapter;
import app.ui.binding3.DetailScrollBinding;
import app.util.format.ByteCountFormatter;
import app.main.feature.startup.store.ItemStore;

/**
 * scanning and scanFinished are set by the scan callbacks, and selectedCount rises once for each
 * group reported. adapter and picDrawable stay null until initView runs.
 */
public final class PhotoCleanActivity extends BaseActivity<DetailScrollBinding> {
    public static final Companion Companion = new Companion();
    /**
     * Holds the items of the group tapped last. It is cleared and refilled on each tap, and
     * because it is static every instance shares it.
     */
    public static final ArrayList<CleanItem> items = new ArrayList<>();
    /**
     * Groups whose selected size is above zero, appended by ScanFinishedCoroutine and emptied in
     * onDestroy. It is static, so every instance and Companion.getGroups see the same list.
     */
    public static ArrayList<JunkItem> groups = new ArrayList<>();
    public boolean scanFinished;
    public int selectedCount;
    public boolean scanning;
    public CategoryAdapter adapter;
    public DynamicPicDrawable picDrawable;
    /**
     * Passed to AppContextHolder.startScan. ScanListenerImpl acts only on finish callbacks whose
     * type is IMAGE.
     */
    public ScanType scanType;
    /**
     * Every scanned file and child that has a path, filled when the scan finishes and then given
     * to ItemStore.replace and showThumbnails.
     */
    public final ArrayList<CleanItem> selectedItems;

    public PhotoCleanActivity() {
        StringDecoder.decode("");
        scanType = ScanType.IMAGE;
        selectedItems = new ArrayList<>();
    }

    /**
     * Static accessors like this one let ScanListenerImpl and ScanFinishedCoroutine read and set
     * this activity's state from outside the class.
     */
    public static final void access$setScanning$p(PhotoCleanActivity activity, boolean value) {
        activity.scanning = value;
    }

    public static final ScanType access$getScanType$p(PhotoCleanActivity activity) {
        return activity.scanType;
    }

    public static final void onBindingCreated$lambda$0(PhotoCleanActivity activity, View view) {
        activity.finish();
    }

    public static final ArrayList access$getGroups$cp() {
        return groups;
    }

    /**
     * The clean button opens ImageRecycleActivity through its launcher, passing 2.
     */
    public static final void onBindingCreated$lambda$1(PhotoCleanActivity activity, View view) {
        ImageRecycleActivity.launcher.launch(activity, 2);
    }

    public static final ArrayList access$getSelectedItems$p(PhotoCleanActivity activity) {
        return activity.selectedItems;
    }

    public static final DetailScrollBinding access$getBinding(PhotoCleanActivity activity) {
        return activity.getBinding();
    }

    public static final void access$setScanFinished$p(PhotoCleanActivity activity, boolean value) {
        activity.scanFinished = value;
    }

    public static final ArrayList access$getItems$cp() {
        return items;
    }

    public static final CategoryAdapter access$getAdapter$p(PhotoCleanActivity activity) {
        return activity.adapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // groups is static and only ever appended to, so it must be cleared here or a later
        // instance would start with these groups already in it.
        groups.clear();
        ItemStore.instance.clear3();
        AppContextHolder.INSTANCE.stopScan(ScanType.IMAGE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (groups.size() < 0) {
            return;
        }
        // Recounts from groups each time the screen comes back to the front, so the labels follow
        // the current contents. For example, two files with 3 and 2 children give a count of 5,
        // and the size is the sum of those five children's sizes. Null item or child lists count
        // as empty.
        long totalSize = 0L;
        long childCount = 0L;
        for (JunkItem group : groups) {
            ArrayList<CleanItem> groupItems = group.getItems();
            if (groupItems == null) {
                groupItems = new ArrayList<>();
            }
            for (CleanItem fileItem : groupItems) {
                ArrayList<CleanItem> children = fileItem.getChildren();
                childCount += (long) (children == null ? 0 : children.size());
            }
        }
        getBinding().countView.setText(String.valueOf(childCount));
        for (JunkItem group : groups) {
            ArrayList<CleanItem> groupItems = group.getItems();
            if (groupItems == null) {
                groupItems = new ArrayList<>();
            }
            for (CleanItem fileItem : groupItems) {
                ArrayList<CleanItem> children = fileItem.getChildren();
                if (children == null) {
                    children = new ArrayList<>();
                }
                for (CleanItem child : children) {
                    totalSize += child.getSize();
                }
            }
        }
        getBinding().sizeText.setText(getString(IdResources.total,
                ByteCountFormatter.INSTANCE.formatSize(totalSize)));
        // Skipped while adapter is still null.
        BaseListAdapter listAdapter = adapter;
        if (listAdapter != null) {
            listAdapter.setData(groups);
        }
    }

    /**
     * @param inflater 页面加载器
     * @return 页面视图
     */
    @Override
    public DetailScrollBinding inflateBinding(LayoutInflater inflater) {
        DetailScrollBinding binding = DetailScrollBinding.inflate(inflater);
        return binding;
    }

    /**
     * 页面视图创建之后
     *
     * @param binding  页面视图
     * @param savedInstanceState 上次页面保存数据
     */
    @Override
    public void initView(DetailScrollBinding binding, Bundle savedInstanceState) {
        getWindow().setStatusBarColor(getResources().getColor(IntegerResources.color));
        // The progress view stays visible until ScanListenerImpl hides it when the image scan
        // finishes.
        binding.progressView.setVisibility(View.VISIBLE);
        startScan();
        // Both labels show a zero size until ScanFinishedCoroutine writes the real values.
        binding.countView.setText(ByteCountFormatter.INSTANCE.formatSize(0L));
        binding.sizeText.setText(getString(IdResources.total,
                ByteCountFormatter.INSTANCE.formatSize(0L)));
        binding.backButton.setOnClickListener(view -> onBindingCreated$lambda$0(this, view));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CategoryAdapter photoGroupAdapter = new CategoryAdapter(this);
        adapter = photoGroupAdapter;
        if (photoGroupAdapter != null) {
            photoGroupAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                    // items is cleared first so that the picker sees only the tapped group's
                    // items. A missing adapter or item adds nothing.
                    Companion.getItems().clear();
                    ArrayList<CleanItem> currentItems = Companion.getItems();
                    BaseListAdapter listAdapter = adapter;
                    Integer typeId = null;
                    ArrayList<CleanItem> groupItems;
                    JunkItem junkItem;
                    if (listAdapter != null && (junkItem = (JunkItem) listAdapter.getItem(position)) != null) {
                        groupItems = junkItem.getItems();
                    } else {
                        groupItems = null;
                    }
                    currentItems.addAll(groupItems == null ? new ArrayList<CleanItem>() : groupItems);
                    MediaPickerActivity.Companion companion = MediaPickerActivity.Companion;
                    PhotoCleanActivity activity = PhotoCleanActivity.this;
                    BaseListAdapter listAdapter1 = adapter;
                    if (listAdapter1 != null) {
                        JunkItem junkItem1 = (JunkItem) listAdapter1.getItem(position);
                        if (junkItem1 != null) {
                            // A null adapter, item or priority leaves typeId null, which gives
                            // false.
                            typeId = junkItem1.getPriority();
                        }
                    }
                    // 分组类型为 1036 时传入 true
                    companion.launch(activity, typeId != null && typeId.intValue() == 1036, position);
                }
            });
        }
        binding.recyclerView.setAdapter(adapter);
        binding.cleanButton.setOnClickListener(view -> onBindingCreated$lambda$1(this, view));
        ConstraintLayout layout = binding.container;
        // Wraps the preview launch as the one-argument function that the onClick extension
        // expects. invoke casts its argument to View and returns Unit.
        final class ContainerClickAction extends Lambda implements Function1 {
            public ContainerClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                PhotoPreViewActivity.start(PhotoCleanActivity.this);
            }
        }
        // 掩码 1：点击间隔使用默认值
        ViewKtKt.onClick(layout, 200L, new ContainerClickAction());
        // picDrawable draws the files set by showThumbnails. It follows the activity lifecycle
        // only when the container's context is a LifecycleOwner, but it always receives the
        // container's attach and detach events.
        picDrawable = new DynamicPicDrawable(this);
        if (this.binding.container.getContext() instanceof LifecycleOwner) {
            Context context = this.binding.container.getContext();
            Lifecycle lifecycle = ((LifecycleOwner) context).getLifecycle();
            lifecycle.addObserver(picDrawable);
        }
        ViewGroup group = this.binding.container;
        group.addOnAttachStateChangeListener(picDrawable);
    }

    public final void setSelectedCount(int count) {
        selectedCount = count;
    }

    public final void showThumbnails(ArrayList<CleanItem> files) {
        try {
            // Shows at most the first eight files: 20 files give subList(0, 8), 3 give subList(0,
            // 3), and an empty list shows an empty container. Entries without a path are skipped,
            // so fewer than eight may appear.
            List<CleanItem> firstFiles = files.subList(0, Math.min(8, files.size()));
            ArrayList<File> fileList = new ArrayList<>();
            for (CleanItem fileItem : firstFiles) {
                String path = fileItem.getPath();
                if (path == null) {
                    continue;
                }
                fileList.add(new File(path));
            }
            picDrawable.setFiles(fileList);
            this.binding.container.setVisibility(View.VISIBLE);
            ViewGroup group = this.binding.container;
            group.setBackground(picDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final int getSelectedCount() {
        return selectedCount;
    }

    public final void startScan() {
        // Runs once the activity is at least CREATED, sets scanning and starts the scan with a
        // listener bound to this activity. Results come back through ScanListenerImpl, not from
        // this task.
        @DebugMetadata(c = "trade.cleanup.matrices.photocleaning.ui.PhotoCleanActivity$startScan$1", f = "PhotoCleanActivity.kt", l = {}, m = "invokeSuspend")
        final class StartScanTask extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            public StartScanTask(Continuation<? super StartScanTask> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new StartScanTask((Continuation) continuation);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                return ((StartScanTask) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object o) {
                // The task has no suspension points, so label only holds 0 and a second resume
                // throws.
                if (label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                // Rethrows if the task was resumed with a failure result.
                ResultKt.throwOnFailure(o);
                scanning = true;
                AppContextHolder.INSTANCE.startScan(scanType, new ScanListenerImpl(PhotoCleanActivity.this));
                return Unit.INSTANCE;
            }
        }
        // The lifecycle scope is cancelled when the activity is destroyed, so a task still waiting
        // for CREATED never runs.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new StartScanTask(null));
    }

    public static final class Companion {
        public Companion() {}

        public final ArrayList<JunkItem> getGroups() {
            return PhotoCleanActivity.access$getGroups$cp();
        }

        /**
         * Opens this screen with an explicit intent and no extras, because initView starts the
         * scan itself.
         */
        public final void start(Context context) {
            context.startActivity(new Intent(context, PhotoCleanActivity.class));
        }

        public final ArrayList<CleanItem> getItems() {
            return PhotoCleanActivity.access$getItems$cp();
        }
    }
}
