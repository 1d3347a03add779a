/*
 * Registers ConfigAdapter as the config source type with ConfigRegistry on a Bolts background
 * thread once onInit receives the Application. ConfigAdapter answers int, long and string lookups
 * by passing key and default straight to Tracker.impl. It builds its title, subtitle and
 * description the same way: the string StringProvider resolves for the global application, wrapped
 * between a fixed prefix and suffix. onInit only schedules initCore and returns without waiting,
 * so registration may finish after onInit has returned.
 */
package app.bootstrap;

import android.app.Application;

import bolts.Task;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import platform.runtime.util.context.Globals;

import app.collect.api.ConfigRegistry;
import app.collect.api.DefaultConfigSource;

import app.config2.Tracker;

import app.common.StringDecoder;
import app.files.opener.AppInitializer;
import app.privacy.services.StringProvider;

/**
 * Registers {@link ConfigAdapter} with {@link ConfigRegistry} from a task
 * scheduled through {@link Task#callInBackground}.
 */
public final class AppBootstrap extends AppInitializer {

    /**
     * Created when the class is initialized and shared by all callers.
     */
    public static final AppBootstrap INSTANCE = new AppBootstrap();

    /**
     * Returns Unit so it can serve directly as the result of the background Callable; it can also
     * be called synchronously.
     */
    public static final Unit initCore(Application app) {
        Intrinsics.checkNotNullParameter(app, StringDecoder.decode(""));
        // Registers the adapter type rather than an instance.
        ConfigRegistry.init(app, ConfigAdapter.class);
        return Unit.INSTANCE;
    }

    @Override
    public void onInit(final Application app) {
        Intrinsics.checkNotNullParameter(app, StringDecoder.decode(""));
        // The null check above runs on the calling thread, so a null app fails here at once; an
        // exception inside the lambda would instead be held in the Task returned by
        // callInBackground, which is discarded.
        Task.callInBackground(() -> initCore(app));
    }

    /**
     * Config source whose values come from {@link Tracker#impl}.
     */
    public static final class ConfigAdapter extends DefaultConfigSource {
        @Override
        public String getTitle() {
            // The string is resolved again on each call, against the application from Globals; a
            // null application throws before resolve is reached.
            StringProvider sp = StringProvider.Companion.get();
            Application app = Globals.getApplication();
            Intrinsics.checkNotNullExpressionValue(app, StringDecoder.decode(""));
            String s = sp.resolve(app);
            // If resolve returns s, the result is the fixed prefix, then s, then the fixed suffix.
            return StringDecoder.decode("") + s + StringDecoder.decode("");
        }

        @Override
        public String getSubtitle() {
            StringProvider sp = StringProvider.Companion.get();
            Application app = Globals.getApplication();
            Intrinsics.checkNotNullExpressionValue(app, StringDecoder.decode(""));
            String s = sp.resolve(app);
            return StringDecoder.decode("") + s + StringDecoder.decode("");
        }

        @Override
        public int getInt(String key, int defaultValue) {
            Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
            // The default is handed to Tracker.impl unchanged.
            return Tracker.impl.getInt(key, defaultValue);
        }

        @Override
        public String getString(String key, String defaultValue) {
            Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
            // Unlike the primitive defaults of getInt and getLong, a String default must be
            // non-null.
            Intrinsics.checkNotNullParameter(defaultValue, StringDecoder.decode(""));
            String s = Tracker.impl.getString(key, defaultValue);
            // Throws if Tracker.impl returns null, so callers never receive null from this method.
            Intrinsics.checkNotNull(s);
            return s;
        }

        @Override
        public String getDescription() {
            StringProvider sp = StringProvider.Companion.get();
            Application app = Globals.getApplication();
            Intrinsics.checkNotNullExpressionValue(app, StringDecoder.decode(""));
            String s = sp.resolve(app);
            return StringDecoder.decode("") + s + StringDecoder.decode("");
        }

        @Override
        public long getLong(String key, long defaultValue) {
            Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
            return Tracker.impl.getLong(key, defaultValue);
        }
    }
}
