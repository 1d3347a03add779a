/*
 * Callable that passes its stored page list and context to ImageRecycleTasks.deleteItems, then
 * returns that same list object.
 */
package app.storage.db.page;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Callable;

public final class PageWriteTask implements Callable {

    public final Context context;
    public final List pages;

    public PageWriteTask(List pages, Context context) {
        this.pages = pages;
        this.context = context;
    }

    @Override
    public final Object call() {
        List list = pages;
        ImageRecycleTasks.deleteItems(list, context);
        return list;
    }
}
