/*
 * Defines an EventReporter task type with priority 1 and a static factory; its name and key come
 * from decoded strings, and the session identity tag prefixes the key.
 */
package app.eventlog;

import app.common.StringDecoder;
import app.cache.util.store.SessionUploader;

public class DefaultTaskType extends EventReporter {
    public static DefaultTaskType create(){
        DefaultTaskType mAppLogEntity = new DefaultTaskType();
        return mAppLogEntity;
    }
    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getKey() {
        return SessionUploader.getIdentityTag() + StringDecoder.decode("")
                + StringDecoder.decode("");
    }

    @Override
    public int getPriority() {
        // Priority 1 sits between StubTaskType's 0 and DelayedTaskRunner's 3.
        return 1;
    }
}
