package app.settings.store;

import android.content.Context;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import app.channel.AppInfo;
import app.common.StringDecoder;
import app.core.SdkFacade;
import app.env.probe.device.NativeLoader;
import app.settings.sync.SyncState;

public class SettingsManager {

    public static final Set<EventListener> listeners = new HashSet<>();

    public static ResultCallback store;
    public static KeySupplier keySupplier;
    public static AppInfo appInfo;
    public static ServiceBridge serviceBridge;

    public static NativeLoader.LibraryLoader libraryLoader;

    public static AtomicBoolean storeSet = new AtomicBoolean(false);
    public static AtomicBoolean bridgeInitialized = new AtomicBoolean(false);
    public static AtomicBoolean appInfoSet = new AtomicBoolean(false);

    public interface ResultCallback {
        void onResult(String key, int resultCode, Bundle data);
    }

    public interface KeySupplier {
        String provideKey();
    }

    public static void setKeyProvider(KeySupplier supplier) {
        keySupplier = supplier;
    }

    public static void setAppInfo(AppInfo appInfo) {
        if (appInfoSet.compareAndSet(false, true)) {
            if (appInfo != null) {
                SettingsManager.appInfo = appInfo;
            }
        }
    }

    public static void setLibraryLoader(NativeLoader.LibraryLoader loader) {
        libraryLoader = loader;
    }

    public interface EventListener {
        void onEvent(Bundle bundle, Context ctx);
    }

    public static synchronized Set<EventListener> getListeners() {
        return Collections.unmodifiableSet(listeners);
    }

    public static AppInfo getLegacyStore() {
        return appInfo;
    }

    public static KeySupplier getKeySupplier() {
        return keySupplier;
    }

    public static void setStore(ResultCallback newStore) {
        if (storeSet.compareAndSet(false, true)) {
            if (newStore != null) {
                store = newStore;
            }
        }
    }

    public static ResultCallback getStore() {
        return store;
    }

    public static NativeLoader.LibraryLoader getLibraryLoader() {
        return libraryLoader;
    }

    public interface ServiceBridge {
        void addCallback(SdkFacade.StringCallback callback, String... keys);
        String getProperty(String store, String key, String fallback);
        String getString(String key, String fallback);
        void addResultListener(SdkFacade.ResultListener listener, String... keys);
    }

    public static ServiceBridge getServiceBridge() {
        return serviceBridge;
    }

    public static void setServiceBridge(ServiceBridge mm) {
        if (bridgeInitialized.compareAndSet(false, true)) {
            if (mm != null) {
                serviceBridge = mm;
            }
        }
    }

    public static synchronized void addListener(EventListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public static void registerListeners() {
        SdkFacade.addResultListener(new SdkFacade.ResultListener() {
            @Override
            public void onResult(String key, Map<String, String> data) {
                if (data.containsKey(StringDecoder.decode(""))) {
                    SyncState.getInstance().setPreferredMode(1);
                }
                if (data.containsKey(StringDecoder.decode(""))) {
                    SyncState.getInstance().refreshMode();
                }
            }
        });

        SyncState.getInstance().setPreferredMode(1);
        SyncState.getInstance().refreshMode();
    }
}
