package app.dialog.model;

import androidx.databinding.h_2;

import of.e_2;

/**
 * Combines binding, model and flow access with visibility and two state accessors.
 */
public interface InfoDialogViewState extends BindingProvider, ModelProvider, FlowProvider {
    boolean isVisible();

    h_2 getObservableState();

    e_2 getDialogState();
}
