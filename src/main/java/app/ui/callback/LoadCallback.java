/*
 * Callback with one method for success and one for failure.
 */
package app.ui.callback;

public interface LoadCallback {

    void onSuccess();

    void onFailure();

}
