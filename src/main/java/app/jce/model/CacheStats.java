package app.jce.model;

/** Base of the JCE structs of this package (StringPair, StringRecord, NamedStringList): fields read and written by tag. */
public abstract class CacheStats {
    public abstract void readFrom(InputReader inputReader);

    public abstract void writeTo(AppUsageReporter outputWriter);

    public abstract void display(StringBuilder sb, int level);
}
