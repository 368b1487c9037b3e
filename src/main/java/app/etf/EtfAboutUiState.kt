/*
 * Holds the content of an ETF "about" screen: intro and description text, a risk level, the asset
 * composition with its pie chart, sector and country exposure lists, and an availability note.
 * DEFAULT is one fixed instance filled with sample values. All figures are kept as display
 * strings, and each exposure row pairs a label and a percentage with a third string.
 */
package app.etf

import app.R
import com.github.mikephil.charting.data.PieEntry
import ui.info.InfoModel

/**
 * Percentages are stored as strings such as "18.6", so nothing here parses them or checks that a
 * list adds up to 100.
 */
data class EtfAboutUiState(
    val intro: String,
    val riskLevel: RiskLevel,
    val composition: AssetCompositionInfo,
    val aboutDescription: String,
    val sectorExposureList: List<SectorExposure>,
    val geographicExposureList: List<GeographicExposure>,
    val availability: String,
) {
    companion object {
        /**
         * intro and aboutDescription hold HTML paragraph markup rather than plain text. Each
         * exposure list sums to 100: sectors 18.6 + 18.0 + 17.1 + 10.8 + 9.9 + 8.6 + 17.0 = 100.0,
         * countries 18.8 + 17.0 + 14.5 + 14.2 + 10.4 + 4.3 + 20.8 = 100.0, composition rows 10.0 +
         * 49.5 + 40.5 = 100.0. The pie entries are raw values (13 + 12 + 6 = 31), not these
         * percentages.
         */
        val DEFAULT = EtfAboutUiState(
            intro = "\n<p>This portfolio suits investors willing to accept higher risk for the opportunity of higher returns, while still benefiting from some risk mitigation through its bond allocation.</p>\n",
            riskLevel = RiskLevel("60", InfoModel("", "")),
            composition = AssetCompositionInfo(
                stockExposure = "50%",
                bondExposure = "30%",
                pieChart = PieChart(
                    data = listOf(PieEntry(13f), PieEntry(12f), PieEntry(6f)),
                    colors = listOf(R.color.pink)
                ),
                annualTargetPercentage = "5.8%",
                targetReturnInfo = InfoModel(
                    "", ""
                ),
                listOf(
                    CompositionExposure(
                        "Developed Market Stocks", "10.0", R.color.pink
                    ),
                    CompositionExposure(
                        "Government Bonds", "49.5", R.color.pink
                    ),
                    CompositionExposure("Corporate Bonds", "40.5", R.color.pink)

                )
            ),
            aboutDescription = "<p>This portfolio suits investors willing to accept higher risk for the opportunity of higher returns, while still benefiting from some risk mitigation through its bond allocation.</p>\n<p>The portfolio allocates 90% to global equities. The high equity focus is complemented by a modest 10% investment in European bonds, serving as a risk-mitigating buffer while still allowing for capital appreciation aligned with market yields.</p>",
            sectorExposureList = listOf(
                SectorExposure("Consumer Staples", "18.6", "consumer-staples"),
                SectorExposure("Technology", "18.0", "technology-chip"),
                SectorExposure("Finance", "17.1", "finance"),
                SectorExposure("Communications", "10.8", "communications"),
                SectorExposure("Discretionary Goods", "9.9", "discretionary-goods"),
                SectorExposure("Industrial", "8.6", "industrial"),
                SectorExposure("Other", "17.0", "other")
            ),
            geographicExposureList = listOf(
                GeographicExposure("France", "18.8", "fr"),
                GeographicExposure("Germany", "17.0", "de"),
                GeographicExposure("United States", "14.5", "us"),
                GeographicExposure("Italy", "14.2", "it"),
                GeographicExposure("Spain", "10.4", "es"),
                GeographicExposure("Netherlands", "4.3", "nl"),
                GeographicExposure("Other", "20.8", "globus"),
            ),
            availability = "Invest from as little as €50. Sell your ETFs at any time, without additional costs."
        )
    }
}
