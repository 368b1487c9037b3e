/*
 * Holds observable current and total step counts with a step-name field, and prints all three on
 * one line.
 */
package com.pritatec.suitability.ui.group

import androidx.databinding.ObservableInt
import app.databinding.fields.NonNullObservableField

data class StepProgress(val current: ObservableInt, val total: ObservableInt, val stepName: NonNullObservableField<*>) {

    override fun toString(): String = "Step(current=$current, total=$total, name=$stepName)"
}
