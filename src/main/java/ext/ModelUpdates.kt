package ext

import app.databinding.fields.NonNullObservableField

/** Sets the field to [update] run on its current value (the screen models are immutable copies). */
fun <T : Any> NonNullObservableField<T>.updateState(update: T.() -> T) = set(r().update())

/** True for a number without a fractional part, such as 12.0. */
fun Double.isWhole(): Boolean = this % 1.0 == 0.0
