package app.netmonitor;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.config2.CrashLogManager;
import app.config2.Tracker;
import app.core.SdkFacade;
import app.experiment.EntryListBuilder;
import app.experiment.MessageTable;
import app.settings.store.SettingsManager;

import com.selmelor.bjgjercts.R;

/**
 * The remote config client: the server-side settings the app reads through app.config2.Tracker
 * and SdkFacade. Values are kept by store (the default store is "") in preferences, so they last
 * across starts; a read of a missing or unparsable value gives the caller's fallback. A fetch asks
 * the config server (a setting: preference {@link #KEY_URL} of {@link #PREFS}, else the app's
 * string {@code remote_config_url}) for a JSON object of stores, each an object of keys and
 * values; the changed keys' listeners are then told. An answer of type application/octet-stream is
 * the FlatBuffers config message, whose experiments go to the experiment center. An event sent
 * here goes to the listeners of its name, and starts a fetch when the last one is older than {@link #FETCH_INTERVAL}.
 */
public final class NetworkMonitor2 {
    public static final NetworkMonitor2 instance = new NetworkMonitor2();

    public static final String PREFS = "remote_config";
    public static final String KEY_URL = "url";
    public static final long FETCH_INTERVAL = 600000L;

    private static final List<KeyListener> listeners = new ArrayList<>();
    private static final List<EventListener> eventListeners = new ArrayList<>();
    private static final List<StoreListener> storeListeners = new ArrayList<>();
    private static final AtomicBoolean fetching = new AtomicBoolean(false);
    private static volatile long lastFetch;
    private static CrashLogManager logManager;

    static final class KeyListener {
        final Tracker.StringCallback callback;
        final List<String> keys;

        KeyListener(Tracker.StringCallback callback, String[] keys) {
            this.callback = callback;
            this.keys = new ArrayList<>();
            Collections.addAll(this.keys, keys);
        }
    }

    /** A store callback or result listener, and the stores it watches (none: every store). */
    static final class StoreListener {
        final Object listener;
        final List<String> stores;

        StoreListener(Object listener, String[] stores) {
            this.listener = listener;
            this.stores = new ArrayList<>();
            Collections.addAll(this.stores, stores);
        }

        boolean watches(String store) {
            return stores.isEmpty() || stores.contains(store);
        }
    }

    static final class EventListener {
        final Tracker.EventCallback callback;
        final List<String> names;

        EventListener(Tracker.EventCallback callback, String[] names) {
            this.callback = callback;
            this.names = new ArrayList<>();
            Collections.addAll(this.names, names);
        }
    }

    public static SharedPreferences store(String section) {
        return SdkFacade.getContext().getSharedPreferences(PREFS + "_" + (section == null ? "" : section), Context.MODE_PRIVATE);
    }

    public static int readInt(String key, int fallback) {
        try {
            return Integer.parseInt(getString(key, String.valueOf(fallback)).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static long getLong(String key, long fallback) {
        try {
            return Long.parseLong(getString(key, String.valueOf(fallback)).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static String getString(String key, String fallback) {
        return getProperty(key, fallback, "");
    }

    public static String getProperty(String key, String fallback, String section) {
        if (!SdkFacade.isInitialized()) {
            return fallback;
        }
        return store(section).getString(key, fallback);
    }

    public static synchronized void addListener(Tracker.StringCallback callback, String... keys) {
        listeners.add(new KeyListener(callback, keys));
    }

    public static synchronized void addEventListener(Tracker.EventCallback callback, String... eventNames) {
        eventListeners.add(new EventListener(callback, eventNames));
    }

    public static void sendEvents(String... eventNames) {
        List<EventListener> targets;
        synchronized (NetworkMonitor2.class) {
            targets = new ArrayList<>(eventListeners);
        }
        for (String name : eventNames) {
            for (EventListener listener : targets) {
                if (listener.names.contains(name)) {
                    listener.callback.onEvent(name, new HashMap<String, String>());
                }
            }
        }
        if (SdkFacade.isInitialized() && System.currentTimeMillis() - lastFetch >= FETCH_INTERVAL) {
            fetchAsync();
        }
    }

    public static void setLogManager(CrashLogManager manager) {
        logManager = manager;
    }

    public static CrashLogManager getLogManager() {
        return logManager;
    }

    public static String getServerUrl(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_URL, context.getString(R.string.remote_config_url));
    }

    /** Fetches the settings on a thread of its own; one fetch at a time. */
    public static void fetchAsync() {
        if (!fetching.compareAndSet(false, true)) {
            return;
        }
        lastFetch = System.currentTimeMillis();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch();
                } catch (Exception e) {
                    // kept values stay; the next event after the interval tries again
                } finally {
                    fetching.set(false);
                }
            }
        }, "remote_config").start();
    }

    public static boolean isFetching() {
        return fetching.get();
    }

    /** Asks the config server for the settings and applies its answer. */
    public static void fetch() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(getServerUrl(SdkFacade.getContext())).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            if (connection.getResponseCode() != 200) {
                return;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            if ("application/octet-stream".equals(connection.getContentType())) {
                // The config answer with the experiments: a FlatBuffers message.
                EntryListBuilder.populate(MessageTable.parse(ByteBuffer.wrap(out.toByteArray())));
                return;
            }
            JSONObject stores = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            for (Iterator<String> it = stores.keys(); it.hasNext(); ) {
                String section = it.next();
                JSONObject values = stores.optJSONObject(section);
                if (values == null) {
                    continue;
                }
                Map<String, String> map = new HashMap<>();
                for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, values.optString(key));
                }
                update(section, map);
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Keeps a store's new values and tells the listeners of the keys that changed. */
    public static void update(String section, Map<String, String> values) {
        SharedPreferences sp = store(section);
        Map<String, String> changed = new HashMap<>();
        SharedPreferences.Editor editor = sp.edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (!entry.getValue().equals(sp.getString(entry.getKey(), null))) {
                changed.put(entry.getKey(), entry.getValue());
                editor.putString(entry.getKey(), entry.getValue());
            }
        }
        editor.commit();
        if (changed.isEmpty()) {
            return;
        }
        List<KeyListener> keyTargets;
        List<StoreListener> storeTargets;
        synchronized (NetworkMonitor2.class) {
            keyTargets = new ArrayList<>(listeners);
            storeTargets = new ArrayList<>(storeListeners);
        }
        if ("".equals(section)) {
            for (KeyListener listener : keyTargets) {
                for (String key : listener.keys) {
                    if (changed.containsKey(key)) {
                        listener.callback.onValue(changed.get(key));
                    }
                }
            }
        }
        for (StoreListener target : storeTargets) {
            if (!target.watches(section)) {
                continue;
            }
            if (target.listener instanceof SdkFacade.StringCallback) {
                ((SdkFacade.StringCallback) target.listener).onEvent(section);
            } else {
                ((SdkFacade.ResultListener) target.listener).onResult(section, changed);
            }
        }
    }

    /** SettingsManager's bridge: SdkFacade reads and watches the same stores. */
    public static final SettingsManager.ServiceBridge bridge = new SettingsManager.ServiceBridge() {
        @Override
        public void addCallback(SdkFacade.StringCallback callback, String... stores) {
            synchronized (NetworkMonitor2.class) {
                storeListeners.add(new StoreListener(callback, stores));
            }
        }

        @Override
        public String getProperty(String store, String key, String fallback) {
            return NetworkMonitor2.getProperty(key, fallback, store);
        }

        @Override
        public String getString(String key, String fallback) {
            return NetworkMonitor2.getProperty(key, fallback, "");
        }

        @Override
        public void addResultListener(SdkFacade.ResultListener listener, String... stores) {
            synchronized (NetworkMonitor2.class) {
                storeListeners.add(new StoreListener(listener, stores));
            }
        }
    };
}
