/*
 * Built by buildState; a row is null when its bond rate is missing.
 */
package com.pritatec.bonds.ui.invest

import app.ui.LabelInfoValueUiState

data class UiState(
    val accruedInterest: LabelInfoValueUiState?,
    val premiumOrDiscount: LabelInfoValueUiState?,
    val total: String?,
)
