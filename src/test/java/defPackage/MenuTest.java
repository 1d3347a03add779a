/*
 * Opens MenuActivity through its companion start method, then lays out its list and checks that it
 * holds three entries. It taps the third entry to start a screen, and taps the frame layout to
 * finish the menu.
 */
package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

// The quick menu lists its three entries; tapping one opens its screen, the title bar closes it.
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MenuTest {
    @Test
    public void entriesOpenTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        // The start uses the application context, so the intent is read from the application's
        // shadow rather than from an activity's.
        MenuActivity.Companion.start(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, MenuActivity.class), intent.getComponent());
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        RecyclerView list = menu.getBinding().recyclerView;
        // Without an explicit measure and layout, the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition below would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        assertEquals(3, list.getAdapter().getItemCount());

        // The entries ignore taps in the first 200 ms of the clock (QMUI's throttled click).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Position 2 is the third and last entry.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertNotNull(shadowOf(menu).getNextStartedActivity());
        // Tapping the frame layout finishes the menu.
        menu.getBinding().frameLayout.performClick();
        assertTrue(menu.isFinishing());
    }
}
