/*
 * Builds one screen state from three upstream values, or performs a navigation, depending on an
 * integer variant fixed at construction. The owner object supplies the mappers, formatters,
 * resource lookup and arguments that each branch reads. Each branch casts the three inputs to the
 * types it expects, so callers must pass them in that branch's order, and the owner must be the
 * matching view model or fragment. Variants 0 to 4 produce the real estate details, smart cash,
 * bonds dashboard, real estate dashboard and verification flow states. Any other variant navigates
 * from the loan status pager to a stats breakdown and returns Unit.
 */
package soldanex

import bondsinvested.DashboardItemComparator
import com.pritatec.bonds.network.model.BondsInvestedItemDO
import com.pritatec.bonds.network.model.BondsPortfolioDO
import com.pritatec.bonds.network.model.BondsScheduledItemDO
import com.pritatec.bonds.ui.dashboard.BondsDashboardViewModel
import com.pritatec.bonds.ui.dashboard.mapDashboard
import com.pritatec.core.ui.recycler.textfield.percent.TextFieldPercentModel
import com.pritatec.data.account.model.AccountOverviewDO
import com.pritatec.data.common.model.CountryModel
import com.pritatec.data.common.model.compareTo
import com.pritatec.data.common.model.displayCountry
import com.pritatec.data.model.InvestmentsDetailsType
import com.pritatec.data.model.textRes
import com.pritatec.data.user.model.UserDO
import com.pritatec.docs.network.model.BaseProspectusItemDO
import com.pritatec.dynamic.forms.ui.WelnoNoArgs
import com.pritatec.estate.network.model.OfferStatus
import com.pritatec.estate.network.model.RealSoldaNexDO
import com.pritatec.estate.network.model.RealEstateInvestedListDO
import com.pritatec.estate.network.model.RealEstatePortfolioDO
import com.pritatec.estate.network.model.RealEstateScheduledListDO
import com.pritatec.estate.network.model.textRes
import realestate.dashboard.RealEstateDashboardState
import com.pritatec.estate.ui.dashboard.RealEstateDashboardViewModel
import com.pritatec.estate.ui.dashboard.breakdown.RealEstateProfitBreakdownArgs
import com.pritatec.estate.ui.details.RealSoldaNexArgs
import com.pritatec.estate.ui.invest.RealEstateDepositArgs
import app.realestate.AddFundsAction as InsufficientFundsAction
import app.realestate.InvestAction as OpenDepositAction
import app.realestate.SuitabilityAction as OpenSuitabilityAction
import app.realestate.Slider2 as FundingProgress
import app.realestate.PaymentsScheduleButton as OpenPaymentScheduleAction
import com.pritatec.estate.ui.schedule.RealEstatePaymentScheduleArgs
import com.pritatec.invest.stats.ui.breakdown.StatsBreakdownArgs
import com.pritatec.invest.stats.ui.breakdown.pager.StatsBreakdownPagerArgs
import com.pritatec.invest.stats.ui.loanStatus.pager.ActionLoanStatusPagerFragmentToInvestStats
import com.pritatec.product.config.RealEstateConfig
import com.pritatec.product.config.network.model.ProductConfigDO
import com.pritatec.residence.ui.live.ResidenceLiveArgs
import com.pritatec.residence.ui.tax.ResidenceTaxArgs
import com.pritatec.suitability.ui.web.SuitabilityWebArgs
import com.pritatec.suitability.ui.web.SuitabilityWebProduct
import com.pritatec.verification.flow.network.model.VerificationStep
import com.pritatec.verification.flow.network.model.VerificationStepDO
import com.pritatec.verification.flow.ui.FinishVerificationStep
import com.product.invest.ui.funds.NotEnoughFundsArgs
import estateinvested.RealEstateInvestedItem
import estateinvested.RealEstateInvestedSection
import estatescheduled.EstateCancelAction
import app.realestate.ValueInfo as EstateScheduledDateRow
import estatescheduled.RealEstateScheduledItem
import estatescheduled.RealEstateScheduledSection
import app.ui.common.isPositive
import common.navController as navigationController
import extensions.requireArgs
import app.ui.common.navigateSafely as safeNavigate
import app.pritatec.support.CurrencyFormatter as AmountFormatter
import app.image.ImageError as ImageFallback
import app.image.ImagePlaceholder
import app.image.ImageShape
import ui.image.ImageUiState as ImageModel
import com.pritatec.invest.stats.ui.loanStatus.pager.LoanStatusPagerFragment
import melvito.OpenMelviToAction
import melvito.MelviToInsufficientFundsAction
import melvito.MelviToState
import melvito.MelviToUnavailableAction
import app.melvito.MelviToViewModel
import ui.info.InfoModel as InfoTooltip
import app.realestate.ValueInfo as DetailRow
import app.realestate.RealSoldaNexViewModel
import app.realestate.RealSoldaNexMapper as DefaultRealSoldaNexMapper
import app.realestate.RealEstateContent as RealSoldaNexState
import verificationflow.CompanyStep
import verificationflow.DynamicFormStep
import verificationflow.LoansTermsConfirmationStep
import verificationflow.PendingStep
import verificationflow.ProofOfResidenceStep
import app.verification.flow.ResidenceLiveStep
import app.verification.flow.ResidenceTaxStep
import verificationflow.TurnoverFormStep
import verificationflow.GarsavexResendStep
import verificationflow.GarsavexStep
import verificationflow.VerificationFlowState
import app.verification.flow.VerificationFlowViewModel

/**
 * Combines three values into a screen state (or a navigation for the last variant).
 * [variant] selects the screen, [owner] is the view model or fragment the values belong to.
 */
class CombinedStateMapper(
    @JvmField val owner: Any,
    @JvmField val variant: Int
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * The casts below are unchecked. A wrong plain type fails with ClassCastException at its cast.
     * A wrong element type inside the List casts is not caught here and only fails later, where an
     * element is read. The suppression exists for those List casts.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        // The result depends only on variant and on the owner's current state. Values 0 to 4 pick
        // a specific screen, and every other value, including negatives, falls to the navigation
        // branch at the end.
        return when (variant) {
            // Real estate details
            0 -> {
                // Expected input order is config, then account overview, then offer details. The
                // owner must be a RealSoldaNexViewModel.
                val config = first as RealEstateConfig
                val accountOverview = second as AccountOverviewDO
                val details = third as RealSoldaNexDO
                val viewModel = owner as RealSoldaNexViewModel
                // The mapper is cast to its concrete type because the branch reads strings,
                // imageLoader, currencyFormatter and dateFormatter from it.
                val mapper = viewModel.detailsMapper as DefaultRealSoldaNexMapper
                val accountId = viewModel.args.accountId
                // Available funds are used only by the minimum buy check in the ACTIVE case below.
                val availableFunds = accountOverview.total.available
                val resources = mapper.strings
                val name = resources.getString(details.realEstateName.textRes)
                val isin = details.isin
                // The details image uses shape NONE, while the dashboard items use CIRCLE. The
                // same drawable resource serves as both placeholder and error image.
                val image = ImageModel(
                    details.imageUrl,
                    ImageShape.NONE,
                    ImagePlaceholder(2131231325),
                    ImageFallback(2131231325),
                    mapper.imageLoader
                )
                val formatter = mapper.currencyFormatter
                val investedAmountText = formatter.formatCurrency(details.investorData.investedAmount)
                // The formatted invested amount is kept only when the raw amount is positive. Zero
                // or a negative amount gives null.
                val investedAmount =
                    if (details.investorData.investedAmount.amount.isPositive()) investedAmountText else null
                val currentValue = formatter.formatCurrency(details.currentValue)
                // Each DetailRow pairs a formatted value with an info tooltip made of a title
                // string and a body string.
                val feesAndTaxesRow = DetailRow(
                    formatter.formatCurrency(details.feesAndTaxesAmount),
                    InfoTooltip(resources.getString(2132018688), resources.getString(2132018689))
                )
                val appreciationRow = DetailRow(
                    AmountFormatter.formatPercent(details.expectedAnnualAppreciation),
                    InfoTooltip(resources.getString(2132018674), resources.getString(2132018675))
                )
                val rentPayment = formatter.formatCurrency(details.rentPayment)
                val interestRateRow = DetailRow(
                    AmountFormatter.formatPercent(details.interestRate),
                    InfoTooltip(resources.getString(2132018693), resources.getString(2132018694))
                )
                val interestSchedule = resources.getString(details.interestSchedule.textRes)
                val realEstateName = resources.getString(details.realEstateName.textRes)
                val dateFormatter = mapper.dateFormatter
                val commitmentRow = DetailRow(
                    dateFormatter.formatDate(details.commitmentDate),
                    InfoTooltip(resources.getString(2132018851), resources.getString(2132018672))
                )
                val executionRow = DetailRow(
                    dateFormatter.formatDate(details.executionDate),
                    InfoTooltip(resources.getString(2132018853), resources.getString(2132018673))
                )
                val maturityRow = DetailRow(
                    dateFormatter.formatDate(details.maturityDate),
                    InfoTooltip(resources.getString(2132018887), resources.getString(2132018681))
                )
                // This row shows a fixed resource string as its value rather than a formatted
                // date.
                val maturityNoteRow = DetailRow(
                    resources.getString(2132018886),
                    InfoTooltip(resources.getString(2132018886), resources.getString(2132018680))
                )
                val aggregateNominalValue = formatter.formatCurrency(details.aggregateNominalValue)
                val issuer = details.issuer
                val lenderName = details.lenderName
                // The offer status comes from the commitment date, the amount still available, and
                // the config's minimum buy amount. The action below is chosen from this status.
                val status = OfferStatus.determineStatus(
                    details.commitmentDate,
                    details.availableAmount.amount,
                    config.minBuyAmount.amount
                )
                // EXPIRED and FUNDED map straight to closed actions. For ACTIVE the checks run in
                // order: suitability, then funds, then deposit. A user who has not passed
                // suitability therefore gets the suitability action even if their funds are also
                // too low.
                val action = when (status) {
                    OfferStatus.EXPIRED -> OfferClosedAction.EXPIRED
                    OfferStatus.FUNDED -> OfferClosedAction.FUNDED
                    OfferStatus.ACTIVE -> when {
                        !config.suitability.isPassed ->
                            OpenSuitabilityAction(SuitabilityWebArgs(SuitabilityWebProduct.REAL_ESTATE))
                        // The check is strictly less than. With a minimum of 100, available 50
                        // gives the insufficient funds action showing the formatted 100. Available
                        // 100 falls through to the deposit action.
                        availableFunds.compareTo(config.minBuyAmount) < 0 -> InsufficientFundsAction(
                            NotEnoughFundsArgs(
                                formatter.formatAmount(config.minBuyAmount.amount, config.minBuyAmount.currency)
                            )
                        )
                        else -> OpenDepositAction(RealEstateDepositArgs(accountId, config, details))
                    }
                }
                val threshold = details.threshold
                // The threshold is optional. When it is null, both the threshold text and the
                // threshold passed to the progress are null.
                val thresholdText = if (threshold != null) formatter.formatCurrency(threshold) else null
                // Funding progress takes the total nominal value, the overall reserved amount,
                // this investor's reserved amount and the optional threshold, all as raw amounts.
                val fundingProgress = FundingProgress(
                    details.aggregateNominalValue.amount,
                    details.reservedAmount.amount,
                    details.investorData.reservedAmount.amount,
                    details.threshold?.amount
                )
                val availableAmount = formatter.formatCurrency(details.availableAmount)
                val reservedAmount = formatter.formatCurrency(details.reservedAmount)
                val investorReservedText = formatter.formatCurrency(details.investorData.reservedAmount)
                // This uses the same positive-only rule as the invested amount: the investor's
                // reservation text is null unless their reserved amount is above zero.
                val investorReserved =
                    if (details.investorData.reservedAmount.amount.isPositive()) investorReservedText else null
                // Five documents are built in a fixed order. Each one has a resource-string title
                // and its URL from details.documents.
                val documents = listOf(
                    BaseProspectusItemDO.DocumentDO(
                        resources.getString(2132018683),
                        details.documents.propertyUrl
                    ),
                    BaseProspectusItemDO.DocumentDO(
                        resources.getString(2132018676),
                        details.documents.finalTermsUrl
                    ),
                    BaseProspectusItemDO.DocumentDO(
                        resources.getString(2132018690),
                        details.documents.underlyingSecurityDocUrl
                    ),
                    BaseProspectusItemDO.DocumentDO(
                        resources.getString(2132018671),
                        details.documents.realEstateBaseProspectusUrl
                    ),
                    BaseProspectusItemDO.DocumentDO(
                        resources.getString(2132018679),
                        details.documents.keyInformationUrl
                    )
                )
                // The payment schedule is opened for this account and this offer's ISIN.
                val scheduleAction = OpenPaymentScheduleAction(RealEstatePaymentScheduleArgs(accountId, details.isin))
                // Arguments are positional. Several are same-typed strings or rows, so a
                // reordering here would compile but show values in the wrong places.
                RealSoldaNexState(
                    name,
                    isin,
                    image,
                    investedAmount,
                    currentValue,
                    feesAndTaxesRow,
                    appreciationRow,
                    rentPayment,
                    interestRateRow,
                    interestSchedule,
                    realEstateName,
                    commitmentRow,
                    executionRow,
                    maturityRow,
                    maturityNoteRow,
                    aggregateNominalValue,
                    issuer,
                    lenderName,
                    thresholdText,
                    fundingProgress,
                    reservedAmount,
                    investorReserved,
                    availableAmount,
                    action,
                    documents,
                    scheduleAction
                )
            }
            // Smart cash
            1 -> {
                // Expected input order is user, product config, then account overview. The owner
                // must be a MelviToViewModel. The user value is cast but not read further.
                val user = first as UserDO
                val productConfig = second as ProductConfigDO
                val accountOverview = third as AccountOverviewDO
                val viewModel = owner as MelviToViewModel
                val mapper = viewModel.mapper
                val availableFunds = accountOverview.total.available
                val melviToConfig = productConfig.melviToConfig
                val args = viewModel.args
                val refreshSwipes = viewModel.refreshSwipes
                val formatter = mapper.formatter
                val promoYield = AmountFormatter.formatPercent(melviToConfig.promoYield)
                // The funds check runs before the availability check. If funds are below the
                // minimum deposit, the insufficient funds action is chosen even when the product
                // is unavailable. With a minimum of 10, available 10 is not less and moves on to
                // the availability check.
                val action = if (availableFunds.compareTo(melviToConfig.minDepositAmount) < 0) {
                    MelviToInsufficientFundsAction(
                        NotEnoughFundsArgs(
                            formatter.formatAmount(
                                melviToConfig.minDepositAmount.amount,
                                melviToConfig.minDepositAmount.currency
                            )
                        )
                    )
                } else if (melviToConfig.isMelviToAvailable) {
                    // The view model's args are copied with the freshly received config, so the
                    // opened screen sees current settings.
                    OpenMelviToAction(args.copy(config = melviToConfig))
                } else {
                    MelviToUnavailableAction
                }
                // The state takes a constant false first, the view model's refreshSwipes, the
                // formatted promo yield and the chosen action.
                MelviToState(false, refreshSwipes, promoYield, action)
            }
            // Bonds dashboard (its mapping is BondsDashboardViewModel.mapDashboard)
            2 -> (owner as BondsDashboardViewModel).mapDashboard(
                first as BondsPortfolioDO,
                second as List<BondsInvestedItemDO>,
                third as List<BondsScheduledItemDO>,
            )
            // Real estate dashboard
            3 -> {
                // Expected input order is portfolio, invested list, then scheduled list. The owner
                // must be a RealEstateDashboardViewModel.
                val portfolio = first as RealEstatePortfolioDO
                val investedList = second as RealEstateInvestedListDO
                val scheduledList = third as RealEstateScheduledListDO
                val viewModel = owner as RealEstateDashboardViewModel
                val mapper = viewModel.mapper
                val realEstateArgs = viewModel.args
                val formatter = mapper.formatter
                val invested = formatter.formatCurrency(portfolio.invested)
                val earned = formatter.formatCurrency(portfolio.earned)
                val scheduledMapper = mapper.scheduledMapper
                // Scheduled items are sorted with DashboardItemComparator before mapping. Invested
                // items below keep the order in which they arrive.
                val scheduledItems = scheduledList.items.sortedWith(DashboardItemComparator(10)).map { item ->
                    val resources = scheduledMapper.resourceProvider
                    val name = resources.getString(item.realEstateName.textRes)
                    // Scheduled and invested items both use a circular image with the same
                    // placeholder and error drawable.
                    val image = ImageModel(
                        item.imageUrl,
                        ImageShape.CIRCLE,
                        ImagePlaceholder(2131231325),
                        ImageFallback(2131231325),
                        scheduledMapper.imageLoader
                    )
                    val isin = item.isin
                    val orderAmount = scheduledMapper.formatter.formatCurrency(item.orderAmount)
                    val dateFormatter = scheduledMapper.dateFormatter
                    // Each date row pairs the formatted date with a tooltip. The execution tooltip
                    // reuses the same body string as the details screen's execution row.
                    val cutOffRow = EstateScheduledDateRow(
                        dateFormatter.formatDate(item.cutOffDate),
                        InfoTooltip(resources.getString(2132018850), resources.getString(2132018672))
                    )
                    val executionRow = EstateScheduledDateRow(
                        dateFormatter.formatDate(item.executionDate),
                        InfoTooltip(resources.getString(2132018852), resources.getString(2132018673))
                    )
                    // A cancel action is always created, but it is passed to the item only when
                    // the order allows cancellation. Otherwise the item gets null.
                    val cancelAction = EstateCancelAction(item.orderId)
                    RealEstateScheduledItem(
                        name,
                        image,
                        isin,
                        orderAmount,
                        cutOffRow,
                        executionRow,
                        if (item.isCancellationAllowed) cancelAction else null
                    )
                }
                val scheduledSection = RealEstateScheduledSection(scheduledItems)
                val investedMapper = mapper.investedMapper
                val investedItems = investedList.items.map { item ->
                    val name = investedMapper.resourceProvider.getString(item.realEstateName.textRes)
                    val image = ImageModel(
                        item.imageUrl,
                        ImageShape.CIRCLE,
                        ImagePlaceholder(2131231325),
                        ImageFallback(2131231325),
                        investedMapper.imageLoader
                    )
                    val isin = item.isin
                    val itemFormatter = investedMapper.formatter
                    val investmentAmount = itemFormatter.formatCurrency(item.investmentAmount)
                    val couponRate = AmountFormatter.formatPercent(item.couponRate)
                    // The next payment amount and date are optional. A missing value stays null
                    // instead of being formatted.
                    val nextPaymentAmount = item.nextPaymentAmount?.let { itemFormatter.formatCurrency(it) }
                    val nextPaymentDate = item.nextPaymentDate?.let { investedMapper.dateFormatter.formatDate(it) }
                    // Each invested item carries details arguments built from the dashboard's
                    // account id and config plus the item's own ISIN. This lets a tap open the
                    // details screen that variant 0 maps.
                    RealEstateInvestedItem(
                        name,
                        image,
                        isin,
                        investmentAmount,
                        couponRate,
                        nextPaymentAmount,
                        nextPaymentDate,
                        RealSoldaNexArgs(realEstateArgs.accountId, item.isin, realEstateArgs.config)
                    )
                }
                val investedSection = RealEstateInvestedSection(investedItems)
                // The profit breakdown receives preformatted strings. Fee and withholding tax are
                // prefixed with "- " only when positive, so a fee of 5 becomes "- " followed by
                // the formatted 5. A zero fee gets no prefix.
                val breakdownArgs = RealEstateProfitBreakdownArgs(
                    formatter.formatCurrency(portfolio.interestReceived),
                    formatter.formatCurrency(portfolio.assetSaleDiscount),
                    formatter.formatCurrency(portfolio.secondaryMarketProfit),
                    (if (portfolio.secondaryMarketFee.amount.isPositive()) "- " else "") +
                        formatter.formatCurrency(portfolio.secondaryMarketFee),
                    (if (portfolio.withholdingTaxes.amount.isPositive()) "- " else "") +
                        formatter.formatCurrency(portfolio.withholdingTaxes),
                    formatter.formatCurrency(portfolio.earned)
                )
                // The dashboard state takes a constant false first, then the totals, the args,
                // both sections and the breakdown arguments, all in positional order.
                RealEstateDashboardState(
                    false,
                    invested,
                    earned,
                    realEstateArgs,
                    scheduledSection,
                    investedSection,
                    breakdownArgs
                )
            }
            // Verification flow: maps the next step to its destination
            4 -> {
                // Expected input order is user, verification step, then country list. The owner
                // must be a VerificationFlowViewModel.
                val user = first as UserDO
                val verificationStep = second as VerificationStepDO
                val countries = third as List<CountryModel>
                val viewModel = owner as VerificationFlowViewModel
                val flowArgs = viewModel.args
                // This when is used as an expression and has no else branch, so it must cover
                // every VerificationStep value. A newly added value needs its own branch here.
                val step = when (verificationStep.nextStep) {
                    VerificationStep.RESIDENCE_LIVE -> {
                        // The preselected country comes from the user's residenceLive country.
                        // When it is missing, CountryModel.none is used. The full country list is
                        // passed along for picking.
                        val country = user.residenceLive?.country
                        val model = if (country != null) {
                            CountryModel(country.displayCountry, country)
                        } else {
                            CountryModel.none
                        }
                        ResidenceLiveStep(ResidenceLiveArgs(model, countries))
                    }
                    // This branch builds its preselected country exactly as the branch above does,
                    // from residenceLive, and then opens the tax residence step.
                    VerificationStep.RESIDENCE_TAX -> {
                        val country = user.residenceLive?.country
                        val model = if (country != null) {
                            CountryModel(country.displayCountry, country)
                        } else {
                            CountryModel.none
                        }
                        ResidenceTaxStep(ResidenceTaxArgs(model, countries))
                    }
                    // Each AML step opens a form step named by its WelnoNoArgs value. Monthly
                    // turnover uses TurnoverFormStep instead of DynamicFormStep.
                    VerificationStep.AML_PEP -> DynamicFormStep(WelnoNoArgs.PEP)
                    VerificationStep.AML_ECONOMIC_ACTIVITY -> DynamicFormStep(WelnoNoArgs.ECONOMIC_ACTIVITY)
                    VerificationStep.AML_SOURCE_OF_FUNDS -> DynamicFormStep(WelnoNoArgs.SOURCE_OF_FUNDS)
                    VerificationStep.AML_MONTHLY_TURNOVER -> TurnoverFormStep(WelnoNoArgs.MONTHLY_TURNOVER)
                    VerificationStep.COMPANY -> CompanyStep
                    VerificationStep.GARSAVEX -> GarsavexStep
                    VerificationStep.GARSAVEX_RESEND -> GarsavexResendStep
                    VerificationStep.PROOF_OF_RESIDENCE -> ProofOfResidenceStep
                    VerificationStep.LOANS_TERMS_CONFIRMATION -> LoansTermsConfirmationStep
                    VerificationStep.PENDING -> PendingStep
                    // COMPLETED and UNKNOWN both end the flow with the redirect given in the
                    // flow's arguments.
                    VerificationStep.COMPLETED -> FinishVerificationStep(flowArgs.redirect)
                    VerificationStep.UNKNOWN -> FinishVerificationStep(flowArgs.redirect)
                }
                VerificationFlowState(step)
            }
            // Loan status pager: opens the stats breakdown for the selected section
            else -> {
                // Expected input order is section title, details id, then status. The owner must
                // be the LoanStatusPagerFragment itself.
                val sectionTitle = first as String
                val detailsId = second as String
                val status = third as InvestmentsDetailsType
                val fragment = owner as LoanStatusPagerFragment
                val navController = fragment.navigationController()
                // Portfolio id and currency are read from the fragment's arguments. requireNotNull
                // throws IllegalArgumentException when either key is absent.
                val portfolioId = requireNotNull(fragment.requireArgs().getString("PORTFOLIO_ID"))
                val title = fragment.getString(2132018314)
                val currency = requireNotNull(fragment.requireArgs().getString("CURRENCY"))
                // The breakdown is of type COUNT for the given status and details id. The
                // fragment's current filter and settings are read at the moment of the call.
                val breakdownArgs = StatsBreakdownArgs(
                    portfolioId,
                    TextFieldPercentModel.Type.COUNT,
                    status,
                    detailsId,
                    title,
                    currency,
                    fragment.breakdownFilter(),
                    fragment.breakdownSettings()
                )
                val pagerArgs = StatsBreakdownPagerArgs(sectionTitle, breakdownArgs)
                // Navigation happens as a side effect of invoke, so every call for this variant
                // triggers a new navigation.
                navController.safeNavigate(ActionLoanStatusPagerFragmentToInvestStats(pagerArgs))
                // Unit is returned to satisfy the non-null Any result type, since this branch
                // builds no state.
                Unit
            }
        }
    }
}
