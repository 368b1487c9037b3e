package app.validation

import androidx.databinding.ObservableBoolean

/** A form field that reports whether its value is valid; the forms' submit button waits for all. */
interface HasValidity {
    val isValid: ObservableBoolean
}
