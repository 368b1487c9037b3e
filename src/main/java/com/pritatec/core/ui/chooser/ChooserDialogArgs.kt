/*
 * Arguments for a chooser dialog: a chooser type and the list of options.
 */
package com.pritatec.core.ui.chooser

import app.chooser.ChooserModel
import app.chooser.ChooserType

data class ChooserDialogArgs(
        val type: ChooserType,
        val list: List<ChooserModel>
) {

    companion object {

        /**
         * Builds the arguments with the CURRENCY type.
         */
        fun createForCurrency(list: List<ChooserModel>): ChooserDialogArgs {
            return ChooserDialogArgs(ChooserType.CURRENCY, list)
        }
    }
}
