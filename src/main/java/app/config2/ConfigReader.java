/*
 * Wraps an AppInfoRecord and exposes its fields through getters that read the record at call time,
 * so changes to the record, or a new record placed in source, show up in later reads.
 */
package app.config2;

import app.experiment.AppInfoRecord;

public class ConfigReader {
    /**
     * Public and reassignable; while it is null, every getter throws NullPointerException.
     */
    public AppInfoRecord source;

    /**
     * Keeps the given reference as it is, without copying the record.
     */
    public ConfigReader(AppInfoRecord appInfoRecord) {
        this.source = appInfoRecord;
    }

    public String getVersionName()      { return this.source.versionName; }
    public String getInstallPath()      { return this.source.installPath; }
    public String getPassword()         { return this.source.password; }
    public String getRegion()           { return this.source.region; }
    public String getNextTitle()        { return this.source.nextTitle; }

    public int    getPriority()         { return this.source.priority; }
    public int    getRetryCount()       { return this.source.retryCount; }

    public String getDescription()      { return this.source.description; }
    public String getScheme()           { return this.source.scheme; }
    public String getSignature()        { return this.source.signature; }
    public String getCategory()         { return this.source.category; }
    public String getPackageName()      { return this.source.packageName; }

    /**
     * Returns the record's downloadState field, so callers get whatever that field holds rather
     * than a separate buffer-size value.
     */
    public int    getBufferSize()       { return this.source.downloadState; }

    public String getAuthor()           { return this.source.author; }
    public String getIconUrl()          { return this.source.iconUrl; }
    public String getDeveloper()        { return this.source.developer; }
    public String getTitle()            { return this.source.title; }
    public String getSize()             { return this.source.size; }
    public String getLabel()            { return this.source.label; }
}
