/*
 * Configures EventUploader for click events: the packet name, thread name and log-file key come
 * from decoded strings, and the key is prefixed with the session identity tag.
 */
package app.eventlog;

import app.common.StringDecoder;
import app.cache.util.store.SessionUploader;

public class ClickUploader extends EventUploader {

    public ClickUploader() {
    }

    public static ClickUploader create() {

        return new ClickUploader();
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
        return 4;
    }
}
