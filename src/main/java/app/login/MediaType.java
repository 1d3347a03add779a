/*
 * Holds an Activity for flows that need one, and the constructor's cast throws ClassCastException
 * for any Context that is not an Activity.
 */
package app.login;

import android.app.Activity;
import android.content.Context;

public class MediaType implements ActivityHost {

    public Activity activity;

    public MediaType(Context context) {
        this.activity = (Activity) context;
    }

    @Override
    public Context getContext() {
        return activity;
    }
}
