/*
 * Supplies OkHttp with a new TimingEventListener for each call, passing the next id from a
 * process-wide counter and this factory's enabled flag.
 */
package app.net.timing;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.EventListener;
import okhttp3.Call;

public class TimingListenerFactory implements EventListener.Factory {
    public static AtomicInteger nextId = new AtomicInteger();
    public boolean enabled;

    public TimingListenerFactory() {
        // Timing stays disabled unless requested.
        this(false);
    }

    public TimingListenerFactory(boolean enabled){
        this.enabled = enabled;
    }

    @Override
    public EventListener create(Call call) {
        return new TimingEventListener(nextId.incrementAndGet(), enabled);
    }
}
