/*
 * Holds the review rows as an observable field the layout can watch.
 */
package com.pritatec.suitability.ui.group.review

import app.databinding.fields.NonNullObservableField

internal data class State(
    val items: NonNullObservableField<List<SuitabilityGroupReviewModel>>
)
