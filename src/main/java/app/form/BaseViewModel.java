package app.form;

import app.databinding.fields.NonNullObservableField;
import app.validation.HasValidity;

/**
 * Subclasses supply two non-null state fields and implement HasValidity.
 */
public abstract class BaseViewModel extends ObservableModel implements HasValidity {

    public abstract NonNullObservableField getPrimaryState();
    public abstract NonNullObservableField getSecondaryState();

}
