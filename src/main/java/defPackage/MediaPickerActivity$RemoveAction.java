/*
 * Completion callback for the list-mode delete. After staging ends, it walks the section adapter's
 * sparse array of per-section child adapters. For each section, it removes that section's selected
 * children from the matching entry of the current group's item list. Only after every section is
 * handled does it dismiss the progress dialog and close the activity.
 */
package defPackage;

import android.util.SparseArray;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.util.SparseArrayKt;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.cleaner.core.ui.adapter.ChildSectionAdapter;
import app.preview.adapter.SectionAdapter;

import app.clean.result.CleanItem;
import app.clean.result.JunkItem;

public final class MediaPickerActivity$RemoveAction extends Lambda implements Function0 {
    public final MediaPickerActivity activity;

    public MediaPickerActivity$RemoveAction(MediaPickerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        // The adapter is read through the static accessor at run time, so it sees the activity's
        // current field rather than a value captured at construction.
        SectionAdapter sectionAdapter = MediaPickerActivity.access$getSectionAdapter$p(activity);
        SparseArray<ChildSectionAdapter> selectedMap;
        if (sectionAdapter == null) {
            selectedMap = null;
        } else {
            selectedMap = sectionAdapter.getChildAdapters();
        }
        // Throws a NullPointerException when the section adapter or its child-adapter map is null,
        // so this callback assumes the activity is in list mode.
        Intrinsics.checkNotNull(selectedMap);
        // the map's keys are group positions; drop each group's selected children from its category
        Iterator iterator = SparseArrayKt.keyIterator(selectedMap);
        while (iterator.hasNext()) {
            int groupIndex = ((Number) iterator.next()).intValue();
            // The group comes from the activity's groupPosition and the key picks the entry inside
            // that group's items; e.g. key 2 with groupPosition 0 edits
            // groups.get(0).getItems().get(2). get throws if either index is out of range.
            ArrayList<CleanItem> cleanItems = ((JunkItem) PhotoCleanActivity.groups
                    .get(MediaPickerActivity.access$getGroupPosition$p(activity))).getItems();
            CleanItem cleanItem;
            if (cleanItems == null) {
                cleanItem = null;
            } else {
                cleanItem = cleanItems.get(groupIndex);
            }
            // Null entries and entries without children are skipped, so one missing section does
            // not stop the rest.
            if (cleanItem == null) {
                continue;
            }
            ArrayList<CleanItem> children = cleanItem.getChildren();
            if (children == null) {
                continue;
            }
            // removeAll matches by equals, so each selected item is dropped wherever it occurs in
            // the children list.
            children.removeAll(selectedMap.get(groupIndex).getSelectedItems());
        }
        // Placed after the loop so the dialog stays up until the shared lists are updated.
        AppCompatDialog dialog = activity.getProgressDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.finish();
    }
}
