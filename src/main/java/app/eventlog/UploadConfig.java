/*
 * Declares the thread name, log-file key and priority each uploader supplies.
 */
package app.eventlog;

public abstract class UploadConfig {

    public abstract String getName();
    public abstract String getKey();
    public abstract int getPriority();
}
