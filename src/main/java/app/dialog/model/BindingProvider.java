package app.dialog.model;

import androidx.databinding.g_2;

/**
 * Single accessor for the binding data used by InfoDialogViewState.
 */
public interface BindingProvider {
    g_2 getBindingData();
}
