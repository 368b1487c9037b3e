/*
 * Exposes one NonNullObservableField, through getModel, for observers to bind to.
 */
package app.dialog.model;

import app.databinding.fields.NonNullObservableField;

public interface ModelProvider {
    NonNullObservableField getModel();
}
