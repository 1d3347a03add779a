/*
 * Configures EventUploader for performance events, giving the packet name, thread name and a
 * log-file key made of the session identity tag and decoded strings.
 */
package app.eventlog;

import app.common.StringDecoder;
import app.cache.util.store.SessionUploader;

public class PerformanceUploader extends EventUploader {

    public PerformanceUploader() {
    }

    public static PerformanceUploader create() {

        return new PerformanceUploader();
    }

    @Override
    public String getDirName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getKey() {
        return SessionUploader.getIdentityTag() + StringDecoder.decode("") + StringDecoder.decode("");
    }

    @Override
    public int getPriority() {
        // Priority handed through sendBatches to startUpload.
        return 7;
    }
}
