/*
 * Binds the delete-confirmation layout. inflate builds its root, and the constructor looks up the
 * message, confirm, cancel and close views once, so callers read fields instead of calling
 * findViewById.
 */
package app.core.base.privacy.article;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selmelor.bjgjercts.R;

/** Views of the delete confirmation of the duplicate screen (app.search.ConfirmDialog). */
public final class MediaType implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView messageView;
    public final TextView confirmButton;
    public final TextView cancelButton;
    public final View closeButton;

    /**
     * Each lookup gives null when delete_confirm_dialog lacks that id, and no field is checked.
     */
    private MediaType(LinearLayout rootView) {
        this.rootView = rootView;
        this.messageView = rootView.findViewById(R.id.messageView);
        this.confirmButton = rootView.findViewById(R.id.confirmButton);
        this.cancelButton = rootView.findViewById(R.id.cancelButton);
        this.closeButton = rootView.findViewById(R.id.closeButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MediaType inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout params are not applied, and
        // the caller must attach getRoot() itself.
        return new MediaType((LinearLayout) inflater.inflate(R.layout.delete_confirm_dialog, null, false));
    }
}
