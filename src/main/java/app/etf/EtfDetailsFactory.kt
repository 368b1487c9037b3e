/*
 * Turns an ETF strategy type into the about-screen state by reading strategy-specific string
 * resources through StringResources and parsing some of them as delimited lists. In a list string,
 * " | " separates the entries and " - " separates the fields inside each entry: a name, a number
 * and a third field such as an icon, a country code or an asset kind. Numbers pass through
 * CurrencyFormatter.percentageRound, and the minimum buy amount comes from EtfConfig rather than
 * from resources. The single entry point, buildEtfDetails, builds every section in turn and keeps
 * no state between calls.
 */
package app.etf

import app.pritatec.support.CurrencyFormatter
import com.github.mikephil.charting.data.PieEntry
import com.pritatec.etfs.network.model.EtfStrategyType
import com.pritatec.product.config.EtfConfig
import theme.StringResources
import ui.info.InfoModel

class EtfDetailsFactory(
    private val currencyFormatter: CurrencyFormatter,
    private val strings: StringResources,
) {

    /**
     * Builds each section separately from the same strategy type; a missing field or a malformed
     * number in a resource string throws out of this method instead of returning a partial state.
     */
    internal fun buildEtfDetails(
        etfStrategyType: EtfStrategyType,
        etfConfig: EtfConfig,
    ): EtfAboutUiState {
        val aboutTitle = strings.getStringRes(R.string.etf_about_title)

        // None of the whens in this method has an else branch, so the compiler requires every
        // strategy type to be mapped in each of them.
        val riskType = strings.getStringRes(
            when (etfStrategyType) {
                EtfStrategyType.CONSERVATIVE -> R.string.etf_details_risk_type_conservative
                EtfStrategyType.MID_CONSERVATIVE -> R.string.etf_details_risk_type_mid_conservative
                EtfStrategyType.MID_RISKY -> R.string.etf_details_risk_type_mid_risky
                EtfStrategyType.RISKY -> R.string.etf_details_risk_type_risky
            }
        )

        val info = InfoModel(
            title = strings.getStringRes(R.string.etf_risk_level_info_title),
            message = strings.getStringRes(R.string.etf_risk_level_info_description),
        )

        val riskLevel = RiskLevel(
            value = riskType,
            info = info,
        )

        // Example: "Tech - 25.5 - chip | Health - 10 - heart" yields two rows, ("Tech",
        // percentageRound(25.5), "chip") and ("Health", percentageRound(10.0), "heart"); only the
        // third field is trimmed.
        val assetCompositionUiList = strings.getStringRes(
            when (etfStrategyType) {
                EtfStrategyType.CONSERVATIVE -> R.string.etf_risk_type_conservative_asset_composition
                EtfStrategyType.MID_CONSERVATIVE -> R.string.etf_risk_type_mid_conservative_asset_composition
                EtfStrategyType.MID_RISKY -> R.string.etf_risk_type_mid_risky_asset_composition
                EtfStrategyType.RISKY -> R.string.etf_risk_type_risky_asset_composition
            }
        ).split(" | ")
            .map {
                val data = it.split(" - ")
                SectorExposure(
                    name = data[0],
                    value = currencyFormatter.percentageRound(data[1].toDouble()),
                    icon = data[2].trim(),
                )
            }

        val description = strings.getStringRes(
            when (etfStrategyType) {
                EtfStrategyType.CONSERVATIVE -> R.string.etf_risk_type_conservative_description
                EtfStrategyType.MID_CONSERVATIVE -> R.string.etf_risk_type_mid_conservative_description
                EtfStrategyType.MID_RISKY -> R.string.etf_risk_type_mid_risky_description
                EtfStrategyType.RISKY -> R.string.etf_risk_type_risky_description
            }
        )

        val geographicExposureUiList = strings.getStringRes(
            when (etfStrategyType) {
                EtfStrategyType.CONSERVATIVE -> R.string.etf_risk_type_conservative_geographic_exposure
                EtfStrategyType.MID_CONSERVATIVE -> R.string.etf_risk_type_mid_conservative_geographic_exposure
                EtfStrategyType.MID_RISKY -> R.string.etf_risk_type_mid_risky_geographic_exposure
                EtfStrategyType.RISKY -> R.string.etf_risk_type_risky_sceographic_exposure
            }
        ).split(" | ")
            .map { geographicExposure ->
                val data = geographicExposure.split(" - ")
                GeographicExposure(
                    name = data[0],
                    value = currencyFormatter.percentageRound(data[1].toDouble()),
                    countryCode = data[2].trim(),
                )
            }

        // The whole resource must be a bare number: for example, "4.5" is parsed to 4.5 and then
        // reformatted as a percentage.
        val annualTargetPercentage =
            strings.getStringRes(
                when (etfStrategyType) {
                    EtfStrategyType.CONSERVATIVE -> R.string.etf_risk_type_conservative_annual_target
                    EtfStrategyType.MID_CONSERVATIVE -> R.string.etf_risk_type_mid_conservative_annual_target
                    EtfStrategyType.MID_RISKY -> R.string.etf_risk_type_mid_risky_annual_target
                    EtfStrategyType.RISKY -> R.string.etf_risk_type_risky_annual_target
                }
            ).toDouble().let(currencyFormatter::percentageRound)

        // Parses the chart legend resource into rows. pieEntries below reads the same resource, so
        // both lists keep the same entry order as long as no slice is dropped there.
        val investmentCompositionUi =
            strings.getStringRes(
                getRiskTypeNameRes(etfStrategyType)
            ).split(" | ").map { investmentComposition ->
                val data = investmentComposition.split(" - ")
                val assetName = data[2].trim()
                CompositionExposure(
                    colorRes = if (assetName == "stocks") {
                        R.color.colorStocksPieChart
                    } else {
                        R.color.colorBondsPieChart
                    },
                    name = data[0],
                    value = currencyFormatter.percentageRound(data[1].toDouble()),
                )
            }

        // Rebuilds the slices from the same legend string, but here entries without a usable
        // number are skipped instead of failing the whole build.
        val pieEntries = strings.getStringRes(getRiskTypeNameRes(etfStrategyType))
            .split(" | ").mapNotNull { investmentComposition ->
                val data = investmentComposition.split(" - ")
                // Uses the first space-separated token of the second field as the slice value, so
                // "60" gives 60f. A missing field or a non-numeric token gives null, which drops
                // that entry together with its colour.
                val pieEntryValue = data.getOrNull(1)
                    ?.split(" ")?.firstOrNull()
                    ?.toFloatOrNull()
                    ?: return@mapNotNull null
                val assetName = data[2].trim()
                PieEntry(pieEntryValue) to if (assetName == "stocks") {
                    R.color.colorStocksPieChart
                } else {
                    R.color.colorBondsPieChart
                }
            }

        // unzip splits the pairs into two lists of equal length, so colors[i] belongs to
        // entries[i]. These are colour resource ids, not resolved colour ints.
        val (entries, colors) = pieEntries.unzip()
        val pieChart = PieChart(
            data = entries,
            colors = colors,
        )

        // Unlike the parsed values, stock and bond shares are taken verbatim with a percent sign
        // appended, so "40" becomes "40%" without passing through percentageRound.
        val stockPercentage = "${strings.getStringRes(when (etfStrategyType) {
            EtfStrategyType.CONSERVATIVE -> R.string.etf_risk_type_conservative_stocks
            EtfStrategyType.MID_CONSERVATIVE -> R.string.etf_risk_type_mid_conservative_stocks
            EtfStrategyType.MID_RISKY -> R.string.etf_risk_type_mid_risky_stocks
            EtfStrategyType.RISKY -> R.string.etf_risk_type_risky_stocks
        })}%"

        val bondPercentage = "${strings.getStringRes(when (etfStrategyType) {
            EtfStrategyType.CONSERVATIVE -> R.string.etf_risk_type_conservative_bonds
            EtfStrategyType.MID_CONSERVATIVE -> R.string.etf_risk_type_mid_conservative_bonds
            EtfStrategyType.MID_RISKY -> R.string.etf_risk_type_mid_risky_bonds
            EtfStrategyType.RISKY -> R.string.etf_risk_type_risky_bonds
        })}%"

        val annualTargetInfo = InfoModel(
            title = strings.getStringRes(R.string.etf_annual_target_return_info_title),
            message = strings.getStringRes(R.string.etf_annual_target_return_info_description),
        )
        val annualTargetUi = Composition(
            stockExposure = stockPercentage,
            bondExposure = bondPercentage,
            pieChart = pieChart,
            annualTargetPercentage = annualTargetPercentage,
            targetReturnInfo = annualTargetInfo,
            compositionExposureList = investmentCompositionUi,
        )

        // The resource serves as a format pattern whose placeholder receives the whole-amount text
        // for the configured minimum and its currency; String.format uses the default locale.
        val minBuyAmount =
            String.format(
                strings.getStringRes(R.string.etf_details_min_buy_amount_value),
                currencyFormatter.formatWholeAmount(etfConfig.minBuyAmount.amount, etfConfig.minBuyAmount.currency)
            )
        return EtfAboutUiState(
            intro = aboutTitle,
            riskLevel = riskLevel,
            sectorExposureList = assetCompositionUiList,
            aboutDescription = description,
            geographicExposureList = geographicExposureUiList,
            composition = annualTargetUi,
            availability = minBuyAmount,
        )
    }

    /**
     * Picks the chart legend resource for a strategy; both the composition rows and the pie slices
     * parse the string behind it.
     */
    private fun getRiskTypeNameRes(etfStrategyType: EtfStrategyType) = when (etfStrategyType) {
        EtfStrategyType.CONSERVATIVE -> R.string.etf_details_conservative_chart_legend
        EtfStrategyType.MID_CONSERVATIVE -> R.string.etf_details_mid_conservative_chart_legend
        EtfStrategyType.MID_RISKY -> R.string.etf_details_mid_risky_chart_legend
        EtfStrategyType.RISKY -> R.string.etf_details_risky_chart_legend
    }
}
