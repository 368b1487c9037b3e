package app.form

import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField
import app.validation.HasValidity

/**
 * Subclasses supply two non-null state fields and implement HasValidity.
 * Kotlin, so that the form models' `override val`s override these properties.
 */
abstract class BaseViewModel : ObservableModel(), HasValidity {

    abstract val isHidden: ObservableBoolean
    abstract val code: NonNullObservableField<out Any>
    abstract val value: NonNullObservableField<out Any>

    /** The fields that each option's code points at; none unless the model lists them. */
    open val referenceFields: Map<String, Any> get() = emptyMap()

    val primaryState: NonNullObservableField<out Any> get() = code
    val secondaryState: NonNullObservableField<out Any> get() = value

}
