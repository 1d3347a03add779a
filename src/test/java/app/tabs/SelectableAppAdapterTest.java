/*
 * Reproduces a recycled row: one view holder is bound to position 0 (marked selected in
 * selectedPositions) and then to position 1. Position 0 must still be selected afterwards. The
 * layout inflater is registered under the decoded service name the adapter asks for, so inflating
 * the row does not fail.
 */
package app.tabs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.clean.result.CleanItem;
import app.common.StringDecoder;
import app.startup3.adapter.ItemViewHolder;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class SelectableAppAdapterTest {

    /** A row that scrolls from a chosen package to an unchosen one leaves the chosen package chosen. */
    @Test
    public void rebindingARowKeepsTheOtherPackagesChoice() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setSystemService(StringDecoder.decode(""), LayoutInflater.from(app));
        SelectableAppAdapter adapter = new SelectableAppAdapter(app, any -> Unit.INSTANCE, all -> Unit.INSTANCE);
        adapter.setItems(Arrays.asList(new CleanItem(), new CleanItem()));
        // Marks position 0 as selected directly in the adapter's map before any row is bound.
        adapter.selectedPositions.put(0, 0);

        ItemViewHolder<ViewBinding> row = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(row, 0);
        // Rebinding the same holder to an unselected item must not clear the selection of the item
        // it showed before.
        adapter.onBindViewHolder(row, 1);

        assertTrue(adapter.isSelected(0));
    }
}
