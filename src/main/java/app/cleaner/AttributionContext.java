/*
 * Tests strings for regular-expression metacharacters and defines four plain data holders that
 * pair tag lists, names, suffixes and directory keys with a RuleConfig.
 */
package app.cleaner;

import java.util.Arrays;
import java.util.List;

import app.config3.RuleConfig;

public class AttributionContext {

    /**
     * Kept in ascending char order because hasRegexChars looks characters up with a binary search.
     * A character added out of order could then be missed.
     */
    public static char[] regexChars = new char[] {'$', '(', ')', '*', '+', '-', '.', '?', '[', '\\', ']', '^', '{', '|', '}'};

    /**
     * Scans left to right and returns true at the first character found in regexChars. For example
     * "a.b" returns true at index 1, "abc" returns false, and an empty string returns false. A
     * null value throws on length().
     */
    public static boolean hasRegexChars(String value) {
        char ch;
        for (int i=0; i<value.length(); i++) {
            ch = value.charAt(i);
            if (Arrays.binarySearch(regexChars, ch) >= 0) {
                return true;
            }
        }
        return false;
    }


    public static class Tag {
        public String name = null;
        public boolean optional = false;
    }

    public static class PatternInfo {
        public List<AttributionContext.Tag> tokens = null;
        public String suffix = null;
        public List<String> extras = null;
        public RuleConfig config = null;
        public String source;

        @Override
        public String toString() {
            // Renders each tag as '#' plus its name, then " [] " and the suffix. For example, tags
            // a and b with suffix x give "#a#b [] x". Null tokens yield null rather than a string.
            if (tokens == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (Tag tag: tokens) {
                sb.append("#").append(tag.name);
            }
            return sb.toString() + " [] " + suffix;
        }
    }

    public static class PathInfo {
        public String name = null;
        public String display = null;
        public RuleConfig dirRecord = null;
    }

    public static class DirRecord {
        public String key;
        public List<String> names = null;
        public RuleConfig config = null;
    }

}
