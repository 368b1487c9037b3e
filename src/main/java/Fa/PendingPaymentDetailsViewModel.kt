/*
 * Builds the details screen state once from navigation args: the title comes from args.name, and
 * the init block fills the item list.
 */
package Fa

import com.pritatec.data.common.model.getDisplayCountry
import com.pritatec.problem.payments.pending.details.PendingPaymentDetailsArgs

import app.ui.base.BaseViewModel
import app.databinding.fields.NonNullObservableField

class PendingPaymentDetailsViewModel(
    args: PendingPaymentDetailsArgs,
    mapper: PaymentDetailsMapper
) : BaseViewModel() {

    val state: DetailsViewState = DetailsViewState(NonNullObservableField(args.name))

    init {
        // Two countries give Header, Spacer, Country (underlined), Country (not underlined),
        // Footer; with no countries the list is just Header and Footer.
        state.contentState.items.set(listOfNotNull(
            HeaderItem(args.amount),
            SpacerItem.takeIf { args.countries.isNotEmpty() }
        ) + args.countries.mapIndexed { index, country ->
            CountryItem(
                country.countryCode.getDisplayCountry(),
                mapper.currencyFormatter.formatCurrencyAmount(country.amount),
                country.countryCode,
                underlineVisible = index != args.countries.size - 1
            )
        } + FooterItem(args.url))
    }
}
