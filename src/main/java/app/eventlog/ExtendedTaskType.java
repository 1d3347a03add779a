/*
 * Defines an EventUploader task type with priority 6 and a static factory; its name, directory
 * name and key come from decoded strings, and the session identity tag prefixes the key.
 */
package app.eventlog;

import app.common.StringDecoder;
import app.cache.util.store.SessionUploader;

public class ExtendedTaskType extends EventUploader {
    public static ExtendedTaskType create(){
        ExtendedTaskType mAppLogEntity = new ExtendedTaskType();
        return mAppLogEntity;
    }
    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getDirName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getKey() {
        return SessionUploader.getIdentityTag() + StringDecoder.decode("")
                + StringDecoder.decode("");
    }
    @Override
    public int getPriority() {
        // This is the highest priority value among the task types in this package.
        return 6;
    }
}
