/*
 * Callback that asks the cleanup activity to share the stored items. Once sharing reports back, it
 * switches the activity into select mode and closes the activity if its own item list is empty.
 */
package app.phone.cleaner.startup.finish;

import defPackage.ItemCleanupActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.clean.result.CleanItem;

/**
 * 调用 callShareItems 后标记状态，列表为空时关闭页面。
 */
public class FinishWhenEmptyAction implements Function0<Unit> {

    public final ItemCleanupActivity activity;
    public final ArrayList items;

    public FinishWhenEmptyAction(ItemCleanupActivity activity, CleanItem result, ArrayList data) {
        this.activity = activity;
        this.items = data;
    }

    @Override
    public Unit invoke() {
        activity.shareItems(items, new Function0<Unit>() {

            @Override
            public Unit invoke() {
                activity.setSelectMode(true);
                // The check reads the activity's item list, not the shared list, so the page
                // closes only when the activity's own list is empty after sharing.
                if (activity.items.size() == 0) {
                    activity.finish();
                }
                return null;
            }
        });
        return null;
    }
}
