package app.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.clean.result.JunkItem;
import app.common.StringDecoder;
import app.gallery.SectionAdapter;

@RunWith(RobolectricTestRunner.class)
public class BaseListAdapterTest {

    /** Replacing a shown list with no list tells the list that its rows are gone. */
    @Test
    public void noListEmptiesTheShownRows() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setSystemService(StringDecoder.decode(""), LayoutInflater.from(app));
        SectionAdapter adapter = new SectionAdapter(app);
        adapter.replaceItems(Arrays.asList(new JunkItem(), new JunkItem()));
        // A one-element array so the anonymous observer can change the count.
        int[] changes = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });

        // Null stands for no list: the two shown rows must be reported as gone.
        adapter.replaceItems(null);

        // Exactly one onChanged: none missed and none repeated.
        assertEquals(1, changes[0]);
    }
}
