package rating;

/**
 * Due once {@link #INTERVAL_MILLIS} have passed since the last report (30 minutes, the session
 * length the tracker uses elsewhere), or when the clock went back.
 */
public class TimeIntervalPolicy implements ShowPolicy {
    public static final long INTERVAL_MILLIS = 30 * 60 * 1000L;

    @Override
    public boolean isDue(long lastTime, long now) {
        return now < lastTime || now - lastTime >= INTERVAL_MILLIS;
    }
}
