/*
 * A search bar that inflates its own children and filters a list of CleanItem through ItemFilter
 * as the text changes. A non-empty trimmed query starts filterAsync with this view as the
 * receiver. Results come back through onResult and are re-posted to the view's handler before
 * reaching SearchCallback. Emptying the text calls onSearchCleared. setSearchActive switches the
 * host content view, the soft keyboard and animateSearchBar, which slides the magnifier, plays a
 * Lottie animation and then reveals the edit text. setContentViews must be called before
 * setSearchActive has any effect, and setApps before queries are filtered.
 */
package defPackage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import androidx.core.view.ViewCompat;

import app.cleaner.core.ui.Dimens;
import app.cleaner.core.ui.Drawables;
import app.cleaner.core.ui.Ids;
import app.cleaner.core.ui.Layouts;
import app.cleaner.core.ui.search.ApkCleaner;
import app.cleaner.core.ui.search.AppContextHolder;
import app.search.ItemFilter;
import app.common.StringDecoder;
import app.clean.result.CleanItem;

public class SearchBarView extends RelativeLayout implements ApkCleaner, View.OnClickListener {
    /**
     * Created with the constructing thread's looper, so posted results run on that thread.
     */
    public final Handler handler;
    public final Context context;
    public View backView;
    public EditText searchEditText;
    public ImageView searchIcon;
    public LottieAnimationView searchAnimation;
    public InputMethodManager inputMethodManager;
    /**
     * Null until setApps is called; typed queries are skipped while it is null.
     */
    public ItemFilter appItems;
    public SearchCallback searchCallback;
    public AppContextHolder animatorListener;
    public View contentView;
    public View anchorView;
    /**
     * Built lazily on the first animated show and then reused, so its start value comes from the
     * anchor position at that first show.
     */
    public ValueAnimator slideAnimator;

    public interface SearchCallback {
        void onBackClick();
        void onSearchCleared();

        void onSearchResults(List<CleanItem> results);
    }

    public SearchBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.handler = new Handler();
        this.context = context;
        this.initView();
    }

    public final void initView() {
        // Inflating with this view as the root attaches the layout's children directly to this
        // RelativeLayout, which is why the lookups below succeed.
        View rootView = LayoutInflater.from(this.context).inflate(Layouts.result, this);
        this.backView = rootView.findViewById(Ids.back_icon);
        this.searchEditText = rootView.findViewById(Ids.etSearch);
        this.searchIcon = rootView.findViewById(Ids.magnifying_glass);
        this.searchAnimation = rootView.findViewById(Ids.lottie_animation_view);
        this.searchAnimation.setImageDrawable(this.getResources().getDrawable(Drawables.image_2));
        this.searchAnimation.setAnimation(StringDecoder.decode(""));
        this.backView.setOnClickListener(this);
        // The looked-up system service is cast to InputMethodManager, which setSearchActive uses
        // to show and hide the keyboard.
        this.inputMethodManager = (InputMethodManager)this.context.getSystemService(StringDecoder.decode(""));
        this.searchEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only input count as empty; for example, typing "  "
                // clears the search instead of filtering.
                String query = s.toString().trim();
                if (TextUtils.isEmpty(query)) {
                    if (SearchBarView.this.searchCallback != null) {
                        SearchBarView.this.searchCallback.onSearchCleared();
                    }
                } else {
                    if (SearchBarView.this.appItems != null) {
                        // This view is passed as the ApkCleaner receiver, so the matches return
                        // through onResult.
                        SearchBarView.this.appItems.filterAsync(query, SearchBarView.this);
                    }

                }
            }
        });
    }

    public void onClick(View v) {
        // Only clicks on the back icon are forwarded, and only while a callback is set.
        if (v.getId() == Ids.back_icon && this.searchCallback != null) {
            this.searchCallback.onBackClick();
        }

    }

    public void setEditSearchHint(String hint) {
        if (this.searchEditText != null) {
            this.searchEditText.setHint(hint);
        }

    }

    public void setSearchActive(boolean active) {
        // Does nothing silently until setContentViews has supplied contentView and initView has
        // found the edit text and the input manager.
        if (this.contentView != null && this.searchEditText != null && this.inputMethodManager != null) {
            if (active) {
                // INVISIBLE hides the content but keeps its layout space.
                this.contentView.setVisibility(View.INVISIBLE);
                this.searchEditText.requestFocus();
                this.animateSearchBar(true);
                this.inputMethodManager.showSoftInput(this.searchEditText, 0);
            } else {
                this.contentView.setVisibility(View.VISIBLE);
                // Clearing the text fires afterTextChanged with an empty query, so onSearchCleared
                // is called before the bar animates away.
                this.searchEditText.setText("");
                this.animateSearchBar(false);
                this.inputMethodManager.hideSoftInputFromWindow(this.searchEditText.getWindowToken(), 0);
                if (this.appItems != null) {
                    this.appItems.cancelPending(true);
                }
            }

        }
    }

    /**
     * Whatever thread calls onResult, the callback runs on the handler's looper; the query
     * argument is not forwarded.
     */
    public void onResult(String query, ArrayList results) {
        if (this.searchCallback != null) {
            this.handler.post(new Runnable() {
                public void run() {
                    SearchBarView.this.searchCallback.onSearchResults(results);
                }
            });
        }

    }

    public void setApps(List<CleanItem> apps) {
        // Each call builds a new ItemFilter over the given list and replaces the previous one.
        this.appItems = new ItemFilter(apps);
    }

    public void setSearchCallback(SearchCallback searchCallback) {
        this.searchCallback = searchCallback;
    }

    public void setAnimatorListener(AppContextHolder animatorListener) {
        this.animatorListener = animatorListener;
    }

    public void setContentViews(View contentView, View anchorView) {
        this.contentView = contentView;
        this.anchorView = anchorView;
    }

    public final void animateSearchBar(boolean show) {
        // The slide and Lottie sequence runs only when the view is attached and the API level is
        // 21 or higher; otherwise showing just makes the bar VISIBLE.
        boolean supportAnimation = ViewCompat.isAttachedToWindow(this);
        if (Build.VERSION.SDK_INT >= 21 && supportAnimation) {
            // The cursor stays hidden until the Lottie animation ends and the edit text is
            // revealed.
            this.searchEditText.setCursorVisible(false);
            // left is the anchor's left edge minus the dimens_17 size, or 0 without an anchor. For
            // example, with an anchor at 200 px and a dimension of 40 px, left is 160, and the
            // slide starts at 160 plus the dimens_96 size.
            int left = this.anchorView == null ? 0 : (int)((float)this.anchorView.getLeft() - this.context.getResources().getDimension(Dimens.dimens_17));
            if (show) {
                this.setVisibility(View.VISIBLE);
                this.searchIcon.setVisibility(View.VISIBLE);
                this.searchEditText.setAlpha(0.0F);
                if (this.slideAnimator == null) {
                    // Slides the magnifying glass from the anchor position to the start of the bar
                    this.slideAnimator = ValueAnimator.ofFloat((float)left + this.context.getResources().getDimension(Dimens.dimens_96), 0.0F);
                    this.slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // Each frame moves the magnifier horizontally toward 0, which is its
                            // resting position.
                            float value = (Float)animation.getAnimatedValue();
                            SearchBarView.this.searchIcon.setTranslationX(value);
                        }
                    });
                    this.slideAnimator.addListener(new AnimatorListenerAdapter() {
                        // When the slide ends, the static icon is hidden and the Lottie animation
                        // takes its place.
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            SearchBarView.this.searchIcon.setVisibility(View.INVISIBLE);
                            SearchBarView.this.searchAnimation.setVisibility(View.VISIBLE);
                            SearchBarView.this.searchAnimation.playAnimation();
                        }
                    });
                }

                this.slideAnimator.setDuration(300L);
                this.slideAnimator.start();
                // When the Lottie animation finishes, it hides itself, makes the edit text fully
                // opaque, shows the cursor, and notifies animatorListener if one is set.
                this.searchAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        SearchBarView.this.searchAnimation.setVisibility(View.INVISIBLE);
                        SearchBarView.this.searchEditText.setAlpha(1.0F);
                        SearchBarView.this.searchEditText.setCursorVisible(true);
                        if (SearchBarView.this.animatorListener != null) {
                            SearchBarView.this.animatorListener.onAnimationFinished();
                        }

                    }
                });
                // This return keeps the animated show path from falling through to the GONE below.
                return;
            }
        } else if (show) {
            this.setVisibility(View.VISIBLE);
            return;
        }

        // Every hide, animated or not, ends here, and the view becomes GONE at once without a
        // reverse animation.
        this.setVisibility(View.GONE);
    }

    /**
     * Both INVISIBLE and GONE count as not visible.
     */
    public boolean isSearchVisible() {
        return this.getVisibility() == View.VISIBLE;
    }

    static {
        StringDecoder.decode("");
    }
}
