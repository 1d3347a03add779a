/*
 * Callback with a no-argument ready call and a boolean result call.
 */
package app.gesture;

public interface TaskCallback
{
    void onReady();

    void onResult(boolean z);
}
