/*
 * Wraps a list that starts empty, accepts lists of any subtype of T and hands them back as
 * List<T>.
 */
package app.io.codec;

import java.util.ArrayList;
import java.util.List;

public final class ListHolder<T> {
    public List<? extends T> items = new ArrayList();

    public final List<T> getItems() {
        // This unchecked cast returns the same stored list object, so callers can add values of
        // type T to a list that was supplied for a subtype.
        return (List<T>) this.items;
    }

    public final void setItems(List<? extends T> list) {
        this.items = list;
    }
    public final void setFlag(boolean flag) {
    }
}
