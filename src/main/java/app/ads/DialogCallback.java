/*
 * Receives the outcome of a two-button dialog, either confirm or cancel.
 */
package app.ads;

public interface DialogCallback {
    void onConfirm();
    void onCancel();
}
