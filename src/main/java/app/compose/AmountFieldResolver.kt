/*
 * Maps each AmountInputKind to the hint text and keyboard type that an amount field shows. Only
 * MelviToWithdrawType gets the withdraw hint, and every other kind gets the invest hint.
 * DecimalInput and RealEstateInvest get a decimal keyboard, and the rest get a number keyboard.
 */
package app.compose

import app.image.ImageLoader2
import app.pritatec.support.CurrencyFormatter
import theme.StringResources

class AmountFieldResolver(
    private val currencyFormatter: CurrencyFormatter,
    private val strings: StringResources,
    private val imageLoader: ImageLoader2,
) {

    /**
     * Neither when expression has an else branch, so any new AmountInputKind must be handled both
     * here and in keyboardTypeOf for the code to compile.
     */
    fun hintFor(kind: AmountInputKind) =
        when (kind) {
            MelviToInvestType -> {
                strings.get(R.string.investin_amount_invest_input_hint)
            }
            MelviToWithdrawType -> {
                strings.get(R.string.investin_amount_withdraw_input_hint)
            }
            DecimalInput -> {
                strings.get(R.string.investin_amount_invest_input_hint)
            }
            is BondsInvest -> {
                strings.get(R.string.investin_amount_invest_input_hint)
            }
            is RealEstateInvest -> {
                strings.get(R.string.investin_amount_invest_input_hint)
            }
            EtfInvest -> strings.get(R.string.investin_amount_invest_input_hint)
        }

    fun keyboardTypeOf(kind: AmountInputKind) =
        when (kind) {
            MelviToInvestType -> AmountKeyboardType.Number
            MelviToWithdrawType -> AmountKeyboardType.Number
            DecimalInput -> AmountKeyboardType.Decimal
            is BondsInvest -> AmountKeyboardType.Number
            is RealEstateInvest -> AmountKeyboardType.Decimal
            EtfInvest -> AmountKeyboardType.Number
        }
}
