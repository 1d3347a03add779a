package trade.cleanup.matrices.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.common.StringDecoder;
import app.dialog2.PrivacyPreferences;

/**
 * Start runner (README): the Application from the manifest starts, then the manifest's launcher
 * activity; prints the text of the screen it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // As in a new process, the crash handler's start-up task runs before the launcher activity. All prefs
        // names are stripped to "", so the stores are one and their values collide: start from an empty one.
        shadowOf(Looper.getMainLooper()).idle();
        app.getSharedPreferences(StringDecoder.decode(""), 0).edit().clear().commit();
        PrivacyPreferences.cachedPreferences = null;
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        System.out.println("Started " + app.getClass().getName() + ", launcher " + type.getName() + ":");
        print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView());
        }
        // Leave an empty store to the next test in this process.
        app.getSharedPreferences(StringDecoder.decode(""), 0).edit().clear().commit();
        PrivacyPreferences.cachedPreferences = null;
    }

    private static void print(View view) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
