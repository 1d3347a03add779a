/*
 * Checks that ChildSectionAdapter.setData(null), after two items were shown, sends observers
 * exactly one onChanged. The constructor's two lambdas return Unit.INSTANCE because they are
 * Kotlin function types called from Java.
 */
package app.phone.cleaner.startup.base;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.clean.result.CleanItem;
import app.cleaner.core.ui.adapter.ChildSectionAdapter;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class BaseListAdapterTest {

    /** Emptying a shown list with no data tells the list that its rows are gone. */
    @Test
    public void noDataEmptiesTheShownRows() {
        Application app = RuntimeEnvironment.getApplication();
        ChildSectionAdapter adapter = new ChildSectionAdapter(app, any -> Unit.INSTANCE, all -> Unit.INSTANCE);
        adapter.setData(Arrays.asList(new CleanItem(), new CleanItem()));
        int[] changes = {0};
        // The observer is registered after the first setData, so only the notice from the null
        // data is counted. Range notices go to the base class's empty methods and would leave the
        // count at 0.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });

        adapter.setData(null);

        assertEquals(1, changes[0]);
    }
}
