package app.suitability.question

import of.b_2

/** The step subject's current step. It is seeded when the view model is built, so a missing value is a fault. */
internal fun <T : Any> b_2<T>.requireValue(): T = value ?: throw IllegalArgumentException("Required value was null.")
