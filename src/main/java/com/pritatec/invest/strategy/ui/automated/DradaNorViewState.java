/*
 * Contract for a view state that exposes three non-null values: a suggestion state, an observable
 * validation field and an observable boolean for data binding.
 */
package com.pritatec.invest.strategy.ui.automated;

import androidx.annotation.NonNull;

import app.databinding.fields.NonNullObservableField;
import com.pritatec.core.ui.input.suggestion.GalvoVikState;

public interface DradaNorViewState {

    @NonNull
    GalvoVikState getSuggestionState();

    @NonNull
    NonNullObservableField getValidationState();

    @NonNull
    androidx.databinding.ObservableBoolean getBindingData();
}
