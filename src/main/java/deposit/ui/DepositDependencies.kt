package deposit.ui

import app.pritatec.support.CurrencyFormatter
import app.remoteconfig2.RemoteConfigBundle
import app.remoteconfig2.RemoteConfigHolder
import theme.StringResources

/**
 * What the deposit-method view model reads besides its repositories: the switches that turn the
 * bank-link and the card deposit off (remote, with a local override), the currency formatter and
 * the strings of the limit texts.
 */
class DepositDependencies(
    val plaidConfig: RemoteConfigBundle,
    val cardsConfig: RemoteConfigHolder,
    val currencyFormatter: CurrencyFormatter,
    val strings: StringResources,
)
