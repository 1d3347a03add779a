package app.ads.attribution;

import android.content.Context;

/** Stand-in for the attribution SDK's config (the SDK is not served): the values StartupModule sets. */
public final class AttributionContext {
    public final Context context;
    public String key;
    public int envType;
    public int mode;

    public AttributionContext(Context context) {
        this.context = context;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setEnvType(int envType) {
        this.envType = envType;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
