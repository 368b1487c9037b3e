package app.form

import androidx.databinding.ObservableBoolean

/**
 * Kotlin, so that the models' `override val id` overrides [id] (a Kotlin property cannot override a
 * Java getter).
 */
abstract class ObservableModel {

    @JvmField
    val callbacks = ObservableBoolean()

    abstract val id: String

    /**
     * This is always Kotlin's read-only empty map, so entries cannot be added here.
     */
    @JvmField
    val attributes: Map<*, *> = emptyMap<Any?, Any?>()

    open fun getCallbacks(): ObservableBoolean = callbacks

    open fun getAttributes(): Map<*, *> = attributes
}
