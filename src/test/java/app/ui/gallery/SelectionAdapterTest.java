/*
 * Reproduces a recycled row in SelectionAdapter: position 0 is selected through select(0), then
 * one view holder is bound to position 0 and afterwards to position 1. Rebinding must not clear
 * position 0's selection. The layout inflater is registered under the decoded service name so the
 * adapter can create the row.
 */
package app.ui.gallery;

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
import app.ui.adapter6.BindingViewHolder;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class SelectionAdapterTest {

    /** A row that scrolls from a chosen file to an unchosen one leaves the chosen file chosen. */
    @Test
    public void rebindingARowKeepsTheOtherFilesChoice() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setSystemService(StringDecoder.decode(""), LayoutInflater.from(app));
        SelectionAdapter adapter = new SelectionAdapter(app, none -> Unit.INSTANCE, all -> Unit.INSTANCE);
        adapter.setItems(Arrays.asList(new CleanItem(), new CleanItem()));
        // Selects through the adapter's own method rather than by writing its internal state.
        adapter.select(0);

        BindingViewHolder<ViewBinding> row = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(row, 0);
        // The same holder now shows the unselected item; its binding must leave item 0's choice as
        // it was.
        adapter.onBindViewHolder(row, 1);

        assertTrue(adapter.isSelected(0));
    }
}
