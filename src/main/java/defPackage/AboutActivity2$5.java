/*
 * Runs off the main thread, started by AboutActivity2.loadItems after a clean, to remove cleaned
 * items from the shared scan result and then refresh the screen. invoke reads the result from
 * CleanupActivity's snapshot. Within every folder whose key matches the activity's key, it removes
 * each cleaned item from any child list that holds it and lowers that folder's count. It then
 * posts updateUi to the main thread. updateUi notifies the adapter and switches between the empty
 * view and the clean button, based on the activity's item list, which onCleanFinished has already
 * pruned.
 */
package defPackage;

import static com.blankj.utilcode.util.CollectionUtils.isEmpty;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.scan.grouping.model.ResultProvider;
import app.scan.grouping.model.ScanResult2;

import app.about.ResIds;
import app.about.databinding.ActivityAbout2Binding;
import app.particles.scene.Snapshot;

public final class AboutActivity2$5 extends Lambda<Unit> implements Function0<Unit> {
    public final List<CleanItem> items;
    public final AboutActivity2 activity;
    public final ActivityAbout2Binding binding;

    public AboutActivity2$5(List<CleanItem> items, AboutActivity2 activity, ActivityAbout2Binding binding) {
        // The 0 is the arity of this no-argument function.
        super(0);
        this.items = items;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public Unit invoke() {
        Snapshot resultDataUtilsReference = CleanupActivity.Companion.getSnapshot();
        ResultProvider resultDataUtils = (ResultProvider) (resultDataUtilsReference == null ? null : resultDataUtilsReference.getTag());
        ScanResult2 result = resultDataUtils.getResult();
        // A null result or data list leaves folders null, so every item is skipped below and only
        // the UI refresh runs.
        List<JunkItem> folders = result == null ? null : result.getData();

        for (CleanItem item : items) {
            if (folders == null) {
                continue;
            }
            for (JunkItem folder : folders) {
                if (TextUtils.equals(folder.key, AboutActivity2.access$getKey(activity))) {
                    if (!isEmpty(folder.items)) {
                        for (CleanItem child : folder.items) {
                            if (!isEmpty(child.children)) {
                                if (child.children.contains(item)) {
                                    // remove is called only after contains succeeds, and the count
                                    // drops only if remove reports a removal; for a count of 500
                                    // and an item size of 120 the count becomes 380. An item held
                                    // by two children of a matching folder lowers the count twice.
                                    if (child.children.remove(item)) {
                                        folder.count = folder.count - item.size;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // invoke runs on the thread started by loadItems, so adapter and view updates are posted
        // to the UI thread.
        activity.runOnUiThread(() -> updateUi(activity, binding));
        return Unit.INSTANCE;
    }

    public static final void updateUi(AboutActivity2 activity, ActivityAbout2Binding binding) {
        RecyclerView.Adapter<?> adapter = AboutActivity2.access$getAdapter(activity);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // When the list is emptied, the select-all icon is reset to unchecked; otherwise the icon
        // is left as it was.
        if (isEmpty(AboutActivity2.access$getItems(activity))) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.cleanButton.setVisibility(View.GONE);
            binding.selectAllIcon.setImageResource(ResIds.iconUnchecked);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.cleanButton.setVisibility(View.VISIBLE);
        }
    }
}
