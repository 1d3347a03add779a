/*
 * Breaks a string into search entries, in the order the characters appear. A single shared
 * instance holds the ICU transliterator, and toEntries walks the input one char at a time,
 * building up runs of non-Han characters.
 */
package app.search;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Splits a name into entries for the pinyin search of ItemFilter: each Chinese character is one
 * entry with its pinyin as phonetic, each run of other characters one entry spelled as itself.
 */
public final class FileType {
    /**
     * Created lazily by getInstance; the synchronized accessor stops two threads from each
     * building a transliterator.
     */
    private static FileType instance;
    /**
     * Han-Latin gives accented pinyin, and Latin-ASCII then strips the accents, so a character
     * comes out as plain letters such as "zhong".
     */
    private final Transliterator toPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static synchronized FileType getInstance() {
        if (instance == null) {
            instance = new FileType();
        }
        return instance;
    }

    public static final class Entry {
        public final String text;
        public final String phonetic;

        public Entry(String text, String phonetic) {
            this.text = text;
            this.phonetic = phonetic;
        }
    }

    /**
     * Example: "ab 中c" gives ("ab","ab"), ("中","zhong"), ("c","c"). An empty input gives an empty
     * list, and null throws.
     */
    public ArrayList<Entry> toEntries(String input) {
        ArrayList<Entry> entries = new ArrayList<>();
        StringBuilder other = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                // Pending non-Han text is flushed first so the entries keep the input's order.
                if (other.length() > 0) {
                    entries.add(new Entry(other.toString(), other.toString()));
                    other.setLength(0);
                }
                String text = String.valueOf(c);
                entries.add(new Entry(text, toPinyin.transliterate(text).toLowerCase(Locale.US)));
            } else if (!Character.isWhitespace(c)) {
                other.append(c);
            } else if (other.length() > 0) {
                entries.add(new Entry(other.toString(), other.toString()));
                other.setLength(0);
            }
        }
        // Flushes a run still open at the end of the input.
        if (other.length() > 0) {
            entries.add(new Entry(other.toString(), other.toString()));
        }
        return entries;
    }
}
