package app.search;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import app.clean.result.CleanItem;
import app.common.StringDecoder;
import app.task.ReferenceHolder;
import app.cleaner.core.ui.search.ApkCleaner;

/**
 * Filters items by name.
 */
public class ItemFilter {
    static {
        StringDecoder.decode("");
    }

    public static final Pattern SPLIT_PATTERN = Pattern.compile(StringDecoder.decode(""));
    public final List<CleanItem> items;
    public final Handler handler;
    public final List<CleanItem> filtered = new ArrayList<>();
    public String lastQuery;

    
    /**
     * @param allItems List of all items.
     */
    public ItemFilter(List<CleanItem> allItems) {
        items = allItems;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Removes pending callbacks and messages from the main-thread handler.
     *
     * @param check whether to remove them.
     */
    public void cancelPending(boolean check) {
        if (check) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Filters items based on query.
     *
     * @param query query to filter.
     * @return filtered list of {@link CleanItem}.
     */
    public ArrayList<CleanItem> filter(String query) {
        query = query.toLowerCase(Locale.US);
        if (lastQuery == null || !query.startsWith(lastQuery)) {
            // restart from original list
            filtered.clear();
            filtered.addAll(items);
        }
        lastQuery = query;

        List<CleanItem> matchList = new ArrayList<>();
        ArrayList<CleanItem> queryList = new ArrayList<>();
        for (CleanItem item : filtered) {
            if (matches(item, query)) {
                queryList.add(item);
                matchList.add(item);
            }
        }
        filtered.clear();
        filtered.addAll(matchList);
        return queryList;
    }

    /**
     * Checks whether an item matches the query.
     *
     * @param item  item to check.
     * @param query query to check.
     * @return whether the item matches the query.
     */
    public boolean matches(CleanItem item, String query) {
        if (item.getChildren() == null || item.getChildren().size() == 0) {
            return false;
        }
        String name = item.getChildren().get(0).label;
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        if (Locale.getDefault().equals(Locale.CHINA)) {
            // Support filtering by name or pinyin.
            FileType fileType = FileType.getInstance();
            ArrayList<FileType.Entry> queryEntries = fileType.toEntries(query);
            if (queryEntries.size() == 0) {
                return false;
            }
            ArrayList<FileType.Entry> itemEntries = fileType.toEntries(name);
            return matchesPinyin(queryEntries, itemEntries, query);
        } else {
            String[] queryParts = SPLIT_PATTERN.split(query);
            name = name.toLowerCase(Locale.US);
            String[] nameParts = SPLIT_PATTERN.split(name);
            if (queryParts.length == 0) {
                return false;
            }
            StringBuilder initials = new StringBuilder();
            StringBuilder matchedString = new StringBuilder();
            for (int i = 0; i < nameParts.length; i++) {
                String part = nameParts[i];
                if (part.startsWith(queryParts[0]) || matchedString.length() > 0) {
                    matchedString.append(part).append(' ');
                }
                if (!TextUtils.isEmpty(nameParts[i])) {
                    initials.append(nameParts[i].charAt(0));
                }
            }
            if (matchedString.toString().startsWith(query)) {
                return true;
            }
            // Remove all spaces to match initials
            query = query.replaceAll(" ", "");
            return initials.toString().contains(query);
        }
    }

    /**
     * Checks whether queryEntries matches nameEntries.
     *
     * @param queryEntries list of {@link FileType.Entry}.
     * @param nameEntries  list of {@link FileType.Entry}.
     * @param query        query to check.
     * @return Whether queryEntries matches nameEntries.
     */
    public final boolean matchesPinyin(ArrayList<FileType.Entry> queryEntries,
                                  ArrayList<FileType.Entry> nameEntries, String query) {
        StringBuilder initials = new StringBuilder();
        StringBuilder matchedString = new StringBuilder();
        StringBuilder initialsMatches = new StringBuilder();
        String firstQueryString = queryEntries.get(0).text;
        String firstQueryPhonetic = queryEntries.get(0).phonetic;
        for (int i = 0; i < nameEntries.size(); i++) {
            FileType.Entry entry = nameEntries.get(i);
            String entryString = entry.text.toLowerCase(Locale.US);
            String entryPhonetic = entry.phonetic.toLowerCase(Locale.US);
            // Collect entry texts from the first one matching the query's first entry.
            if (entryString.startsWith(firstQueryString) || firstQueryString.startsWith(
                    entryString)
                    || matchedString.length() > 0) {
                matchedString.append(entryString);
            }
            initials.append(entryString.charAt(0));
            // Match phonetic
            if (entryPhonetic.startsWith(firstQueryPhonetic) || firstQueryPhonetic.startsWith(
                    entryPhonetic)
                    || initialsMatches.length() > 0) {
                initialsMatches.append(entryPhonetic);
            }
        }
        // Remove all spaces to match initials
        if (initials.toString().contains(query.replaceAll(" ", ""))) {
            return true;
        }
        if (matchedString.toString().startsWith(query)) {
            return true;
        }
        if (initialsMatches.toString().startsWith(query)) {
            return true;
        }
        return false;
    }

    /**
     * Asynchronously filters items based on query.
     *
     * @param query    query to filter.
     * @param callback callback for the filtering result.
     */
    public void filterAsync(final String query, ApkCleaner callback) {
        ReferenceHolder.submit(new Callable<Void>() {
            @Override
            public Void call() {
                ArrayList<CleanItem> queryList = filter(query);
                callback.onResult(query, queryList);
                return null;
            }
        });
    }
}
