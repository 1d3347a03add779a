package app.cache4;

/**
 * One cleaning rule of a package as the cloud rule query (app.query.remote.PathQuery) returns it;
 * CacheScanEngine.queryCloud turns each record into a CacheItem.
 */
public final class CacheRecord {
    public String path;
    public int enabled;
    public int state;
    public String groupKey;
    public String ruleText;
    public int subPath;
    public int subGroup;
    public long extra;
    public int version;
    public int type;
    public String extraKey;
}
