// Stand-in for the analytics SDK (app.tracking.analytics, not in the first commit): the kinds of
// event a logger records, full or lightweight.
package app.tracking.analytics.util;

public enum Kind {
    FULL,
    LIGHT
}
