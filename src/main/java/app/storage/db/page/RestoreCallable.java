/*
 * Runs restoreItems on the stored list and context when called and returns that same list, so a
 * restore can be submitted as a bolts background task.
 */
package app.storage.db.page;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Callable;

public final class RestoreCallable implements Callable {
    public final List items;
    public final Context context;

    public RestoreCallable(List list, Context context) {
        this.items = list;
        this.context = context;
    }

    @Override
    public final Object call() {
        List list = this.items;
        ImageRecycleTasks.restoreItems(list, this.context);
        return list;
    }
}
