/*
 * Feeds EtfDetailsFactory fixed texts for each string id the risky strategy reads, then checks the
 * about screen it builds. The factory splits pipe-separated "name - percent - icon" lists into
 * exposure items and formats percentages to one decimal. It fills the configured minimum buy into
 * a format string through the currency formatter. It turns the chart legend into composition items
 * and pie slices, each with a colour.
 */
package app.etf

import app.pritatec.support.CurrencyFormatter
import com.pritatec.data.common.model.Currency
import com.pritatec.etfs.network.model.EtfStrategyType
import com.pritatec.product.config.EtfConfig
import java.text.NumberFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import theme.StringResources

class EtfDetailsFactoryTest {

    /**
     * getValue throws NoSuchElementException for any id missing from this map, so an unexpected
     * lookup fails the test.
     */
    private val texts = mapOf(
        R.string.etf_about_title to "About this portfolio",
        R.string.etf_details_risk_type_risky to "High",
        R.string.etf_risk_level_info_title to "Risk level",
        R.string.etf_risk_level_info_description to "How much the value moves",
        R.string.etf_risk_type_risky_asset_composition to "Technology - 25.55 - technology-chip | Finance - 10 - finance",
        R.string.etf_risk_type_risky_description to "Mostly stocks",
        R.string.etf_risk_type_risky_sceographic_exposure to "France - 18.84 - fr",
        R.string.etf_risk_type_risky_annual_target to "5.75",
        R.string.etf_details_risky_chart_legend to "World stocks - 60 - stocks | Euro bonds - 40 - bonds",
        R.string.etf_risk_type_risky_stocks to "60",
        R.string.etf_risk_type_risky_bonds to "40",
        R.string.etf_annual_target_return_info_title to "Target return",
        R.string.etf_annual_target_return_info_description to "Not guaranteed",
        R.string.etf_details_min_buy_amount_value to "Invest from %s",
    )

    private val strings = object : StringResources {
        override fun getString(id: Int): String = texts.getValue(id)
    }

    /**
     * US currency formatting. The expected availability text shows how a euro amount comes out
     * with it.
     */
    private val factory = EtfDetailsFactory(CurrencyFormatter(NumberFormat.getCurrencyInstance(Locale.US)), strings)

    @Test
    fun aboutScreenIsBuiltFromTheStrategyResources() {
        // Of this config, the test checks only the 50 EUR, which reappears in the availability
        // text.
        val about = factory.buildEtfDetails(EtfStrategyType.RISKY, EtfConfig(true, false, 4, Currency(50.0, "EUR")))

        assertEquals("About this portfolio", about.intro)
        assertEquals(RiskLevel("High", ui.info.InfoModel("Risk level", "How much the value moves")), about.riskLevel)
        // "name - percent - icon" items, the percent rounded half up to one decimal
        assertEquals(
            listOf(SectorExposure("Technology", "25.6", "technology-chip"), SectorExposure("Finance", "10.0", "finance")),
            about.sectorExposureList,
        )
        // 18.84 rounds to 18.8.
        assertEquals(listOf(GeographicExposure("France", "18.8", "fr")), about.geographicExposureList)
        assertEquals("Mostly stocks", about.aboutDescription)
        // The config's 50 EUR, currency-formatted, replaces %s in "Invest from %s".
        assertEquals("Invest from \u20ac\u00a050", about.availability)

        val composition = about.composition
        // The plain "60" gains a percent sign and no decimal.
        assertEquals("60%", composition.stockExposure)
        assertEquals("40%", composition.bondExposure)
        // 5.75 rounds half up to 5.8.
        assertEquals("5.8", composition.annualTargetPercentage)
        // The legend's third part picks the colour: "stocks" the stock colour, anything else the bond colour.
        assertEquals(
            listOf(
                CompositionExposure("World stocks", "60.0", R.color.colorStocksPieChart),
                CompositionExposure("Euro bonds", "40.0", R.color.colorBondsPieChart),
            ),
            composition.compositionExposureList,
        )
        // Slice values come from the legend percents, in legend order.
        assertEquals(listOf(60f, 40f), composition.pieChart.data.map { it.value })
        assertEquals(listOf(R.color.colorStocksPieChart, R.color.colorBondsPieChart), composition.pieChart.colors)
    }
}
