package app.system;

/** Told when a flag changes. */
public interface StateListener {
    void onStateChanged(boolean state);
}
