/*
 * Builds the DepositViewModel for RealEstateDepositFragment from its navigation args. It resolves
 * the real estate name to a localized string and bundles that name, the isin and the image URL
 * with the account id and the configured minimum buy amount. It then hands the bundle to the
 * fragment's vmFactory.
 */
package com.pritatec.estate.ui.invest

import app.compose.DepositViewModel
import app.compose.ProductInvestNavigator
import app.compose.RealEstateInvest
import com.pritatec.estate.network.model.getTextRes
import com.product.invest.ui.ProductInvestArgs

class ProductInvestLauncher(
    private val fragment: RealEstateDepositFragment
): () -> DepositViewModel {

    override fun invoke(): DepositViewModel {
        val args = fragment.args.args
        val accountId = args.accountId
        // getTextRes maps the name to a string resource and getString resolves it, so the fragment
        // needs a context here.
        val realEstateName = fragment.getString(args.details.realEstateName.getTextRes())
        val investment = RealEstateInvest(
            realEstateName,
            args.details.isin,
            args.details.imageUrl
        )
        val minBuyAmount = args.config.minBuyAmount
        val productInvestArgs = ProductInvestArgs(
            accountId,
            investment,
            minBuyAmount
        )
        // The cast throws a ClassCastException if vmFactory is not a ProductInvestNavigator.
        val vmFactory = fragment.vmFactory as ProductInvestNavigator
        return vmFactory.create(productInvestArgs)
    }

}
