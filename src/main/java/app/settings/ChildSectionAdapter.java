package app.settings;

// Marker for the typed values that preferences parse and hold.
public interface ChildSectionAdapter<S> {
}
