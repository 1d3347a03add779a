package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import app.attribution.callback.AttributionNature;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The default {@link SettingsProvider}: keeps the install's attribution in preferences by its
 * stored code, and holds the callbacks waiting for it.
 */
public final class ListHolder implements SettingsProvider {
    public static final SettingsProvider defaultProvider = new ListHolder();

    private static final String PREFS_NAME = "attribution";
    private static final String KEY_NATURE = "nature";

    public final Lazy observers = LazyKt.lazy(ListHolder$1.INSTANCE);

    private List<Function1<? super AttributionNature, ? extends Unit>> getObservers() {
        return (List<Function1<? super AttributionNature, ? extends Unit>>) observers.getValue();
    }

    private SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored attribution, or null while none is known.
     */
    @Override
    public AttributionNature getSettings(Context context) {
        int value = preferences(context).getInt(KEY_NATURE, -1);
        for (AttributionNature nature : AttributionNature.values()) {
            if (nature.getValue() == value) {
                return nature;
            }
        }
        return null;
    }

    /**
     * Adds the callback for later attributions; a known attribution is handed to it at once.
     */
    @Override
    public void loadSettings(Context context, Function1<? super AttributionNature, Unit> actionFunction) {
        synchronized (this) {
            getObservers().add(actionFunction);
        }
        AttributionNature nature = getSettings(context);
        if (nature != null) {
            actionFunction.invoke(nature);
        }
    }

    /**
     * Removes a callback added by loadSettings.
     */
    @Override
    public void observeSettings(Function1<? super AttributionNature, Unit> actionFunction) {
        synchronized (this) {
            getObservers().remove(actionFunction);
        }
    }

    /**
     * Stores the attribution without telling the callbacks.
     */
    @Override
    public void saveSettings(Context context, AttributionNature settings) {
        preferences(context).edit().putInt(KEY_NATURE, settings.getValue()).apply();
    }

    /**
     * Stores the attribution and hands it to every callback.
     */
    @Override
    public void updateSettings(Context context, AttributionNature settings) {
        saveSettings(context, settings);
        List<Function1<? super AttributionNature, ? extends Unit>> current;
        synchronized (this) {
            current = new ArrayList<>(getObservers());
        }
        for (Function1<? super AttributionNature, ? extends Unit> observer : current) {
            observer.invoke(settings);
        }
    }
}
