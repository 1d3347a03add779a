/*
 * Supplies a Context to login flows, whatever object actually holds it.
 */
package app.login;

import android.content.Context;

public interface ActivityHost {

    Context getContext();

}
