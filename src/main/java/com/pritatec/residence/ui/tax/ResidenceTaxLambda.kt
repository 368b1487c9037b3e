/*
 * Supplies no-argument fragment actions chosen by index. Index 0 builds the view model from the
 * nav args through the fragment's factory. Index 1 adds a row, index 2 shows the learn-more
 * dialog, and any other index builds the adapter. The adapter's delete callback comes from
 * ResidenceTaxCallback, and its add and learn-more callbacks are indices 1 and 2 of this class.
 */
package com.pritatec.residence.ui.tax

import app.ui.common.requireValue
import app.ui.common.UiHelpers.Companion.showMessageDialog
import dialog.DialogButton
import logging.Logger

class ResidenceTaxLambda(val fragment: ResidenceTaxFragment, val index: Int) : () -> Any {

    override fun invoke(): Any = when (index) {
        0 -> {
            // The cast throws ClassCastException if the fragment's factory is not a
            // ResidenceTaxDelegate.
            val factory = fragment.vmFactory as ResidenceTaxDelegate
            factory.create(fragment.navArgs.args)
        }

        1 -> {
            // At most three tax residences; a blank row is appended (the view model's add, over the built rows).
            fragment.viewModel.onAddClicked()
            Unit
        }

        2 -> {
            val activity = fragment.requireActivity()
            val title = fragment.getString(2132018354)
            val message = fragment.getString(2132018353)
            val buttonText = activity.getString(2132018972)
            // The button's action is empty.
            showMessageDialog(activity, title, message, DialogButton(buttonText) {}, null, true, null, false)
            Unit
        }

        else -> ResidenceTaxAdapter(
            ResidenceTaxCallback(fragment, 0),
            ResidenceTaxLambda(fragment, 1),
            ResidenceTaxLambda(fragment, 2),
        )
    }
}
