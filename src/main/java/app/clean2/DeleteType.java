/*
 * Tells which kind of content a delete step removed: cache or files.
 */
package app.clean2;

public enum DeleteType {
    CACHE,
    FILE;
}
