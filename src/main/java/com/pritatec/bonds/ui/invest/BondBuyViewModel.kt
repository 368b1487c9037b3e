/*
 * Computes accrued interest and premium or discount rows and a total from the typed buy amount and
 * the bond's optional rates. The result is held in a state flow that BondBuyActions kind 0
 * replaces on each edit. Amounts use the currency of the config's minimum buy amount.
 */
package com.pritatec.bonds.ui.invest

import app.ui.base.BaseViewModel
import com.pritatec.data.common.model.Currency
import common.isZero
import app.ui.LabelInfoValueUiState
import app.pritatec.support.CurrencyFormatter
import ui.info.InfoModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import theme.StringResources
import java.math.BigDecimal

class BondBuyViewModel(
    private val currencyFormatter: CurrencyFormatter,
    private val strings: StringResources,
    private val args: BondBuyArgs,
) : BaseViewModel() {
    /**
     * The first state is built from empty input, so any present rate starts as a zero-valued row.
     */
    val mutableState = MutableStateFlow(buildState(""))
    val uiState: StateFlow<UiState> = mutableState

    fun buildState(input: String): UiState {
        // Text that does not parse as a double, empty text included, counts as 0.0.
        val amount = Currency(input.toDoubleOrNull() ?: 0.0, args.config.minBuyAmount.currency)
        // Each row is the amount times its rate, so 1000.0 at 0.02 gives 20.0. A missing rate
        // leaves the row null.
        val accruedInterest = args.bondDetails.accruedInterestRate?.let { amount.amount * it }
        val premiumOrDiscount = args.bondDetails.premiumOrDiscountRate?.let {
            BigDecimal(amount.amount).multiply(BigDecimal(it.toDouble())).toDouble()
        }
        return with(currencyFormatter) {
            val accruedInterestState = accruedInterest?.let {
                val stringResources = strings
                LabelInfoValueUiState(
                    label = stringResources.getString(2132017248),
                    value = formatCurrencyAmount(Currency(it, amount.currency)),
                    info = InfoModel(
                        title = stringResources.getString(2132017248),
                        message = stringResources.getString(2132017249)
                    )
                )
            }
            val premiumOrDiscountState = premiumOrDiscount?.let {
                // A zero rate picks a different label from a nonzero one, and that label also
                // titles the info dialog.
                val labelRes = if (args.bondDetails.premiumOrDiscountRate?.isZero() == true) {
                    2132017254
                } else {
                    2132017250
                }
                val stringResources = strings
                val label = stringResources.getString(labelRes)
                LabelInfoValueUiState(
                    label = label,
                    value = formatCurrencyAmount(Currency(it, amount.currency)),
                    info = InfoModel(
                        title = label,
                        message = stringResources.getString(2132017255)
                    )
                )
            }
            // Missing parts count as zero, so 1000.0 plus 20.0 interest plus -5.0 gives 1015.0.
            val total = formatCurrencyAmount(
                Currency(
                    amount.amount + (premiumOrDiscount ?: 0.0) + (accruedInterest ?: 0.0),
                    amount.currency
                )
            )
            UiState(
                accruedInterest = accruedInterestState,
                premiumOrDiscount = premiumOrDiscountState,
                total = if (premiumOrDiscount != null || accruedInterest != null) {
                    total
                } else {
                    null
                }
            )
        }
    }
}
