package app.cleaner.ui.base;

/** When a lazily loading fragment loads its data. */
public enum LazyLoadMode {
    DEFAULT
}
