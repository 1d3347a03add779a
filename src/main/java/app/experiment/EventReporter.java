package app.experiment;

import app.common.StringDecoder;

/** The name the experiments' events are logged under (SdkFacade.logEvent). */
public final class EventReporter {
    public static final String eventName = StringDecoder.decode("");

    private EventReporter() {
    }
}
