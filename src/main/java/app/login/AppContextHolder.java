/*
 * Holds a plain Context for flows that need no Activity, such as flow type 11.
 */
package app.login;

import android.content.Context;

public class AppContextHolder implements ActivityHost {

    public Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
