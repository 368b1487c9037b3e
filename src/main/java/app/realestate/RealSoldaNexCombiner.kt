/*
 * Turns the suitability flags, the account overview and the offer details into the screen's
 * RealEstateContent in one pass. The string source, currency formatter, date formatter and image
 * loader are read off the view model's mapper, the action button is chosen by conditions checked
 * in turn, and each amount, percent and date is formatted into display text. Invested and
 * own-reserved amounts that fail isValidAmount are dropped, so their rows come out null.
 */
package app.realestate

import app.image.ImageError
import app.image.ImagePlaceholder
import app.image.ImageShape
import app.suitability.SuitabilityScoreFlags
import com.pritatec.data.account.model.AccountOverviewDO
import com.pritatec.data.common.model.compareTo
import com.pritatec.data.model.getTextRes
import com.pritatec.docs.network.model.BaseProspectusItemDO
import com.pritatec.estate.R
import com.pritatec.estate.network.model.RealSoldaNexDO
import com.pritatec.estate.network.model.getTextRes
import com.pritatec.estate.ui.invest.RealEstateDepositArgs
import com.pritatec.estate.ui.schedule.RealEstatePaymentScheduleArgs
import com.pritatec.suitability.ui.web.SuitabilityWebArgs
import com.pritatec.suitability.ui.web.SuitabilityWebProduct
import com.product.invest.ui.funds.NotEnoughFundsArgs
import io.reactivex.rxjava3.functions.Function3
import java.time.Instant
import kotlinx.datetime.toJavaInstant
import ui.image.ImageUiState
import ui.info.InfoModel
import util.isValidAmount

/**
 * The real estate details screen's content from the suitability flags, the account and the offer
 * (the zip of RealSoldaNexViewModel; only kind 0 exists). The action follows the bonds' order: a
 * passed commitment date ends the offer, nothing left to reserve means funded, then suitability,
 * then funds; investing is offered once all of them pass.
 */
class RealSoldaNexCombiner(
    val viewModel: RealSoldaNexViewModel,
    val kind: Int,
) : Function3<SuitabilityScoreFlags, AccountOverviewDO, RealSoldaNexDO, RealEstateContent> {

    /**
     * Ignores kind, so every call builds the content the same way. The cast of detailsMapper
     * throws ClassCastException if the view model holds a DetailsMapper of another class.
     */
    override fun apply(suitability: SuitabilityScoreFlags, account: AccountOverviewDO, details: RealSoldaNexDO): RealEstateContent {
        val mapper = viewModel.detailsMapper as RealSoldaNexMapper
        // Strings, formatters and the image loader all come from the mapper, so the combiner holds
        // no formatting state of its own.
        val strings = mapper.strings
        val formatter = mapper.currencyFormatter
        val dates = mapper.dateFormatter
        // args supplies the account id and the product config, whose minimum buy amount drives the
        // funds check and whose account id goes to the deposit and schedule arguments.
        val args = viewModel.args
        // Pairs a displayed value with an info dialog's title and message, both looked up as
        // strings.
        fun info(value: String, title: Int, message: Int) =
            ValueInfo(value, InfoModel(strings.getString(title), strings.getString(message)))

        // The same resolved name fills both the title and underlyingRealEstate.
        val name = strings.getString(details.realEstateName.getTextRes())
        // When isValidAmount rejects the amount, invested is null, so investedAmount is null and
        // that row gets no text.
        val invested = details.investorData.investedAmount.takeIf { isValidAmount(it.amount) }
        // Same test for the user's own reservation: when rejected, the slider's yourReserved falls
        // back to 0.0 and yourReservedAmount is null.
        val yourReserved = details.investorData.reservedAmount.takeIf { isValidAmount(it.amount) }
        // The first true branch wins. For example, a commitment date in the past with nothing
        // available still gives Ended, not Funded, and funds are checked only for a suitable user.
        val action = when {
            // Compares against the device clock at the moment of mapping.
            details.commitmentDate.toJavaInstant().isBefore(Instant.now()) -> OfferClosed.Ended
            !isValidAmount(details.availableAmount.amount) -> OfferClosed.Funded
            // A missing questionnaire and a bad score both lead to the real-estate suitability web
            // flow.
            !suitability.filled || suitability.badScore ->
                SuitabilityAction(SuitabilityWebArgs(SuitabilityWebProduct.REAL_ESTATE))
            // formatWholeAmount changes the shared format to no decimals. The formatCurrencyAmount
            // calls below set both fraction bounds back to 2, so the other amounts still show two
            // decimals.
            account.total.available < args.config.minBuyAmount -> AddFundsAction(
                NotEnoughFundsArgs(formatter.formatWholeAmount(args.config.minBuyAmount.amount, args.config.minBuyAmount.currency))
            )
            else -> InvestAction(RealEstateDepositArgs(args.accountId, args.config, details))
        }
        // Each of the five links becomes a row whatever its URL holds, always in the order
        // property, final terms, underlying, base prospectus, key information.
        val documents = details.documents
        // The slider's total is available plus reserved. For example, 40,000 available and 60,000
        // reserved give a total of 100,000 with 60,000 reserved. The threshold stays null when the
        // offer has none.
        return RealEstateContent(
            name = name,
            isin = details.isin,
            photo = ImageUiState(
                details.imageUrl,
                ImageShape.NONE,
                ImagePlaceholder(R.drawable.img_placeholder_default),
                ImageError(R.drawable.img_placeholder_default),
                mapper.imageLoader,
            ),
            investedAmount = invested?.let { formatter.formatCurrencyAmount(it) },
            propertyValue = formatter.formatCurrencyAmount(details.currentValue),
            totalFeesAndTaxes = info(
                formatter.formatCurrencyAmount(details.feesAndTaxesAmount),
                R.string.real_estate_details_fees, R.string.real_estate_details_fees_info,
            ),
            expectedAnnualAppreciation = info(
                formatter.formatPercent(details.expectedAnnualAppreciation),
                R.string.real_estate_details_appreciation, R.string.real_estate_details_appreciation_info,
            ),
            rentPayment = String.format(strings.getString(R.string.real_estate_details_rent_per_month), formatter.formatCurrencyAmount(details.rentPayment)),
            interestRate = info(
                formatter.formatPercent(details.interestRate),
                R.string.real_estate_details_interest_rate, R.string.real_estate_details_interest_rate_info,
            ),
            interestSchedule = strings.getString(details.interestSchedule.getTextRes()),
            underlyingRealEstate = name,
            commitmentDate = info(
                dates.formatInstant(details.commitmentDate),
                R.string.real_estate_details_commitment_date, R.string.real_estate_details_commitment_date_info,
            ),
            executionDate = info(
                dates.formatInstant(details.executionDate),
                R.string.real_estate_details_execution_date, R.string.real_estate_details_execution_date_info,
            ),
            maturityDate = info(
                dates.formatInstant(details.maturityDate),
                R.string.real_estate_details_maturity_date, R.string.real_estate_details_maturity_date_info,
            ),
            liquidity = info(
                strings.getString(R.string.real_estate_details_liquidity_value),
                R.string.real_estate_details_liquidity, R.string.real_estate_details_liquidity_info,
            ),
            initialPrincipal = formatter.formatCurrencyAmount(details.aggregateNominalValue),
            issuer = details.issuer,
            propertyEntity = details.lenderName,
            investmentThreshold = details.threshold?.let { formatter.formatCurrencyAmount(it) },
            slider = Slider2(
                total = details.availableAmount.amount + details.reservedAmount.amount,
                reserved = details.reservedAmount.amount,
                yourReserved = yourReserved?.amount ?: 0.0,
                threshold = details.threshold?.amount,
            ),
            reservedAmount = formatter.formatCurrencyAmount(details.reservedAmount),
            yourReservedAmount = yourReserved?.let { formatter.formatCurrencyAmount(it) },
            availableAmount = formatter.formatCurrencyAmount(details.availableAmount),
            actionButton = action,
            documents = listOf(
                BaseProspectusItemDO.DocumentDO(strings.getString(R.string.real_estate_details_doc_property), documents.propertyUrl),
                BaseProspectusItemDO.DocumentDO(strings.getString(R.string.real_estate_details_doc_final_terms), documents.finalTermsUrl),
                BaseProspectusItemDO.DocumentDO(strings.getString(R.string.real_estate_details_doc_underlying), documents.underlyingSecurityDocUrl),
                BaseProspectusItemDO.DocumentDO(strings.getString(R.string.real_estate_details_doc_base_prospectus), documents.realEstateBaseProspectusUrl),
                BaseProspectusItemDO.DocumentDO(strings.getString(R.string.real_estate_details_doc_key_information), documents.keyInformationUrl),
            ),
            paymentsScheduleButton = PaymentsScheduleButton(RealEstatePaymentScheduleArgs(args.accountId, details.isin)),
        )
    }
}

/** The details screen's disabled buttons once an offer can no longer be invested in. */
sealed class OfferClosed : app.ui.common.InvestActionButton() {
    /** The commitment date has passed. */
    object Ended : OfferClosed()

    /** Nothing is left to reserve. */
    object Funded : OfferClosed()
}
