package app.etf.strategy

import com.pritatec.etfs.network.model.EtfAllStrategiesDO
import com.pritatec.product.config.EtfConfig

/**
 * Turns the ETF config and the server's strategies into the strategy-selection state that EtfCreateViewModel
 * shows; EtfStrategyDetailsProvider implements it.
 */
interface EtfCreateMapper {
    fun mapContent(config: EtfConfig, data: EtfAllStrategiesDO): EtfState
}
