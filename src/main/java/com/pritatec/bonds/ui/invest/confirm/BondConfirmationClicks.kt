package com.pritatec.bonds.ui.invest.confirm

import ui.info.InfoModel

/**
 * The data class equality compares the two lambda instances.
 */
internal data class BondConfirmationClicks(
    val onConfirmClicked: () -> Unit,
    val onInfoClick: (InfoModel) -> Unit,
) {

    // Textual form uses the short type name.
    override fun toString(): String =
        "Clicks(onConfirmClicked=$onConfirmClicked, onInfoClick=$onInfoClick)"
}
