package com.pritatec.suitability.ui.group

import androidx.databinding.ObservableInt as j_2
import app.databinding.fields.NonNullObservableField as UiText

/**
 * Only toString is overridden; equality still compares all three fields.
 */
data class StepProgress(val current: j_2, val total: j_2, val stepName: UiText<*>) {

    override fun toString(): String = "Step(current=$current, total=$total, name=$stepName)"
}
