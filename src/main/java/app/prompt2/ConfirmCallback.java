/*
 * Two-outcome listener for confirm or cancel results from dialogs and activities.
 */
package app.prompt2;

public interface ConfirmCallback {
    void onConfirm();

    void onCancel();
}
