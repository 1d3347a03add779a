package app.params;

import android.os.Bundle;

/**
 * Event parameters that can be turned into a loggable {@link Action}.
 *
 * Subclasses must implement:
 * <ul>
 *   <li> {@link #getName} to return the event name</li>
 *   <li> {@link #getEventId} to return the event id</li>
 *   <li> {@link #toBundle} to convert the params to a bundle</li>
 * </ul>
 */
public abstract class BaseParams {
    /**
     * @return The id the event is logged under
     */
    public abstract int getEventId();

    /**
     * @return The event name for these params
     */
    public abstract String getName();

    /**
     * @return A Bundle that represents these params
     */
    public abstract Bundle toBundle();

    /**
     * @return An action with these params
     */
    public final Action toAction() {
        return new BaseAction(toBundle()) {
            @Override
            public int getEventId() {
                return BaseParams.this.getEventId();
            }
            @Override
            public String getName() {
                return BaseParams.this.getName();
            }
        };
    }
}
