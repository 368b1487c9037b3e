/*
 * Carries everything the bond detail screen shows once a bond has loaded, already turned into
 * display text: plain strings, InfoItem rows that pair a value with its InfoModel, InvestmentItem
 * rows, documents and the Route held in action. It adds no logic of its own beyond a hand-written
 * toString. Its companion object builds one complete instance when it is initialized, which also
 * shows how the nested network models, invest arguments and UI types fit together.
 */
package app.bonds.details

import app.json.CountDown
import app.ui.LabelInfoValueUiState
import app.ui.common.ComposeHelpers2
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.plus
import com.pritatec.bonds.network.model.BondCoupon
import com.pritatec.bonds.network.model.BondDetailsDO
import com.pritatec.bonds.network.model.BondExposureType
import com.pritatec.bonds.network.model.BondIdentifier
import com.pritatec.bonds.network.model.BondType
import com.pritatec.bonds.network.model.CouponType
import com.pritatec.bonds.ui.invest.BondBuyArgs
import com.pritatec.data.common.model.Currency
import com.pritatec.data.common.model.InstantSerializable
import com.pritatec.data.model.InterestSchedule
import com.pritatec.docs.network.model.BaseProspectusItemDO.DocumentDO
import com.pritatec.product.config.ZalviZa
import kotlinx.datetime.TimeZone
import ui.image.ImageUiState
import ui.info.InfoModel

/**
 * UI state for a loaded bond's detail screen. Nullable fields are optional rows, and the lists may
 * be empty. It is the content variant of LoadState.
 */
data class BondContent(
    val isRefreshing: Boolean,
    val action: Route,
    val logo: ImageUiState,
    val name: String,
    val secondaryMarketWarning: String?,
    val isin: String,
    val countDownRemaining: CountDown?,
    val commitmentDate: LabelInfoValueUiState?,
    val investments: List<InvestmentItem>,
    val yieldToMaturity: InfoItem?,
    val underlyingBondLabel: String,
    val underlyingBondValue: String,
    val couponRate: InfoItem,
    val couponType: InfoItem,
    val couponFrequency: String,
    val maturity: InfoItem,
    val bondType: String,
    val nominalPrice: InfoItem?,
    val cleanPrice: InfoItem?,
    val exposureType: InfoItem?,
    val documents: List<DocumentDO>,
) : LoadState() {

    /**
     * Replaces the generated data class toString. It prints the label Content instead of the class
     * name, followed by every constructor property in declaration order, e.g.
     * Content(isRefreshing=false, action=..., ...). Because it is written by hand, a property
     * added to the constructor will not show in the output until it is added to this string as
     * well. The generated equals, hashCode and copy still cover all properties.
     */
    override fun toString(): String =
        "Content(isRefreshing=$isRefreshing, action=$action, logo=$logo, name=$name, " +
            "secondaryMarketWarning=$secondaryMarketWarning, isin=$isin, countDownRemaining=$countDownRemaining, " +
            "commitmentDate=$commitmentDate, investments=$investments, yieldToMaturity=$yieldToMaturity, " +
            "underlyingBondLabel=$underlyingBondLabel, underlyingBondValue=$underlyingBondValue, " +
            "couponRate=$couponRate, couponType=$couponType, couponFrequency=$couponFrequency, " +
            "maturity=$maturity, bondType=$bondType, nominalPrice=$nominalPrice, cleanPrice=$cleanPrice, " +
            "exposureType=$exposureType, documents=$documents)"

    /**
     * The init block below runs once, when the companion object is initialized, which on the JVM
     * happens as BondContent itself is initialized. Any exception thrown while building the sample
     * would surface there as an initialization error of the class.
     */
    companion object {
        // Builds a sample instance when the class is loaded; the result is not kept.
        init {
            // The times come from ComposeHelpers2.createCurrentTimestamp(), so the three
            // BondDetailsDO instants are now, now + 123 days and now + 126 days, and the countdown
            // targets now + 115 days, all added in UTC; these values change with each run. The
            // display strings, such as the coupon text Floating (9% + Euribor 3mo.) and the four
            // investments from € 98.00 to € 101.00, are fixed literals and are not computed from
            // the BondDetailsDO passed to the invest button.
            BondContent(
                isRefreshing = false,
                action = InvestButton(
                    BondBuyArgs(
                        "",
                        ZalviZa(Currency(50.0, "EUR"), null, false),
                        BondDetailsDO(
                            BondIdentifier.V2("JIJ229OOWJW9"),
                            "LV1647129861",
                            "Example Issuer",
                            emptyList(),
                            Currency(100.0, "EUR"),
                            98.0,
                            -0.02,
                            0.002,
                            Currency(50.0, "EUR"),
                            "image url",
                            BondCoupon(13.0, 9.0, BondCoupon.Euribor(3.0, 3)),
                            10.43,
                            BondExposureType.REGULATED_MARKET_BOND,
                            BondType.SENIOR_SECURED,
                            CouponType.FLOATING,
                            InterestSchedule.QUARTERLY,
                            BondDetailsDO.Documents(null, null, null, null, null, null),
                            InstantSerializable(ComposeHelpers2.createCurrentTimestamp()),
                            InstantSerializable(ComposeHelpers2.createCurrentTimestamp().plus(DateTimePeriod(days = 123), TimeZone.UTC)),
                            InstantSerializable(ComposeHelpers2.createCurrentTimestamp().plus(DateTimePeriod(days = 126), TimeZone.UTC)),
                        ),
                    ),
                ),
                logo = ImageUiState.DEFAULT,
                name = "Example Issuer 3Y 13%",
                secondaryMarketWarning = "No secondary market yet",
                isin = "LV1647129861",
                countDownRemaining = CountDown(ComposeHelpers2.createCurrentTimestamp().plus(DateTimePeriod(days = 115), TimeZone.UTC)),
                commitmentDate = LabelInfoValueUiState("Commitment date", "29.12.2024", InfoModel("", "")),
                investments = listOf(
                    InvestmentItem(value = "€ 98.00", effectiveYield = "11.05%", purchaseDate = "28.11.2024"),
                    InvestmentItem(value = "€ 99.00", effectiveYield = "11.06%", purchaseDate = "29.11.2024"),
                    InvestmentItem(value = "€ 100.00", effectiveYield = "11.07%", purchaseDate = "30.11.2024"),
                    InvestmentItem(value = "€ 101.00", effectiveYield = "11.08%", purchaseDate = "01.12.2024"),
                ),
                yieldToMaturity = InfoItem(value = "10,43%", info = InfoModel("", "")),
                underlyingBondLabel = "Underlying bond",
                underlyingBondValue = "Example Issuer 5Y 11%",
                couponRate = InfoItem(value = "11.00%", info = InfoModel("", "")),
                couponType = InfoItem(value = "Floating (9% + Euribor 3mo.)", info = InfoModel("", "")),
                couponFrequency = "Quarterly",
                maturity = InfoItem(value = "14.08.2029", info = InfoModel("", "")),
                bondType = "Senior secured bond",
                nominalPrice = InfoItem(value = "€ 100.00", info = InfoModel("", "")),
                cleanPrice = InfoItem(value = "100%", info = InfoModel("", "")),
                exposureType = InfoItem(value = "Regulated Market Bond", info = InfoModel("", "")),
                documents = (0..3).map { DocumentDO("Bond Document #$it", "https://assets.example/4D0121DF-DACC-6CF6-0D67-E0E62E10411E.pdf") },
            )
        }
    }
}
