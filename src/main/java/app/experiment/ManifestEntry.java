/*
 * Immutable value of eight fields. The constructor stores its arguments as given, with no checks,
 * and the getters return them unchanged, so strings may be null and numbers keep whatever sign
 * they were built with.
 */
package app.experiment;

/** One file of a download manifest; CacheEntry takes its fields. */
public final class ManifestEntry {
    private final String key;
    private final int flags;
    private final String source;
    private final String packageName;
    private final int size;
    private final String checksum;
    private final String mime;
    private final long expires;

    /**
     * size is an int, so it holds at most Integer.MAX_VALUE bytes (about 2 GiB); only expires is a
     * long.
     */
    public ManifestEntry(String key, int flags, String source, String packageName, int size, String checksum,
            String mime, long expires) {
        this.key = key;
        this.flags = flags;
        this.source = source;
        this.packageName = packageName;
        this.size = size;
        this.checksum = checksum;
        this.mime = mime;
        this.expires = expires;
    }

    public String getKey() { return key; }
    public int getFlags() { return flags; }
    public String getSource() { return source; }
    public String getPackageName() { return packageName; }
    public int getSize() { return size; }
    public String getChecksum() { return checksum; }
    public String getMime() { return mime; }
    public long getExpires() { return expires; }
}
