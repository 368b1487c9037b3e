package com.pritatec.residence.ui.tax

import app.ui.common.requireValue
import common.showMessageDialog
import common.toItemList
import common.toResidenceTaxItems
import dialog.DialogButton
import logging.Logger

class ResidenceTaxLambda(val fragment: ResidenceTaxFragment, val index: Int) : () -> Any {

    /**
     * The index picks the behavior: 0 builds the view model, 1 adds a row, 2 shows the learn-more
     * dialog, and any other value builds the adapter.
     */
    override fun invoke(): Any = when (index) {
        0 -> {
            val factory = fragment.vmFactory as ResidenceTaxViewModelFactory
            val args = fragment.navArgs.value.args
            val providers = factory.delegateFactory
            ResidenceTaxViewModel(
                providers.schedulerProvider.get(),
                providers.repositoryProvider.get(),
                args,
            )
        }

        1 -> {
            val state = fragment.viewModel.state
            // requireValue means the form items must already be set before a row can be added.
            val taxItems = state.form.items.requireValue().toItemList()
            val items = taxItems.items
            // At most three tax residences can be added.
            if (items.size < 3) {
                // Every existing row is copied with removable = false and a blank row is appended.
                // For example, 2 rows become 3, and only the new row keeps its own removable flag.
                state.form.items.set(
                    taxItems.copy(
                        items = items.map { item ->
                            Item(
                                countryOfTax = item.countryOfTax,
                                taxNumber = item.taxNumber,
                                city = item.city,
                                isPrimary = item.isPrimary,
                                address = item.address,
                                postalCode = item.postalCode,
                                reducedTaxRate = item.reducedTaxRate,
                                showAddressFields = item.showAddressFields,
                                showAddField = item.showAddField,
                                removable = false,
                            )
                        }.plus(Item.empty()),
                    ).toResidenceTaxItems(),
                )
            } else {
                // At the limit the add is dropped and only logged, so the user sees no change.
                Logger.logException(UnsupportedOperationException("TaxResidenceViewModel item out of range"))
            }
            Unit
        }

        2 -> {
            val activity = fragment.requireActivity()
            val title = fragment.getString(2132018354)
            val message = fragment.getString(2132018353)
            val buttonText = activity.getString(2132018972)
            // The single button has an empty action.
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
