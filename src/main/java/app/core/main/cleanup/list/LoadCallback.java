package app.core.main.cleanup.list;

import java.util.ArrayList;

import com.galtavel.cleaner.app.list.MediaType;

import app.clean.result.CleanItem;

/**
 * Row of a download / big-file tab: the first commit's row binder {@link MediaType} under the name
 * the tabs register, with the tabs' names for its callbacks (onSuccess = onSelected, onError =
 * onUnselected) and for its selection (getSelectedCount = getSelected).
 */
public abstract class LoadCallback extends MediaType {
    public LoadCallback(ArrayList<CleanItem> selected, int kind) {
        super(selected, kind);
    }

    /** A file was added to the selection; the text is the selection's size. */
    public abstract void onSuccess(String selectedSize);

    /** A file was dropped from the selection; the text is the selection's size. */
    public abstract void onError(String selectedSize);

    @Override
    public void onSelected(String total) {
        onSuccess(total);
    }

    @Override
    public void onUnselected(String total) {
        onError(total);
    }

    public final ArrayList<CleanItem> getSelectedCount() {
        return getSelected();
    }
}
