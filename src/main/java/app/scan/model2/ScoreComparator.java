/*
 * Compares two CleanItems by their score so that higher scores sort first. It is a raw Comparator
 * that casts both arguments.
 */
package app.scan.model2;

import java.util.Comparator;

import app.clean.result.CleanItem;

// Orders items by descending score.
public final class ScoreComparator implements Comparator {

    @Override
    public int compare(Object a, Object b) {

        CleanItem obj1 = (CleanItem) a;
        CleanItem obj2 = (CleanItem) b;

        // If either item is null, the two are treated as equal instead of throwing.
        if (obj1 == null || obj2 == null) return 0;

        // For example, scores 5 and 3 return -1, so the item with 5 is placed before the one with
        // 3.
        if (obj1.getScore() > obj2.getScore()) return -1;

        if (obj1.getScore() < obj2.getScore()) return 1;

        return 0;
    }
}
