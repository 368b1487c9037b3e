package com.pritatec.bonds.ui.invest

import com.product.invest.ui.ProductInvestArgs
import app.compose.BondsInvest
import app.compose.ProductInvestStateMapper
import theme.StringResources

// Creates the screen's view models (kind 0 and 1) or navigates back (any other kind).
internal class BondBuyProvider(
    private val fragment: BondBuyFragment,
    private val kind: Int,
) : () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        0 -> {
            // The formatter and strings come from the product invest factory the injector sets:
            // its state mapper's formatter and its string resources.
            val dependencies = fragment.vmFactoryProductInvest.dependencies
            val args = fragment.navArgs.args
            BondBuyViewModel(
                currencyFormatter = (dependencies.thirdProvider.get() as ProductInvestStateMapper).formatter,
                strings = dependencies.fourthProvider.get() as StringResources,
                args = args
            )
        }

        1 -> {
            // The input model gets the bond's name, ISIN, image and the configured minimum buy
            // amount; the rates' rows come from kind 0's model.
            fragment.vmFactoryProductInvest.create(
                ProductInvestArgs(
                    accountId = fragment.navArgs.args.accountId,
                    action = BondsInvest(
                        title = fragment.navArgs.args.bondDetails.name,
                        isin = fragment.navArgs.args.bondDetails.isin,
                        imageUrl = fragment.navArgs.args.bondDetails.imageUrl,
                    ),
                    minAmount = fragment.navArgs.args.config.minBuyAmount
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
