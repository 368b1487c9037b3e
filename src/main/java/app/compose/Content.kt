/*
 * Content is the loaded form state. It holds the source and target accounts, their icons and
 * optional amounts, and the amount input with its limits.
 */
package app.compose

import com.pritatec.data.common.model.Currency

data class Content(
    override val topBarTitle: String,
    val sourceAccount: String,
    val sourceIcon: IconSource,
    val sourceAmount: String?,
    val targetAccount: String,
    val targetIcon: IconSource,
    val targetAmount: String?,
    val targetTitle: String,
    val input: Input,
) : DepositFormState() {
    companion object {
        /**
         * Sample state with fixed English and euro text. Its validation allows € 50 to € 800,
         * which matches the hint and the available cash amount.
         */
        val default = Content(
            topBarTitle = "Invest",
            sourceAccount = "Available Cash",
            sourceIcon = WalletIcon,
            sourceAmount = "€ 800.00",
            targetAccount = "ETFs Core portfolio",
            targetIcon = TransferIcon,
            targetAmount = "€ 120.00",
            targetTitle = "To",
            input = Input(
                hint = "Minimum: € 50.00",
                placeholder = "0.00",
                currency = "EUR",
                error = null,
                inputType = AmountKeyboardType.Number,
                validation = Validation(Currency(50.0, "EUR"), Currency(800.0, "EUR")),
            ),
        )
    }
}
