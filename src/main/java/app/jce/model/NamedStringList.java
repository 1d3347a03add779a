/*
 * Reads and writes a name at position 0 and a string list at position 1, using the same numbers in
 * both directions.
 */
package app.jce.model;

import java.util.ArrayList;

public final class NamedStringList
        extends CacheStats implements Cloneable {

    public String name = "";
    public ArrayList<String> values = null;

    @SuppressWarnings("unchecked")
    @Override
    public final void readFrom(InputReader inputReader) {
        name = inputReader.readString(0, true);

        // Built once on the first read and shared by all instances; it holds one empty string and
        // is passed to readList.
        if (defaultItems == null) {
            defaultItems = new ArrayList<String>();
            defaultItems.add("");
        }
        values = ((ArrayList<String>) inputReader.readList(defaultItems, 1, false));
    }

    public static ArrayList<String> defaultItems;

    @Override
    public final void display(StringBuilder sb, int level) {}

    @Override
    public final void writeTo(AppUsageReporter outputWriter) {
        outputWriter.writeString(name, 0);
        // values starts as null, so a record that was never read writes only its name.
        if (values != null) {
            outputWriter.writeList(values, 1);
        }
    }

}
