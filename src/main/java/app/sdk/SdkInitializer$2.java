package app.sdk;

import app.consent.ConsentUpdater;

public final class SdkInitializer$2 implements CallbackStore.Callback {
    @Override
    public void run() {
        ConsentUpdater.instance.scheduleSync(true);
    }
}
