/*
 * Bundles the confirm-click callback so it travels as one value.
 */
package com.pritatec.estate.ui.invest.confirm

data class Clicks(
    val onConfirmClicked: () -> Unit,
)
