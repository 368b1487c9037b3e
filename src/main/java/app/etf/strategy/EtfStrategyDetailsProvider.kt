package app.etf.strategy

import app.etf.EtfDetailsFactory
import app.pritatec.support.CurrencyFormatter

/**
 * Mapper implementation that holds the about-section factory and the currency formatter, and adds
 * no members.
 */
class EtfStrategyDetailsProvider(
    val aboutMapper: EtfDetailsFactory,
    val currencyFormatter: CurrencyFormatter,
) : EtfCreateMapper
