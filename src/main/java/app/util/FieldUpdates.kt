package app.util

import app.databinding.fields.NonNullObservableField

/** Sets the field to [transform] of its current value (the strategy creation models are immutable copies). */
fun <T : Any> NonNullObservableField<T>.update(transform: (T) -> T) = set(transform(r()))
