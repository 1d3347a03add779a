/*
 * Callback that receives an int code and a path when a load is reported.
 */
package app.callback;

public interface LoadListener {

    void notifyLoaded(int code, String path);
}
