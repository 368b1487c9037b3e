package app.etf.strategy

import app.etf.EtfDetailsFactory
import app.pritatec.support.CurrencyFormatter
import com.pritatec.etfs.network.model.EtfAllStrategiesDO
import com.pritatec.product.config.EtfConfig

/**
 * Mapper implementation that holds the about-section factory and the currency formatter, and maps
 * the strategies with them.
 */
class EtfStrategyDetailsProvider(
    val aboutMapper: EtfDetailsFactory,
    val currencyFormatter: CurrencyFormatter,
) : EtfCreateMapper {

    /**
     * The most suitable strategy is preselected (first throws when the server marks none); each strategy lists
     * its ETFs with their target share as a percent and the about section built for its type.
     */
    override fun mapContent(config: EtfConfig, data: EtfAllStrategiesDO): EtfState {
        val preselectedType = data.items.first { it.isMostSuitable }.type
        val strategies = data.items.associate { item ->
            item.type to EtfStrategy(
                item.strategyId,
                item.isMostSuitable,
                item.isSuitable,
                item.etfs.map { share -> EtfItem(share.name, share.isin, currencyFormatter.formatPercent(share.targetProportion)) },
                aboutMapper.buildEtfDetails(item.type, config)
            )
        }
        return EtfSelection(preselectedType, config, strategies)
    }
}
