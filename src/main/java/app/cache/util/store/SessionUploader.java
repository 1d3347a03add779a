/*
 * Supplies the process name from which PrefStore derives its main preferences file name.
 */
package app.cache.util.store;

import common.util.runtime.env.AppRuntime;

public class SessionUploader {

    public static String getIdentityTag() {
        return AppRuntime.getProcessName();
    }
}
