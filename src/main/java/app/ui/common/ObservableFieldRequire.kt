package app.ui.common

import androidx.databinding.ObservableField

// The value of a data-binding field that must already be set, in the three forms the callers use
// (extension function, property, and plain function); a null value throws IllegalStateException.

fun <T> ObservableField<T>.requireValue(): T = get() ?: throw IllegalStateException()

val <T> ObservableField<T>.requireValue: T
    get() = requireValue()

@JvmName("requireFieldValue")
fun <T> requireValue(field: ObservableField<T>): T = field.requireValue()
