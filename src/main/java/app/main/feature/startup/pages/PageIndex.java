/*
 * Holds a mutable map from string keys to string sets. getEntries returns that same live map, not
 * a copy.
 */
package app.main.feature.startup.pages;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PageIndex{

    public Map<String, Set<String>> entries = new HashMap<>();

    public Map<String, Set<String>> getEntries() {
        return entries;
    }

}
