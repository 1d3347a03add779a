package trade.cleanup.matrices.photocleaning.view;

import static defPackage.CleanupActivityTest.await;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The photo pages' moving background: each page's drawable lays out its own tiles within its own bounds. */
@RunWith(RobolectricTestRunner.class)
public class DynamicPicDrawableTest {

    @Test
    public void aSecondPagesBackgroundLaysOutItsOwnTiles() throws Exception {
        DynamicPicDrawable first = new DynamicPicDrawable(RuntimeEnvironment.getApplication());
        // what a change of bounds starts (its gradient's colours are hidden strings here)
        first.getBounds().set(0, 0, 600, 600);
        first.loadTiles();
        await(() -> !first.columns.isEmpty());

        DynamicPicDrawable second = new DynamicPicDrawable(RuntimeEnvironment.getApplication());
        second.getBounds().set(0, 0, 600, 200);
        second.loadTiles();
        await(() -> !second.columns.isEmpty() && !second.loading.get());

        assertFalse(second.columns.isEmpty());
        for (ArrayList<DynamicPicDrawable.Tile> column : second.columns) {
            for (DynamicPicDrawable.Tile tile : column) {
                assertTrue(tile.bounds.centerY() < 200);
            }
        }
    }
}
