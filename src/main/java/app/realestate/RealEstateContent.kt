/*
 * Models the loaded state of one real-estate offering as a LoadingState alongside ErrorState, with
 * almost every field already formatted as text for display. ValueInfo fields pair a shown value
 * with an InfoModel. Slider2 carries raw numbers that the text amounts do not.
 * PaymentsScheduleButton and the action button hold the arguments their buttons need. A companion
 * instance supplies fixed sample values.
 */
package app.realestate

import app.ui.common.InvestActionButton
import com.pritatec.docs.network.model.BaseProspectusItemDO
import com.pritatec.estate.ui.invest.RealEstateDepositArgs
import com.pritatec.estate.ui.schedule.RealEstatePaymentScheduleArgs
import ui.image.ImageUiState
import ui.info.InfoModel

/**
 * Only investedAmount, investmentThreshold and yourReservedAmount may be null, and every other
 * field must be supplied. As a data class, its equality, hashCode and copy cover all constructor
 * properties, including the documents list.
 */
data class RealEstateContent(
    val name: String,
    val isin: String,
    val photo: ImageUiState,
    val investedAmount: String?,
    val propertyValue: String,
    val totalFeesAndTaxes: ValueInfo,
    val expectedAnnualAppreciation: ValueInfo,
    val rentPayment: String,
    val interestRate: ValueInfo,
    val interestSchedule: String,
    val underlyingRealEstate: String,
    val commitmentDate: ValueInfo,
    val executionDate: ValueInfo,
    val maturityDate: ValueInfo,
    val liquidity: ValueInfo,
    val initialPrincipal: String,
    val issuer: String,
    val propertyEntity: String,
    val investmentThreshold: String?,
    val slider: Slider2,
    val reservedAmount: String,
    val yourReservedAmount: String?,
    val availableAmount: String,
    val actionButton: InvestActionButton,
    val documents: List<BaseProspectusItemDO.DocumentDO>,
    val paymentsScheduleButton: PaymentsScheduleButton,
) : LoadingState() {

    /**
     * Written by hand so the output starts with Content rather than the class name. It lists the
     * properties in declaration order, so a property added to the constructor must also be added
     * here to appear in the string.
     */
    override fun toString(): String =
        "Content(name=$name, isin=$isin, photo=$photo, investedAmount=$investedAmount, propertyValue=$propertyValue" +
            ", totalFeesAndTaxes=$totalFeesAndTaxes, expectedAnnualAppreciation=$expectedAnnualAppreciation" +
            ", rentPayment=$rentPayment, interestRate=$interestRate, interestSchedule=$interestSchedule" +
            ", underlyingRealEstate=$underlyingRealEstate, commitmentDate=$commitmentDate" +
            ", executionDate=$executionDate, maturityDate=$maturityDate, liquidity=$liquidity" +
            ", initialPrincipal=$initialPrincipal, issuer=$issuer, propertyEntity=$propertyEntity" +
            ", investmentThreshold=$investmentThreshold, slider=$slider, reservedAmount=$reservedAmount" +
            ", yourReservedAmount=$yourReservedAmount, availableAmount=$availableAmount" +
            ", actionButton=$actionButton, documents=$documents, paymentsScheduleButton=$paymentsScheduleButton)"

    /**
     * The text amounts here are separate literals, not computed from the Slider2 numbers: the
     * slider has 40 000 reserved of 100 000, while reservedAmount reads 45000 €, so editing one
     * leaves the other unchanged. The ISIN literal appears again in the schedule arguments, and
     * both must be changed together to stay matching.
     */
    companion object {
        // Sample content with placeholder values
        val fake = RealEstateContent(
            name = "Single Family Home",
            isin = "LV1647129861",
            photo = ImageUiState.DEFAULT,
            investedAmount = "1 000 €",
            propertyValue = "400 000 €",
            totalFeesAndTaxes = ValueInfo("20 000 €", InfoModel("", "")),
            expectedAnnualAppreciation = ValueInfo("5%", InfoModel("", "")),
            rentPayment = "2600 € / month",
            interestRate = ValueInfo("3.7%", InfoModel("", "")),
            interestSchedule = "Monthly",
            underlyingRealEstate = "Single Family Home",
            commitmentDate = ValueInfo("14.08.2029", InfoModel("", "")),
            executionDate = ValueInfo("14.08.2029", InfoModel("", "")),
            maturityDate = ValueInfo("14.08.2029", InfoModel("", "")),
            liquidity = ValueInfo("Secondary market", InfoModel("", "")),
            initialPrincipal = "€ 30 000 000.00",
            issuer = "Sample Issuer Ltd",
            propertyEntity = "Sample Property Entity",
            investmentThreshold = "50000 €",
            slider = Slider2(
                total = 100_000.0,
                reserved = 40_000.0,
                yourReserved = 5000.0,
                threshold = 75_000.0,
            ),
            reservedAmount = "45000 €",
            yourReservedAmount = "3000 €",
            availableAmount = "69000 €",
            actionButton = InvestAction(RealEstateDepositArgs.fake),
            documents = List(4) {
                // Builds four entries named Document #0 to Document #3 from the lambda index, all
                // pointing at the same file address.
                BaseProspectusItemDO.DocumentDO(
                    "Document #$it",
                    "https://assets.example/4D0121DF-DACC-6CF6-0D67-E0E62E10411E.pdf",
                )
            },
            paymentsScheduleButton = PaymentsScheduleButton(
                paymentsScheduleArgs = RealEstatePaymentScheduleArgs(
                    "",
                    "LV1647129861",
                )
            ),
        )
    }
}
