package app.settings.store;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Properties;

import app.common.StringDecoder;
import app.core.SdkFacade;

@Deprecated
public class BaseStore implements SdkFacade.StringCallback {

    public String storeName;
    public Properties properties;

    static {
        StringDecoder.decode("");
    }

    public BaseStore(Context context, String storeName, String ownerTag, boolean loadMetaAtStart) {
        this(context, storeName, ownerTag, loadMetaAtStart, true);
    }

    public BaseStore(Context context, String storeName, String ownerTag, boolean loadMetaAtStart, boolean isStartupCritical) {
        context.getApplicationContext();
        this.storeName = storeName;

        if (isStartupCritical) {
            SdkFacade.registerStore(this, storeName);
        }
    }

    @Override
    public void onEvent(String eventType) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onStoreChanged();
            }
        });
    }

    public String getString(String key, String defaultValue) {
        if (properties != null) {
            return properties.getProperty(key, defaultValue);
        }
        return SdkFacade.getProperty(storeName, key, defaultValue);
    }

    @Deprecated
    public void onStoreChanged() {
    }

    public String getString(String key) {
        if (properties != null) {
            return properties.getProperty(key);
        }
        return SdkFacade.getProperty(storeName, key, null);
    }
}
