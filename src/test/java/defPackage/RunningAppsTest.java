/*
 * Checks the app list screen against Robolectric's package manager. install registers packages
 * that each have a launcher activity, and the test adds one more package without one, then expects
 * ItemListActivity to list only the two launchable apps, Maps before Notes, and to open an app
 * from its row's button. The list fills asynchronously, so the test idles the main looper in a
 * bounded loop, then lays out the RecyclerView by hand to reach the second row.
 */
package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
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

import app.ui.binding.RoundCardBinding;

// The running-apps list shows the apps the package manager can open; an entry's button opens it.
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RunningAppsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Installs a package labelled through nonLocalizedLabel and gives it an activity named
     * packageName + ".Main" with a MAIN/LAUNCHER filter, the form a launcher query matches; for
     * example com.example.notes gets com.example.notes.Main.
     */
    static void install(Application app, String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    @Test
    public void listsInstalledAppsAndOpensOne() throws Exception {
        install(app, "com.example.notes", "Notes");
        install(app, "com.example.maps", "Maps");
        // This package has no launcher activity, so it is expected to stay off the list, leaving
        // two entries.
        PackageInfo service = new PackageInfo();
        service.packageName = "com.example.service";
        service.applicationInfo = new ApplicationInfo();
        service.applicationInfo.packageName = service.packageName;
        shadowOf(app.getPackageManager()).installPackage(service);

        ItemListActivity.Companion.start(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, ItemListActivity.class), intent.getComponent());
        ItemListActivity activity = Robolectric.buildActivity(ItemListActivity.class, intent).setup().get();
        RecyclerView list = activity.getBinding().recyclerView;
        // Polls at most 200 times, 10 ms apart (about 2 s), idling the main looper each round so
        // posted results reach items; it stops as soon as two entries appear.
        for (int i = 0; i < 200 && activity.items.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, activity.items.size());
        assertEquals("Maps", activity.items.get(0).getTitle().toString());
        assertEquals("Notes", activity.items.get(1).getTitle().toString());
        assertNotNull(activity.items.get(0).getIcon());

        // Nothing lays the list out in this test, so it is measured and laid out at 1000 by 2000
        // to create view holders; otherwise findViewHolderForAdapterPosition(1) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(1);
        RoundCardBinding row = ((ItemListActivity.ItemViewHolder) holder).getBinding();
        assertEquals("Notes", row.textView.getText().toString());
        // QMUI's throttled click ignores taps in the first 200 ms of the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.button.performClick();
        // The button's start is recorded on the application's shadow, and its component must
        // belong to the Notes package.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.notes", opened.getComponent().getPackageName());
    }
}
