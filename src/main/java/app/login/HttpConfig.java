/*
 * Single-method handler taking a Context, an integer code and a string.
 */
package app.login;

import android.content.Context;

public interface HttpConfig {
    public void handle(Context context, int code, String string);
}
