/*
 * Plain data holder with public mutable fields and no logic. Its strings start null, and priority,
 * retryCount and downloadState start at 0 until a reader fills them.
 */
package app.experiment;

/** One app record of the experiment cache (CacheStore.getAppInfoList); ConfigReader reads its fields. */
public class AppInfoRecord {
    public String versionName;
    public String installPath;
    public String password;
    public String region;
    public String nextTitle;
    public int priority;
    public int retryCount;
    public String description;
    public String scheme;
    public String signature;
    public String category;
    public String packageName;
    public int downloadState;
    public String author;
    public String iconUrl;
    public String developer;
    public String title;
    public String size;
    public String label;
}
