/*
 * Passes an event id and its bundle on to SdkFacade.logEvent, with a fixed decoded first argument.
 */
package app.crash;

import android.os.Bundle;

import app.common.StringDecoder;
import app.core.SdkFacade;

/**
 * Bundle event emitter.
 */
public class BundleEvents {
    public static void sendEvent(int eventId, Bundle payload) {
        SdkFacade.logEvent(StringDecoder.decode(""), eventId, payload);
    }
}
