package com.pritatec.money.ui.deposit.card

import com.pritatec.countries.network.model.PritatecCountriesDO
import com.pritatec.data.common.model.CountryModel
import com.pritatec.data.user.model.UserDO
import com.pritatec.money.network.model.CardDepositFeesDO
import com.pritatec.money.network.model.DepositMethodType
import com.pritatec.money.network.model.OptionDepositProvidersDO
import torrano.AmountFormatter
import theme.ResourceStringProvider as ResourceProvider

/**
 * Bundles an amount formatter and a resource provider behind DepositCardCallback; the card deposit
 * view model's mapper.
 */
class CardDepositFormatters(
    val currencyFormatter: AmountFormatter,
    val integerResource: ResourceProvider
) : DepositCardCallback {

    /**
     * The card form: the card provider's checkout id and session URL, the fee, the user's residence
     * address as the billing address to start from, and the amounts as display strings.
     */
    internal fun map(user: UserDO, options: OptionDepositProvidersDO, fees: CardDepositFeesDO, countries: PritatecCountriesDO): Content {
        val properties = options.paymentProviders[DepositMethodType.CREDIT_CARD]?.properties
        val countryList = countries.countries.map { CountryModel(it.name, it.iso) }
        val residence = user.residenceLive
        val address = Address(
            residence?.city ?: "",
            residence?.street ?: "",
            residence?.postCode ?: "",
            countryList.firstOrNull { it.code == residence?.country } ?: CountryModel.none,
            countryList,
        )
        val formatter = currencyFormatter.currencyFormatter
        val amount = Amount(formatter.formatAmount(fees.baseAmount), formatter.formatAmount(fees.feeAmount), formatter.formatAmount(fees.totalAmount))
        return Content(properties?.checkoutId ?: "", properties?.apiUrl ?: "", fees, address, amount)
    }
}
