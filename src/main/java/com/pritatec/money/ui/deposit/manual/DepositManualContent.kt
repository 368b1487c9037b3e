/*
 * Defines the loaded state of the manual deposit screen and a fixed sample of it. The state holds
 * the list of currency accounts, the user's name, whether a refresh is running and which currency
 * to show first.
 */
package com.pritatec.money.ui.deposit.manual

/**
 * The view model replaces it whole on each successful load. When a refresh starts while this state
 * is shown, the view model copies it with isRefreshing set to true.
 */
internal data class Content(
    val accounts: List<DepositAccount>,
    val userName: String,
    val isRefreshing: Boolean,
    val initialCurrencyAbbreviation: String,
) : DepositManualState() {
    companion object {
        /**
         * Fixed sample state with three currency accounts and EUR as the initial selection; no
         * repository feeds it.
         */
        val PREVIEW_DATA = Content(
            accounts = listOf(
                DepositAccount(
                    currencyAbbreviation = "EUR",
                    reference = "1234567890",
                    recipient = "Example Company",
                    iban = "LV12HABA055100000234",
                    bankName = "Swedbank",
                    swiftBic = "HABALV22",
                    bankAddress = "Example Street 1, Example City",
                ),
                DepositAccount(
                    currencyAbbreviation = "USD",
                    reference = "12390",
                    recipient = "Some US Organization",
                    iban = "US12HABA055100000234",
                    bankName = "Bank of America",
                    swiftBic = "BOFAUS3N",
                    bankAddress = "Charlotte, NC, USA",
                ),
                DepositAccount(
                    currencyAbbreviation = "GBP",
                    reference = "12375442",
                    recipient = "British Company",
                    iban = "GB12HABA055100000234",
                    bankName = "Barclays",
                    swiftBic = "BARCGB22",
                    bankAddress = "London, UK",
                ),
            ),
            userName = "JANE DOE",
            isRefreshing = false,
            initialCurrencyAbbreviation = "EUR",
        )
    }
}
