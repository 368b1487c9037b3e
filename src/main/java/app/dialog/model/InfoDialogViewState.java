/*
 * Combines the binding, model and flow providers and adds a visibility check, an ObservableField
 * state and another PublishSubject.
 */
package app.dialog.model;

import androidx.databinding.ObservableField;

import io.reactivex.rxjava3.subjects.PublishSubject;

public interface InfoDialogViewState extends BindingProvider, ModelProvider, FlowProvider {
    boolean isVisible();

    ObservableField getObservableState();

    PublishSubject getDialogState();
}
