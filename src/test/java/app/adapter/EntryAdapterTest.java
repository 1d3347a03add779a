/*
 * Checks under Robolectric that EntryAdapter hides a row whose JunkItem group reports a size but
 * has no child list. It builds a one-item adapter, creates and binds the row, and reads the row
 * view's visibility.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.clean.result.JunkItem;

@RunWith(RobolectricTestRunner.class)
public class EntryAdapterTest {

    /** A cache group that reports a size but holds no child list is hidden, not bound. */
    @Test
    public void hidesAGroupWithoutAChildList() {
        Application app = RuntimeEnvironment.getApplication();
        JunkItem group = new JunkItem();
        // Only the size is set, so the group has a size but no children.
        group.size = 4096;
        EntryAdapter adapter = new EntryAdapter(app, Collections.singletonList(group));

        // A FrameLayout serves as the parent for inflating the row, and view type 0 is passed.
        EntryAdapter.EntryViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, 0);

        assertEquals(View.GONE, holder.itemView.getVisibility());
    }
}
