package rating;

/** Decides whether a delayed report is due, from when the last one went out. */
public interface ShowPolicy {
    boolean isDue(long lastTime, long now);
}
