package app.cleaner.ui.base;

/** Status bar style a screen asks its host for. */
public enum BarStyle {
    DEFAULT
}
