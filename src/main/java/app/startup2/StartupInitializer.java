/*
 * Runs at application startup through the AppInitializer base and only registers the system event
 * receivers, using the Application as their context.
 */
package app.startup2;

import android.app.Application;

import app.system.SystemEventReceivers;

import app.files.opener.AppInitializer;

public final class StartupInitializer extends AppInitializer {
    public static final StartupInitializer INSTANCE = new StartupInitializer();

    @Override
    public void onInit(Application context) {
        SystemEventReceivers.register(context);
    }
}
