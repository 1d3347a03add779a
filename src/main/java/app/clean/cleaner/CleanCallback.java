/*
 * Listener told either that a clean run failed or how much it freed.
 */
package app.clean.cleaner;

import app.scan.model.CleanError;

public interface CleanCallback {
    void onError(CleanError cleanError);

    void onSuccess(long cleanedSize);
}
