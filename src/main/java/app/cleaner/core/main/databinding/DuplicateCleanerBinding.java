/*
 * Inflates the duplicate_cleaner layout and looks up its thirteen child views once, right after
 * inflation, storing each in a final field so the screen can read them without further lookups.
 * The constructor is private, so the static inflate method is the only way to build an instance.
 * getRoot returns the same LinearLayout, which the caller then sets as its content.
 */
package app.cleaner.core.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selmelor.bjgjercts.R;

import defPackage.SearchBarView;

/** Views of the duplicate files screen (layout duplicate_cleaner). */
public final class DuplicateCleanerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View deleteButton;
    public final View moreButton;
    public final ImageView layoutToggle;
    public final View rescanButton;
    public final View searchResultView;
    public final SearchBarView searchBar;
    public final View contentView;
    public final TextView countText;
    public final View selectAllButton;
    public final RecyclerView recyclerView;
    public final TextView selectAllText;
    public final View grantView;
    public final View grantButton;

    /**
     * findViewById returns null for an id the layout does not contain, so a field can end up null
     * here with no error raised. Callers therefore depend on the layout holding every id.
     */
    private DuplicateCleanerBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.deleteButton = rootView.findViewById(R.id.deleteButton);
        this.moreButton = rootView.findViewById(R.id.moreButton);
        this.layoutToggle = rootView.findViewById(R.id.layoutToggle);
        this.rescanButton = rootView.findViewById(R.id.rescanButton);
        this.searchResultView = rootView.findViewById(R.id.searchResultView);
        this.searchBar = rootView.findViewById(R.id.searchBar);
        this.contentView = rootView.findViewById(R.id.contentView);
        this.countText = rootView.findViewById(R.id.countText);
        this.selectAllButton = rootView.findViewById(R.id.selectAllButton);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.selectAllText = rootView.findViewById(R.id.selectAllText);
        this.grantView = rootView.findViewById(R.id.grantView);
        this.grantButton = rootView.findViewById(R.id.grantButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DuplicateCleanerBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout. Inflating
        // with a null parent and attachToRoot false leaves attaching the root to the caller.
        return new DuplicateCleanerBinding((LinearLayout) inflater.inflate(R.layout.duplicate_cleaner, null, false));
    }
}
