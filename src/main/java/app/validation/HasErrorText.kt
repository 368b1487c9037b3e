package app.validation

import app.databinding.fields.NonNullObservableField

/** A form field that shows an error text when its value is not valid. */
interface HasErrorText : HasValidity {
    val errorText: NonNullObservableField<out String>
}
