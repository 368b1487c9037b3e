package app.melvito.confirm

import app.pritatec.support.VariantHolder

/**
 * Holds only the formatter. The view model reads currencyFormatter directly.
 */
class ConfirmUiStateMapper(
    val currencyFormatter: VariantHolder
)
