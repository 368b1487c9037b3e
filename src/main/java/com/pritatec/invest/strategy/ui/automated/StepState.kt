/*
 * Observable step progress: the current index, the total, a label with its loading flag, and
 * whether the continue button is enabled and visible (visible by default).
 */
package com.pritatec.invest.strategy.ui.automated

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

data class StepState(
    val current: ObservableInt,
    val total: ObservableInt,
    val label: ObservableField<String> = ObservableField(),
    val labelLoading: ObservableBoolean = ObservableBoolean(),
    val continueEnabled: ObservableBoolean = ObservableBoolean(),
    val continueVisible: ObservableBoolean = ObservableBoolean(true),
)
