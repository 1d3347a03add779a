package app.core.shared.base;

/** What a tab's page is, as the tab host's selection listener tells them apart. */
public enum TabKind {
    DEFAULT,
    KIND_FIRST,
    KIND_SECOND
}
