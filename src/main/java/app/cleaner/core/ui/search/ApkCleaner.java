package app.cleaner.core.ui.search;

import java.util.ArrayList;

import app.clean.result.CleanItem;

/** Receives the items of a search (ItemFilter.filterAsync) that match the query. */
public interface ApkCleaner {
    void onResult(String query, ArrayList<CleanItem> results);
}
