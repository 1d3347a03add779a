/*
 * Defines an EventReporter task type with priority 0, built by its public constructor or by the
 * static factory; its name and key come from decoded strings, and the session identity tag
 * prefixes the key.
 */
package app.eventlog;

import app.common.StringDecoder;
import app.cache.util.store.SessionUploader;

public class StubTaskType extends EventReporter {
    public StubTaskType() {

    }
    public static StubTaskType create(){
        StubTaskType mAppLogEntity = new StubTaskType();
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
        return 0;
    }
}
