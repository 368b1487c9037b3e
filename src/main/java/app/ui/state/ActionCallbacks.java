package app.ui.state;

/**
 * Callbacks for cancelling or confirming an action.
 */
public interface ActionCallbacks {
    void onCancel();

    void onConfirm();
}
