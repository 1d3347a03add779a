package app.net.timing;

import java.util.concurrent.atomic.AtomicInteger;

import app.net.core.CodeMatcher;
import app.net.core.ChildSectionAdapter;

/**
 * Every call gets its own listener. The shared counter hands out ids from 1 upward, with no
 * repeats across threads.
 */
public class TimingListenerFactory implements CodeMatcher.Factory {
    public static AtomicInteger nextId = new AtomicInteger();
    public boolean enabled;

    public TimingListenerFactory() {
        this(false);
    }

    public TimingListenerFactory(boolean enabled){
        this.enabled = enabled;
    }

    @Override
    public CodeMatcher create(ChildSectionAdapter call) {
        return new TimingEventListener(nextId.incrementAndGet(), enabled);
    }
}
