/*
 * Binds the main screen layout R.layout.activity_main, a LinearLayout root. It exposes the back
 * button, an image, the header, content and empty sections, a loading FrameLayout and a
 * RecyclerView. inflate creates the tree, adds it to a parent only on request, and passes it to
 * bind. bind resolves eleven child ids in order. The view at R.id.imageId_10 is an included block
 * that is bound again through ItemTitleBinding.bind, so its two ids must also be present.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.ui.R;

public final class MainBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * This is the nested binding for the included title block, so its text view is reached as
     * header.totalSize.
     */
    @NonNull
    public final ItemTitleBinding header;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final FrameLayout loading;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    public MainBinding(@NonNull LinearLayout rootView, @NonNull TextView imageId01,
            @NonNull ImageView imageId04, @NonNull ImageView imageId09,
            @NonNull ItemTitleBinding imageId10, @NonNull RelativeLayout imageId11,
            @NonNull LinearLayout imageId13, @NonNull RelativeLayout imageId12,
            @NonNull RecyclerView imageId14, @NonNull LinearLayout imageId15,
            @NonNull FrameLayout imageId16, @NonNull TextView imageId17) {
        this.root = rootView;
        this.imageView = imageId09;
        this.header = imageId10;
        this.backButton = imageId04;
        this.emptyView = imageId15;
        this.loading = imageId16;
        this.headerLayout = imageId11;
        this.contentLayout = imageId13;
        this.recyclerView = imageId14;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and left
        // unattached, for callers that place it themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. Keeping attach false makes the inflater
        // return the activity_main root rather than the parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // The root is added to the parent here only when attachToParent is true, which also
            // requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        // id tracks the view about to be looked up, so the exception below reports the first
        // missing view. Note that imageId_13 is checked before imageId_12.
        int id = R.id.imageId_01;
        TextView imageId01 = rootView.findViewById(id);
        if (imageId01 != null) {
            id = R.id.imageId_04;
            ImageView imageId04 = rootView.findViewById(id);
            if (imageId04 != null) {
                id = R.id.imageId_09;
                ImageView imageId09 = rootView.findViewById(id);
                if (imageId09 != null) {
                    id = R.id.imageId_10;
                    // This is looked up as a plain View because only its children are used here.
                    // ItemTitleBinding.bind then requires it to be a RelativeLayout.
                    View imageId10 = rootView.findViewById(id);
                    if (imageId10 != null) {
                        // If the included block lacks imageId_20 or imageId_26, the nested bind
                        // throws its own NullPointerException naming that id. This happens before
                        // this method checks its remaining ids, and it leaves id unused for that
                        // failure.
                        ItemTitleBinding imageId10Binding = ItemTitleBinding.bind(imageId10);
                        id = R.id.imageId_11;
                        RelativeLayout imageId11 = rootView.findViewById(id);
                        if (imageId11 != null) {
                            id = R.id.imageId_13;
                            LinearLayout imageId13 = rootView.findViewById(id);
                            if (imageId13 != null) {
                                id = R.id.imageId_12;
                                RelativeLayout imageId12 = rootView.findViewById(id);
                                if (imageId12 != null) {
                                    id = R.id.imageId_14;
                                    RecyclerView imageId14 = rootView.findViewById(id);
                                    if (imageId14 != null) {
                                        id = R.id.imageId_15;
                                        LinearLayout imageId15 = rootView.findViewById(id);
                                        if (imageId15 != null) {
                                            id = R.id.imageId_16;
                                            FrameLayout imageId16 = rootView.findViewById(id);
                                            if (imageId16 != null) {
                                                id = R.id.imageId_17;
                                                TextView imageId17 = rootView.findViewById(id);
                                                if (imageId17 != null) {
                                                    // The cast requires the root of activity_main to be
                                                    // a LinearLayout.
                                                    return new MainBinding((LinearLayout) rootView,
                                                            imageId01, imageId04, imageId09,
                                                            imageId10Binding, imageId11, imageId13,
                                                            imageId12, imageId14, imageId15,
                                                            imageId16, imageId17);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of this method's own lookups returns null. Failures inside
        // the included header are thrown from ItemTitleBinding.bind instead, with that method's
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        String errorStr = StringDecoder.decode("");
        throw new NullPointerException(errorStr.concat(resourceName));
    }
}
