package sdk.tracker.common.event;

import android.os.Bundle;

/** A source of statistics the tracker adds to its collected stats. */
public interface Event {
    void fill(Bundle bundle);
}
