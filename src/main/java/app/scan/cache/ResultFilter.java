package app.scan.cache;

import java.util.ArrayList;

import app.clean.result.JunkItem;

/** Keeps the groups of a finished scan that hold something: no null group, none without items. */
public final class ResultFilter {
    private ResultFilter() {
    }

    public static ArrayList<JunkItem> filter(ArrayList<JunkItem> groups) {
        ArrayList<JunkItem> kept = new ArrayList<>();
        if (groups == null) {
            return kept;
        }
        for (JunkItem group : groups) {
            if (group != null && group.getItems() != null && !group.getItems().isEmpty()) {
                kept.add(group);
            }
        }
        return kept;
    }
}
