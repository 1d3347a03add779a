/*
 * Declares accessors for an app's keys, channel, SDK type and flags. Its constant field runs
 * initialize, which calls StringDecoder three times, once when the interface is initialized.
 */
package app.login;

import android.os.Bundle;

import app.common.StringDecoder;

public interface ChildSectionAdapter {

    String getAppKey();

    Bundle getExtras();

    String getAppSecret();

    String getChannelId();

    int getSdkType();

    boolean isDebug();

    String getCustomKey();

    int[] getSupportedTypes();

    String getDescription();

    public String getAppId();

    static boolean initialized = initialize();

    static boolean initialize() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        return true;
    }

}
