/*
 * A screen that pages horizontally through the shared list of items to clean, one item at a time,
 * and removes the current item on a vertical swipe. onCreate takes the list from ItemStore, sorts
 * it in a randomly chosen order and fills the adapter with the first 200 items. More pages of 200
 * are appended as the user reaches the last loaded item. Each swipe runs removeCurrentItem, which
 * adds the item's size to a running total and hands the item to ImageRecycleTasks. Two preference
 * flags, keyed by sourceTag and targetTag, decide whether the intro banner and the cleaned banner
 * are shown.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import androidx.recyclerview.widget.PagerSnapHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.clean.AppContextHolder;
import app.scan.model.ScanCallback;
import app.clean.result.CleanItem;
import app.files.opener.ToastHelper;

import app.common.StringDecoder;
import com.cleaner.app.main.R;
import app.phone.cleaner.startup.base.BaseActivity;
import app.phone.cleaner.startup.finish.FinishWhenEmptyAction;
import app.preview.adapter.ThumbnailAdapter;
import com.cleaner.app.main.prefs.PrefsFile;
import app.main.feature.startup.store.ItemStore;
import app.main.feature.startup.pages.PageIndex;
import app.util.format.FileSizeFormatter;
import app.storage.db.page.ImageRecycleTasks;

import app.cache.aidl.PrefsClient;
import app.core.SdkFacade;
import core.session.holder.SessionHolder;

import bolts.Task;

/**
 * 清理详情页：横向逐项浏览待清理的项目，滑动删除当前项
 */
public class ItemCleanupActivity extends BaseActivity {

    /**
     * Preference key for the intro banner; onCreate shows the banner while this flag is false, and
     * the second banner click sets it to true.
     */
    public static final String sourceTag;

    /**
     * Preference key for the banner shown after a removal; removeCurrentItem checks it, and
     * clicking that banner sets it to true.
     */
    public static final String targetTag;

    static {
        StringDecoder.decode("");
        sourceTag = StringDecoder.decode("");
        targetTag = StringDecoder.decode("");
    }

    // 清理项目列表
    public List<CleanItem> items = new ArrayList<>();
    // 当前选中项位置
    public int position = 0;
    // 是否处于选择模式
    public boolean selectMode = false;

    /**
     * Counts banner clicks while the intro banner is up; only the value 0 is tested, so the first
     * click expands the banner and any later click hides it.
     */
    public int clickCount = 0;


    /**
     * Saved to SessionHolder in finish only when it has entries.
     */
    public final PageIndex pageIndex = new PageIndex();

    /**
     * Zero-based index of the last 200-item page appended to the adapter; page 0 is the initial
     * fill from getLimitedItems.
     */
    public int pageNumber = 0;

    /**
     * Running total of the sizes of removed items; it only grows while the activity lives.
     */
    public long savedBytes;

    public RecyclerView recyclerView;
    public ThumbnailAdapter adapter;
    public ImageView toggleIcon;
    public TextView savedText;
    public TextView countText;
    public ImageView arrowIcon;
    public RelativeLayout bannerLayout;
    public TextView titleText;
    public ImageView emptyIcon;
    public TextView emptyText;

    public ItemTouchHelper.Callback swipeCallback = new ItemTouchHelper.Callback() {
        @Override
        public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder vh, RecyclerView.ViewHolder viewHolder) {
            // Returning false turns off drag-to-reorder, so the callback only handles swipes.
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            // 滑动删除当前项
            removeCurrentItem();
        }

        @Override
        public int getMovementFlags(RecyclerView rv, RecyclerView.ViewHolder vh) {
            // A drag mask of 0 allows no dragging, and a swipe mask of 3 is ItemTouchHelper.UP |
            // DOWN, so a vertical swipe on a horizontally paged item removes it.
            return ItemTouchHelper.Callback.makeMovementFlags(0, 3);
        }
    };

    // 以请求码 1014 启动本页
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, ItemCleanupActivity.class);
        // The caller receives result code 101 from finish under this request code.
        activity.startActivityForResult(intent, 1014);
    }

    @Override
    public void finish() {
        // 分页索引非空时保存到会话
        if(!pageIndex.getEntries().isEmpty()){
            SessionHolder.getInstance().saveIndex(pageIndex);
        }
        // Set on every exit, whether through the back button or a direct finish call.
        setResult(101);
        super.finish();
    }

    @SuppressLint({"ClickableViewAccessibility", ""})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLightMode(false);
        int color = getResources().getColor(R.color.statusBarColor);
        setStatusBarColor(color);
        setContentView(R.layout.layoutItemCleanup);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        ImageView backButton = (ImageView) findViewById(R.id.backButton);
        toggleIcon = (ImageView) findViewById(R.id.toggleIcon);
        savedText = (TextView) findViewById(R.id.savedText);
        TextView sortButton = (TextView) findViewById(R.id.sortButton);
        countText = (TextView) findViewById(R.id.countText);
        arrowIcon = (ImageView) findViewById(R.id.arrowIcon);
        bannerLayout = (RelativeLayout) findViewById(R.id.bannerLayout);
        titleText = (TextView) findViewById(R.id.titleText);
        emptyIcon = (ImageView) findViewById(R.id.emptyIcon);
        emptyText = (TextView) findViewById(R.id.emptyText);

        backButton.setOnClickListener(v -> {
            finish();
        });

        sortButton.setOnClickListener(v -> {
            // Opens the sorting screen through ImageRecycleActivity's launcher with mode 2.
            ImageRecycleActivity.launcher.launch(ItemCleanupActivity.this,2);
        });

        // 横幅点击：首次点击展开，之后隐藏横幅并记录
        bannerLayout.setOnClickListener(v -> {
            String defaultKey,field;

            // The empty icon is only made visible by removeCurrentItem, so a visible icon means
            // the banner shows the cleaned state and one click dismisses it under targetTag.
            if(emptyIcon.getVisibility() == View.VISIBLE){
                //隐藏banner
                bannerLayout.setVisibility(View.GONE);
                field = PrefsFile.getValue();
                defaultKey = targetTag;
            }else {
                // For the intro banner, the first click only expands it and returns without
                // saving, so no flag is stored until the second click.
                if (clickCount == 0) {
                    clickCount++;
                    //展开View
                    arrowIcon.setImageResource(R.drawable.iconCollapsed);
                    titleText.setText(R.string.defaultLabel);
                    return;
                }
                //隐藏banner
                bannerLayout.setVisibility(View.GONE);
                field = PrefsFile.getValue();
                defaultKey = sourceTag;
            }
            // Records that the banner was dismissed, so it is not shown again on later visits.
            PrefsClient.putBoolean(ItemCleanupActivity.this, field,defaultKey, true);
        });

        // 获取待清理的数据集
        items = ItemStore.instance.getItems();
        // 对items按随机选出的规则进行排序
        sortItems();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        // Snaps scrolling to whole items, so after a fling the first attached child is the item in
        // view.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ThumbnailAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Position and count are read only once scrolling stops, which avoids updates for
                // every item passed during a fling.
                if (newState==RecyclerView.SCROLL_STATE_IDLE) {
                    View view = recyclerView.getChildAt(0);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int currentPosition = params.getViewAdapterPosition();
                    int size = items.size();
                    // With an empty list the stored position is left as it is, so the counter does
                    // not take the adapter position of a leftover view.
                    if(size > 0) {
                        position = currentPosition;
                    }
                    countText.setText((position+1) + StringDecoder.decode("") + size);
                    // At the true end of the list there is nothing left to load.
                    if (currentPosition == items.size() - 1) { // 最后一个
                        return;
                    }
                    // Example with 450 items: reaching index 199 sets pageNumber to 1 and appends
                    // items 200 to 399; reaching 399 sets it to 2 and appends 400 to 449.
                    if(currentPosition == adapter.getItemCount() - 1) { // 已加载的最后一个，加载下一页
                        pageNumber ++;
                        // The page is copied into a new ArrayList before it is handed to the
                        // adapter.
                        adapter.addItems(new ArrayList<>(getPageItems()));
                    }
                }
            }
        });

        // Attaches the vertical swipe handler, which calls removeCurrentItem.
        new ItemTouchHelper(swipeCallback).attachToRecyclerView(recyclerView);

        // 顶部数量显示
        countText.setText(StringDecoder.decode("") + items.size());
        // 填充前200项
        adapter.setItems(getLimitedItems());
        // 未记录过时显示横幅
        boolean hasShow = PrefsClient.getBoolean(this,PrefsFile.getValue(),sourceTag, false);
        // Shows the intro banner until a second banner click records the sourceTag flag.
        if(!hasShow){
            bannerLayout.setVisibility(View.VISIBLE);
        }
    }

    // 从当前位置移除并同步适配器
    public final void removeCurrentItem(){
        // Guards against a stale position, for example after the list was emptied.
        if (position >= this.items.size()){
            return;
        }
        // The item is captured before the async step, so the later removal is by object, not by
        // index.
        CleanItem currentItem = this.items.get(position);

        // The background step returns null, and the continuation runs on the UI thread because it
        // touches views and the item list.
        Task.callInBackground(() -> null)
                .continueWith(cleanResult -> {
                    if (cleanResult.getError() == null){
                        // 1.统计已节省字节并更新顶部文案
                        savedBytes += currentItem.size;
                        // 执行删除操作
                        items.remove(currentItem);
                        // Shows the cumulative total, not only the size of this item.
                        String sizeStr = FileSizeFormatter.formatBytes(savedBytes);
                        Resources resources = SdkFacade.getContext().getResources();
                        CharSequence text = Html.fromHtml(resources.getString(R.string.savedBytesText, sizeStr));
                        savedText.setText(text);
                        //2. 更新adapter和当前位置
                        if(items.size() != 0) {
                            adapter.notifyItemRemoved(position);
                            // 不自动跳位：如果删除后当前位置越界，退到最后一个
                            if (position >= items.size()) {
                                position = items.size() - 1;
                            }
                            // Example: with 3 items at position 2, removing one leaves 2 items,
                            // position is clamped to 1, and the counter shows 2 of 2.
                            countText.setText((position+1) + StringDecoder.decode("") + items.size());
                        }

                        //3. 实际清理操作
                        ArrayList<CleanItem> list = new ArrayList<>();
                        list.add(currentItem);
                        // Stages only this one item with mode 2; FinishWhenEmptyAction receives
                        // the activity, the item and the one-item list.
                        ImageRecycleTasks.INSTANCE.stageAsync(SdkFacade.getContext(), 2,list,new FinishWhenEmptyAction(this,currentItem,list));
                        // 未记录过时显示清理完成的横幅
                        boolean hasShow = PrefsClient.getBoolean(SdkFacade.getContext(), PrefsFile.getValue(), targetTag, false);
                        // Turns the banner into its cleaned state with the icon and text shown and
                        // the title and arrow hidden; the banner click handler uses this icon
                        // visibility to choose targetTag.
                        if(!hasShow){
                            bannerLayout.setVisibility(View.VISIBLE);
                            emptyIcon.setVisibility(View.VISIBLE);
                            emptyText.setVisibility(View.VISIBLE);
                            titleText.setVisibility(View.INVISIBLE);
                            arrowIcon.setVisibility(View.INVISIBLE);
                        }
                    }else {
                        // Show error message
                        ToastHelper.showToast(SdkFacade.getContext(), cleanResult.getError().getMessage(), 0);
                    }
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }


    // 返回前200项
    public final List<CleanItem> getLimitedItems(){
        // Returns the list itself when it has 200 items or fewer; otherwise it returns a view of
        // the first 200.
        if (items.size() <= 200) return items;
        return items.subList(0,200);
    }

    // 切换选择模式
    public final void setSelectMode(boolean enabled){
        // Each branch returns early when the mode is already set, so repeated calls do not reset
        // the label.
        if (enabled){
            if (selectMode)
                return;
            selectMode = true;
            // 图标切换到选中态
            toggleIcon.setImageResource(R.drawable.iconSelected);
            savedText.setSelected(true);
        }else {
            if (!selectMode)
                return;
            selectMode = false;
            // 图标切换到未选中态
            toggleIcon.setImageResource(R.drawable.iconUnselected);
            savedText.setSelected(false);
            // When leaving select mode, the saved total is shown if anything was removed; entering
            // select mode, or leaving it with nothing saved, falls through to the default label.
            if (savedBytes > 0){
                String sizeStr = FileSizeFormatter.formatBytes(savedBytes);
                Resources resources = SdkFacade.getContext().getResources();
                CharSequence text = Html.fromHtml(resources.getString(R.string.savedBytesText, sizeStr));
                savedText.setText(text);
                return;
            }
        }

        // 默认
        savedText.setText(R.string.defaultLabel);

    }

    // 随机检索四种排序方式: 最新、最旧、较大、较小
    public final void sortItems() {
        // nextFloat is in [0, 1), so each of the four modes gets a quarter of the range; for
        // example, 0.6 gives mode 3, largest first.
        float random = (float) new Random().nextFloat();
        int sortMode = 1;
        if (random < 0.25f) {
            sortMode = 1; // 最新
        } else if (random < 0.5f) {
            sortMode = 2; // 最旧
        } else if (random < 0.75f) {
            sortMode = 3; // 较大
        } else if (random < 1.0f) {
            sortMode = 4; // 较小
        }

        final int sortMode1 = sortMode;

        Collections.sort(items, new Comparator<CleanItem>() {
            @Override
            public int compare(CleanItem obj1, CleanItem obj2) {
                // Null entries count as equal to anything, so they stay in place relative to their
                // neighbours.
                if (obj1 == null || obj2 == null){
                    return 0;
                }
                if (sortMode1 == 1) {
                    // 最新：降序（最新在前）
                    if (obj1.modified == obj2.modified){
                        return 0;
                    }
                    // Explicit comparisons avoid the overflow that subtracting long values could
                    // cause.
                    return obj1.modified > obj2.modified ? -1 : 1;
                } else if (sortMode1 == 2) {
                    // 最旧：升序（最旧在前）
                    if (obj1.modified == obj2.modified){
                        return 0;
                    }
                    return obj1.modified < obj2.modified ? -1 : 1;
                } else if (sortMode1 == 3) {
                    if (obj1.size == obj2.size){
                        return 0;
                    }
                    // Mode 3 puts the largest size first; mode 4 below is the reverse.
                    return obj1.size > obj2.size ? -1 : 1;
                } else if (sortMode1 == 4) {
                    if (obj1.size == obj2.size){
                        return 0;
                    }
                    return obj1.size < obj2.size ? -1 : 1;
                }
                return 0;
            }
        });

    }

    public final void shareItems(ArrayList<CleanItem> list, Function0<Unit> callback) {
        // The list is passed to AppContextHolder.sortList; the callback fires on onProgress, and
        // the found paths and bytes are ignored.
        AppContextHolder.sortList(list, new ScanCallback() {
            @Override
            public void onPathsFound(List<String> paths, long bytes) {

            }

            @Override
            public void onProgress(long bestMs, boolean fromCloud) {
                // 完成回调
                callback.invoke();
            }
        });
    }

    // 获取本页的分片列表（基于 pageNumber）
    public final List<CleanItem> getPageItems() {
        // Example: pageNumber 2 with 450 items gives start 400, and end 600 is clamped to 450, so
        // items 400 to 449 are returned.
        int pageSize = 200;
        int start = pageNumber * pageSize;
        int end = start + pageSize;
        if (end >= this.items.size()) {
            end = this.items.size();
        }
        // Returns a view backed by items; the scroll listener copies it before passing it on.
        return this.items.subList(start, end);
    }
}
