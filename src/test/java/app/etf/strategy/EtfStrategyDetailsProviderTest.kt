/*
 * Runs EtfStrategyDetailsProvider, typed as EtfCreateMapper, on a response holding one risky
 * strategy, with a real EtfDetailsFactory over fixed texts. The strategy flagged as most suitable
 * decides the preselected type. Its shares become items whose weight is shown as a percent, and
 * its about part comes from the factory. A response with no flagged strategy throws
 * NoSuchElementException.
 */
package app.etf.strategy

import app.etf.EtfDetailsFactory
import app.etf.R
import app.pritatec.support.CurrencyFormatter
import com.pritatec.data.common.model.Currency
import com.pritatec.etfs.network.model.EtfAllStrategiesDO
import com.pritatec.etfs.network.model.EtfStrategyDO
import com.pritatec.etfs.network.model.EtfStrategyType
import com.pritatec.product.config.EtfConfig
import java.text.NumberFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import theme.StringResources

class EtfStrategyDetailsProviderTest {

    /**
     * A lookup of any id outside this map throws, as in the factory's own test.
     */
    private val texts = mapOf(
        R.string.etf_about_title to "About",
        R.string.etf_details_risk_type_risky to "High",
        R.string.etf_risk_level_info_title to "Risk level",
        R.string.etf_risk_level_info_description to "How much the value moves",
        R.string.etf_risk_type_risky_asset_composition to "Technology - 25 - chip",
        R.string.etf_risk_type_risky_description to "Mostly stocks",
        R.string.etf_risk_type_risky_sceographic_exposure to "France - 18 - fr",
        R.string.etf_risk_type_risky_annual_target to "5.75",
        R.string.etf_details_risky_chart_legend to "World stocks - 60 - stocks | Euro bonds - 40 - bonds",
        R.string.etf_risk_type_risky_stocks to "60",
        R.string.etf_risk_type_risky_bonds to "40",
        R.string.etf_annual_target_return_info_title to "Target return",
        R.string.etf_annual_target_return_info_description to "Not guaranteed",
        R.string.etf_details_min_buy_amount_value to "Invest from %s",
    )

    private val formatter = CurrencyFormatter(NumberFormat.getCurrencyInstance(Locale.US))
    /**
     * Because the field has the interface type, only what EtfCreateMapper declares is exercised.
     */
    private val mapper: EtfCreateMapper = EtfStrategyDetailsProvider(
        EtfDetailsFactory(formatter, object : StringResources {
            override fun getString(id: Int): String = texts.getValue(id)
        }),
        formatter,
    )
    private val config = EtfConfig(true, false, 4, Currency(50.0, "EUR"))

    /**
     * A single share weighted 12.5. mostSuitable alone varies between the two tests.
     */
    private fun strategy(id: String, mostSuitable: Boolean) = EtfStrategyDO(
        id, "etf", "Growth", EtfStrategyType.RISKY, true, mostSuitable,
        listOf(EtfStrategyDO.EtfShare("IE00BGV5VN51", "etf", "World ETF", 12.5)),
    )

    @Test
    fun theMostSuitableStrategyIsPreselectedWithItsSharesAsPercents() {
        val selection = mapper.mapContent(config, EtfAllStrategiesDO(listOf(strategy("7", true)))) as EtfSelection

        assertEquals(EtfStrategyType.RISKY, selection.preselectedType)
        val chosen = selection.strategyFor(EtfStrategyType.RISKY)
        assertEquals("7", chosen.id)
        // The share's name, isin and weight reappear in a different order, with the weight as
        // "12.5%".
        assertEquals(listOf(EtfItem("World ETF", "IE00BGV5VN51", "12.5%")), chosen.includedEtfs)
        assertEquals("About", chosen.about.intro)
    }

    @Test(expected = NoSuchElementException::class)
    fun strategiesWithoutAMostSuitableOneCannotBeShown() {
        // With no strategy flagged, the call throws instead of preselecting another one.
        mapper.mapContent(config, EtfAllStrategiesDO(listOf(strategy("7", false))))
    }
}
