package app.http;

/** Told the timings of each finished request. */
public interface Listener2 {
    void accept(RequestMetrics metrics);
}
