package app.prompt3;

import android.content.Context;

import com.galtavel.cleaner.app.dialog.AppContextHolder;

/**
 * Asks before the selected files of a tab are deleted: the first commit's delete-count dialog
 * {@link AppContextHolder} under the name the tabs use (Cancel closes it, Delete runs {@link #onConfirm()}).
 */
public abstract class SelectCallback extends AppContextHolder {
    public SelectCallback(Context context, int count) {
        super(context, count);
    }
}
