/*
 * Joins a collection's elements with commas, optionally wrapping each in single quotes; null or
 * empty input gives null.
 */
package app.storage2;

import java.util.Collection;

public final class CollectionJoiner {
    public static final String join(Collection<?> strs, boolean isQuoted) {
        if (strs == null || strs.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        // Elements go through StringBuilder.append(Object), so a null element appears as null, and
        // a quoted ["a","b"] gives 'a','b'.
        for (Object str : strs) {
            if (i > 0) {
                sb.append(',');
            }
            if (isQuoted) {
                sb.append('\'');
            }
            sb.append(str);
            if (isQuoted) {
                sb.append('\'');
            }
            i++;
        }
        return sb.toString();
    }
}
