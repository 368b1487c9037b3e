package com.pritatec.bonds.ui.invest

import com.product.invest.ui.ProductInvestArgs
import di.AppComponentImpl
import app.compose.BondsInvest
import providers.CurrencyFormatProviderFactory
import provision.InstanceProvider
import theme.StringResources

// Creates the screen's view models (kind 0 and 1) or navigates back (any other kind).
internal class BondBuyProvider(
    private val fragment: BondBuyFragment,
    private val kind: Int,
) : () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        0 -> {
            // The fragment's component must be a BondBuyComponent, or this cast throws.
            val component = fragment.getComponent() as BondBuyComponent
            val args = fragment.navArgs.args
            val appComponent: AppComponentImpl = component.appComponent
            BondBuyViewModel(
                currencyFormatter = CurrencyFormatProviderFactory.provide(
                    (appComponent.currencyFormatProviderFactory as CurrencyFormatProviderFactory).module
                ),
                strings = (appComponent.stringResourcesProvider as InstanceProvider<*>).get() as StringResources,
                args = args
            )
        }

        1 -> {
            // The input model gets the bond's name, ISIN, image, both rates and the configured
            // minimum buy amount.
            fragment.vmFactoryProductInvest.create(
                args = ProductInvestArgs(
                    accountId = fragment.navArgs.args.accountId,
                    productType = BondsInvest(
                        productName = fragment.navArgs.args.bondDetails.name,
                        productIsin = fragment.navArgs.args.bondDetails.isin,
                        imageLink = fragment.navArgs.args.bondDetails.imageUrl,
                        accruedInterestRate = fragment.navArgs.args.bondDetails.accruedInterestRate,
                        premiumOrDiscountRate = fragment.navArgs.args.bondDetails.premiumOrDiscountRate
                    ),
                    productMinBuyAmount = fragment.navArgs.args.config.minBuyAmount
                )
            )
        }

        else -> {
            // Any kind other than 0 or 1, including 2 from the back button, navigates back and
            // yields Unit.
            fragment.navigateBack()
            Unit
        }
    }
}
