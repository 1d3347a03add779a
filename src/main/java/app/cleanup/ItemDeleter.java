package app.cleanup;

import android.content.Context;

/**
 * Deletes the items described by a {@link DeleteInfo}.
 */
public interface ItemDeleter {

    /**
     * Deletes all items described by [deleteInfo].
     *
     * @param context    Android context.
     * @param deleteInfo The cleanup mapping describing what to delete.
     */
    void delete2(Context context, DeleteInfo deleteInfo);
}
