package app.cleaner.core.ui.search;

/** Told when the search bar has finished sliding in. */
public interface AppContextHolder {
    void onAnimationFinished();
}
