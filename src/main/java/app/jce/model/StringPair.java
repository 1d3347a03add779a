/*
 * Reads and writes a key and a value string at positions 0 and 1, using the same numbers in both
 * directions so the fields line up.
 */
package app.jce.model;

public final class StringPair
        extends CacheStats implements Cloneable {

    public String key = "";
    public String value = "";

    @Override
    public final void readFrom(InputReader inputReader) {
        key = inputReader.readString(0, true);
        value = inputReader.readString(1, true);
    }

    @Override
    public final void display(StringBuilder sb, int level) {}

    @Override
    public final void writeTo(AppUsageReporter outputWriter) {
        outputWriter.writeString(key, 0);
        outputWriter.writeString(value, 1);
    }

}
