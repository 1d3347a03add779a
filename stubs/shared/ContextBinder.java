// Stand-in for the network-monitor SDK's context holder (package `shared`, not served by any
// registry): app.ui.layout.AppInitializer hands it the application context; it keeps it.
package shared;

import android.content.Context;

public final class ContextBinder {
    public static final ContextBinder instance = new ContextBinder();

    private volatile Context context;

    public void attach(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
