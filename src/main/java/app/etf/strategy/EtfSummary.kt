/*
 * A strategy's risk level, suitability flags and asset composition; toString labels it Summary.
 */
package app.etf.strategy

import app.etf.AssetCompositionInfo
import app.etf.RiskLevel

data class EtfSummary(
    val riskLevel: RiskLevel,
    val mostSuitable: Boolean,
    val suitable: Boolean,
    val composition: AssetCompositionInfo
) {
    override fun toString(): String =
        "Summary(riskLevel=$riskLevel, mostSuitable=$mostSuitable, suitable=$suitable, composition=$composition)"
}
