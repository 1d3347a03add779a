package app.params;

/**
 * An event that can be logged with {@link #log()}.
 */
public interface Action {
    void log();
}
