/*
 * Reads and writes five strings at positions 0 to 4, using the same numbers each way; only the key
 * is read with true as the second argument.
 */
package app.jce.model;

public final class StringRecord
        extends CacheStats implements Cloneable {

    public String key = "";
    public String alias = "";
    public String value = "";
    public String unit = "";
    public String note = "";

    @Override
    public final void readFrom(InputReader inputReader) 
    {
        key = inputReader.readString(0, true);
        alias = inputReader.readString(1, false);
        value = inputReader.readString(2, false);
        unit = inputReader.readString(3, false);
        note = inputReader.readString(4, false);
    }

    @Override
    public final void display(StringBuilder sb, int level) {}

    @Override
    public final void writeTo(AppUsageReporter outputWriter) 
    {
        // The key is always written, while alias, value, unit and note are each skipped when null,
        // so that position is absent from the output.
        outputWriter.writeString(key, 0);
        if (alias != null) {
            outputWriter.writeString(alias, 1);
        }

        if (value != null) {
            outputWriter.writeString(value, 2);
        }

        if (unit != null) {
            outputWriter.writeString(unit, 3);
        }

        if (note != null) {
            outputWriter.writeString(note, 4);
        }
    }

}
