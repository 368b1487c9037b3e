package app.dialog.model;

import of.e_2;

/**
 * Single accessor for state; InfoDialogViewState adds getDialogState of the same type.
 */
public interface FlowProvider {
    e_2 getState();
}
