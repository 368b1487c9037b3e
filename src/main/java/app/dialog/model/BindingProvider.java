/*
 * Exposes one ObservableBoolean, through getBindingData, for data binding.
 */
package app.dialog.model;

import androidx.databinding.ObservableBoolean;

public interface BindingProvider {
    ObservableBoolean getBindingData();
}
