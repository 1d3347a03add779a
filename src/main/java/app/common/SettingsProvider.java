/*
 * Contract for a source of AttributionNature settings with load, observe, save and update
 * operations on top of ConfigProvider, plus a static Companion that yields a default
 * implementation.
 */
package app.common;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.attribution.callback.AttributionNature;
import app.privacy.services.ConfigProvider;

public interface SettingsProvider extends ConfigProvider {

    public static final Companion Companion = SettingsProvider.Companion.instance;

    public final class Companion {
        public static final Companion instance = new Companion();

        public final SettingsProvider getDefault() {
            // Returns the shared ListHolder.defaultProvider field, so no new provider is built per
            // call.
            return ListHolder.defaultProvider;
        }
    }

    @Override
    AttributionNature getSettings(Context context);

    void loadSettings(Context context, Function1<? super AttributionNature, Unit> actionFunction);

    void observeSettings(Function1<? super AttributionNature, Unit> actionFunction);

    void saveSettings(Context context, AttributionNature settings);

    void updateSettings(Context context, AttributionNature settings);
}
