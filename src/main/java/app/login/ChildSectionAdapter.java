package app.login;

import android.os.Bundle;

import app.common.StringDecoder;

public interface ChildSectionAdapter {

    String getKey();

    Bundle getExtras();

    String getTag();

    String getTitle();

    int getLayoutRes();

    boolean isExpandable();

    String getHint();

    int[] getOffsets();

    String getSection();

    public String getAppId();

    static boolean initialized = initialize();

    static boolean initialize() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        return true;
    }

}
