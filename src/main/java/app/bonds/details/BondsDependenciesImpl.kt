/*
 * Bundles the formatters, string resources, image loader and bonds configuration into one
 * immutable implementation of BondsDependencies.
 */
package app.bonds.details

import account.ui.mapping.DateFormatter
import app.zalviza.BondsV2Config
import app.image.ImageLoader2 as ImageLoaderFactory
import app.pritatec.support.CurrencyFormatter as AmountFormatter
import theme.StringResources

class BondsDependenciesImpl(
    @JvmField val currencyFormatter: AmountFormatter,
    @JvmField val dateFormatter: DateFormatter,
    @JvmField val strings: StringResources,
    @JvmField val imageLoader: ImageLoaderFactory,
    @JvmField val bondsV2Config: BondsV2Config
) : BondsDependencies
