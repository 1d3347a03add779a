/*
 * Single-method callback that takes a Bundle of event fields.
 */
package app.monitor;

import android.os.Bundle;

public interface EventSink {
    void send(Bundle bundle);
}
