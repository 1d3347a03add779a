/*
 * Pairs a path with a numeric id defaulting to -1; toString gives "id:path".
 */
package app.config3;

public final class PathEntry {
    public long id = -1;
    public String path;

    @Override
    public String toString() {
        return id + ":" + path;
    }
}
