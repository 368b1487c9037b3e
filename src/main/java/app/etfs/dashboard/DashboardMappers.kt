package app.etfs.dashboard

import holdings.PortfolioFormatterApi
import app.etf.orders.OrderDependencies
import etf.orders.ProfileMapper
import etf.about.AboutMapperHolder
import app.pritatec.support.CurrencyFormatter
import theme.StringResources

/**
 * Groups the five mappers and formatters and the string resources into the single object that
 * EtfsDashboardViewModel receives as one constructor argument; it does no work of its own.
 */
class DashboardMappers(
    val holdingsMapper: PortfolioFormatterApi,
    val ordersHistoricalMapper: ProfileMapper,
    val ordersActiveMapper: OrderDependencies,
    val dashboardDetailsMapper: AboutMapperHolder,
    val currencyFormatter: CurrencyFormatter,
    val strings: StringResources,
)
