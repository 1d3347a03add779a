/*
 * Builds two CleanItems with the same label in different folders, and puts only one of them in the
 * MediaType row's selected list. Its callbacks do nothing. A holder created by the row is bound to
 * the other item, and its checkbox must stay unticked, so the tick must depend on more than the
 * label.
 */
package com.galtavel.cleaner.app.list;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.attribution.shim.ImageIds;
import app.clean.result.CleanItem;
import app.ui.filter.FilterItemViewHolder;

@RunWith(RobolectricTestRunner.class)
public class MediaTypeTest {

    /** Of two files with one name in two folders, only the chosen one shows a tick. */
    @Test
    public void aFileOfTheSameNameElsewhereIsNotTicked() {
        Application app = RuntimeEnvironment.getApplication();
        CleanItem chosen = new CleanItem();
        chosen.setLabel("a.apk");
        chosen.setPath("/sdcard/Download/a.apk");
        CleanItem other = new CleanItem();
        other.setLabel("a.apk");
        other.setPath("/sdcard/Backup/a.apk");
        ArrayList<CleanItem> selected = new ArrayList<>();
        selected.add(chosen);
        // The callbacks are no-ops because only the bound checkbox state is examined.
        MediaType row = new MediaType(selected, 4) {
            @Override
            public void onItemChecked(CleanItem item, boolean checked) {
            }

            @Override
            public void onSelected(String total) {
            }

            @Override
            public void onUnselected(String total) {
            }
        };

        FilterItemViewHolder<CleanItem> holder = row.createViewHolder(LayoutInflater.from(app), new FrameLayout(app));
        // The unchosen item shares the chosen one's label and differs only in its path.
        row.onBind(holder, other);

        assertFalse(((CheckBox) holder.requireView(ImageIds.checkBox)).isChecked());
    }
}
