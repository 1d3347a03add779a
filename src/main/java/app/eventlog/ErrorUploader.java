/*
 * Configures EventUploader for error events, supplying the packet name, thread name and a log-file
 * key built from the session identity tag plus decoded strings.
 */
package app.eventlog;

import app.common.StringDecoder;
import app.cache.util.store.SessionUploader;

public class ErrorUploader extends EventUploader {

    public ErrorUploader() {
    }

    public static ErrorUploader create() {

        return new ErrorUploader();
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
        return 5;
    }
}
