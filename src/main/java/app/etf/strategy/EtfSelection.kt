/*
 * Content state of the ETF picker: the type to preselect, the ETF config and one strategy per
 * type, plus a fixed sample instance. Lookups go through strategyFor, which expects the map to
 * hold the requested type.
 */
package app.etf.strategy

import app.etf.EtfAboutUiState
import com.pritatec.data.common.model.Currency
import com.pritatec.etfs.network.model.EtfStrategyType
import com.pritatec.product.config.EtfConfig

internal data class EtfSelection(
    val preselectedType: EtfStrategyType,
    val config: EtfConfig,
    val strategies: Map<EtfStrategyType, EtfStrategy>
) : EtfState() {

    companion object {
        /**
         * Fixed sample with a single MID_CONSERVATIVE strategy whose three holdings add up to 100%
         * (5 + 80 + 15); strategyFor with any other type fails on this instance.
         */
        val Content = EtfSelection(
            preselectedType = EtfStrategyType.MID_CONSERVATIVE,
            config = EtfConfig(true, false, null, Currency(50.0, "EUR")),
            strategies = mapOf(
                EtfStrategyType.MID_CONSERVATIVE to EtfStrategy(
                    id = "1",
                    mostSuitable = true,
                    suitable = true,
                    includedEtfs = listOf(
                        EtfItem(
                            name = "Amundi MSCI Emerging ESG Leaders UCITS ETF",
                            isin = "IE00BGV5VN51",
                            percent = "5.0%"
                        ), EtfItem(
                            name = "iShares MSCI Europe ESG Enhanced UCITS ETF",
                            isin = "IE00BGV5VN52",
                            percent = "80.0%"
                        ), EtfItem(
                            name = "Vanguard FTSE North America UCITS ETF",
                            isin = "IE00BGV5VN53",
                            percent = "15.0%"
                        )
                    ),
                    about = EtfAboutUiState.DEFAULT
                )
            )
        )
    }

    /**
     * getValue throws NoSuchElementException when the type has no entry, so callers need a map
     * that covers every type they ask for.
     */
    fun strategyFor(type: EtfStrategyType): EtfStrategy = strategies.getValue(type)

    override fun toString(): String =
        "Content(preselectedType=$preselectedType, config=$config, strategies=$strategies)"
}
