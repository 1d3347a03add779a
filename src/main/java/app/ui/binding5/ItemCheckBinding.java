/*
 * Binds the checkable row layout R.layout.item_check, whose root is a RelativeLayout, and exposes
 * a check box, a thumbnail, a warning icon and four text views. inflate builds the row under a
 * required parent and passes the row root to bind. bind resolves eight child ids in sequence and
 * either returns the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.ui.R;

public final class ItemCheckBinding implements ViewBinding {
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView size;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView warning;

    /**
     * The constructor does no checking of its own and relies on bind having found each argument in
     * the same row.
     */
    public ItemCheckBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox imageId24,
            @NonNull ImageView imageId18, @NonNull ImageView imageId19,
            @NonNull RelativeLayout imageId21, @NonNull TextView imageId22,
            @NonNull TextView imageId06, @NonNull TextView imageId23, @NonNull TextView imageId08) {
        this.root = rootView;
        this.checkBox = imageId24;
        this.thumbnail = imageId18;
        this.warning = imageId19;
        this.title = imageId22;
        this.subtitle = imageId06;
        this.size = imageId23;
        this.date = imageId08;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the row layout params from that
        // parent. It also returns the row itself, which is the view bind expects.
        View root = inflater.inflate(R.layout.item_check, parent, false);
        if (attachToParent) {
            // The row is added to the parent here only when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCheckBinding bind(@NonNull View rootView) {
        // Each id is stored just before its lookup, so a failed lookup leaves id pointing at the
        // missing view. For example, a missing thumbnail leaves id equal to R.id.imageId_18 when
        // the chain falls through.
        int id = R.id.imageId_24;
        CheckBox imageId24 = rootView.findViewById(id);
        if (imageId24 != null) {
            id = R.id.imageId_18;
            ImageView imageId18 = rootView.findViewById(id);
            if (imageId18 != null) {
                id = R.id.imageId_19;
                ImageView imageId19 = rootView.findViewById(id);
                if (imageId19 != null) {
                    id = R.id.imageId_21;
                    RelativeLayout imageId21 = rootView.findViewById(id);
                    if (imageId21 != null) {
                        id = R.id.imageId_22;
                        TextView imageId22 = rootView.findViewById(id);
                        if (imageId22 != null) {
                            id = R.id.imageId_06;
                            TextView imageId06 = rootView.findViewById(id);
                            if (imageId06 != null) {
                                id = R.id.imageId_23;
                                TextView imageId23 = rootView.findViewById(id);
                                if (imageId23 != null) {
                                    id = R.id.imageId_08;
                                    TextView imageId08 = rootView.findViewById(id);
                                    if (imageId08 != null) {
                                        // The cast succeeds only if the row root is a
                                        // RelativeLayout.
                                        return new ItemCheckBinding((RelativeLayout) rootView,
                                                imageId24, imageId18, imageId19, imageId21,
                                                imageId22, imageId06, imageId23, imageId08);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This runs only after a null lookup. The resource name of the saved id is appended to the
        // decoded prefix to form the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        String errorStr = StringDecoder.decode("");
        throw new NullPointerException(errorStr.concat(resourceName));
    }
}
