package app.ui.state;

/**
 * Callbacks for cancelling or confirming an action.
 */
public interface ActionCallbacks {
    void onCancel();

    void onConfirm();

    /** The back button of a child sheet: the child is closed, the parent stays as on a cancel. */
    default void onBackClick() {
        onCancel();
    }
}
