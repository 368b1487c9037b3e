/*
 * Intro's stored never-show choice and a checkbox flag that starts from the same value.
 */
package com.pritatec.invest.strategy.ui.automated

import androidx.databinding.ObservableBoolean

data class IntroState(
    val neverShow: Boolean,
    val neverShowCheckbox: ObservableBoolean
)
