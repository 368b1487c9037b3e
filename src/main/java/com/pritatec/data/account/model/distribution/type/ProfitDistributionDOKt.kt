/*
 * Maps the three known profit-category ids to an InfoModel that pairs the name with a text looked
 * up by resource id. Any other id gives null.
 */
@file:JvmName("ProfitDistributionDOKt")

package com.pritatec.data.account.model.distribution.type

import ui.info.InfoModel

import theme.ResourceStringProvider
import theme.StringResources

fun ProfitDistributionDO.info(strings: StringResources): InfoModel? = when (id) {
    // strings must really be a ResourceStringProvider, because it is cast before each lookup.
    ProfitDistributionDO.INTEREST -> InfoModel(name, (strings as ResourceStringProvider).getString(2132018323))
    ProfitDistributionDO.SECONDARY_MARKET -> InfoModel(name, (strings as ResourceStringProvider).getString(2132018327))
    ProfitDistributionDO.SERVICE_FEE -> InfoModel(name, (strings as ResourceStringProvider).getString(2132018328))

    else -> null
}
