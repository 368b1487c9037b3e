/*
 * Builds the display state for the bond purchase confirmation once, at construction, from the
 * investment amount and bond details in the args, and exposes it through a state relay. The kind
 * of bond identifier picks the model. V1 gets type, yield, coupon and maturity rows. V2 gets price
 * rows and a total that adds accrued interest and premium or discount to the amount. All text
 * comes from the mapper's string, date and currency formatters. When the deposit completes,
 * onDepositCompleted signals the data changes before calling back.
 */
package com.pritatec.bonds.ui.invest.confirm

import app.analytics7.AnalyticsHolder
import app.scheduler.SchedulerProvider
import app.ui.LabelInfoValueUiState
import app.ui.base.BaseViewModel
import app.ui.common.isPositive
import com.pritatec.bonds.R
import com.pritatec.bonds.network.model.BondIdentifier
import com.pritatec.bonds.network.model.getTextRes
import com.pritatec.data.common.model.Currency
import javax.inject.Inject
import payment.session.StateRelay
import payment.session.stateRelayOf
import ui.info.InfoModel

internal class BondBuyConfirmationViewModel @Inject constructor(
    val schedulers: SchedulerProvider,
    val repository: (app.dispatch3.BondRepositoryBase),
    mapper: BondConfirmationMapper,

    private val analytics: (AnalyticsHolder),
    private val dataChangesPublisher: (app.provider.StrategyLazyHolder),

    val args: BondBuyConfirmationArgs,
) : BaseViewModel() {

    /**
     * Holds either a V1 or a V2 confirmation model; it is assigned once in init and never replaced
     * here.
     */
    val state: StateRelay<BondSampleData>

    init {

        val investmentAmount  = args.investAmount
        val bondDetails       = args.bondDetails

        // This when is used as an expression with only the two subtype branches and no else, so
        // the identifier type must be sealed. A new subtype would then fail to compile here. The
        // local var shadows the state property.
        var state = when(val identifier = bondDetails.identifier) {

            is BondIdentifier.V1 -> {

                // Yield and execution date rows are built only when the details carry them, while
                // coupon and maturity are always present. The V1 total is just the invested
                // amount.
                BondConfirmationV1(
                    name = bondDetails.name,
                    isin = bondDetails.isin,
                    type = mapper.strings.getString(bondDetails.bondType.getTextRes()),
                    yieldToMaturity = bondDetails.effectiveYield?.let { value ->
                        mapper.currencyFormatter.formatPercent(value = value.toDouble())
                    },
                    couponRate = mapper.currencyFormatter.formatPercent(value = bondDetails.coupon.totalRate),
                    executionDate = bondDetails.executionDate?.let { date ->
                        LabelInfoValueUiState(
                            label = mapper.strings.getString(R.string.bonds_investment_execution_date),
                            value = mapper.dateFormatter.formatInstant(date),
                            info = InfoModel(
                                title = mapper.strings.getString(R.string.bonds_investment_execution_date),
                                message  = mapper.strings.getString(R.string.bonds_execution_date_details),
                            ),
                        )
                    },
                    maturityDate = mapper.dateFormatter.formatInstant(bondDetails.maturityDate),
                    totalInvestment = mapper.currencyFormatter.formatCurrencyAmount(
                        Currency(investmentAmount.amount, investmentAmount.currency)
                    ),
                )
            }
            is BondIdentifier.V2 -> {

                // Both rates scale the invested amount directly: an amount of 1000 at rate 0.01
                // gives 10 of accrued interest. A missing rate leaves the value null, so its row
                // is dropped and it adds nothing to the total.
                val accruedInterest = bondDetails.accruedInterestRate?.let { rate ->
                    investmentAmount.amount * rate.toDouble()
                }
                // Premium or discount is scaled the same way: 1000 at rate 0.02 gives 20, and the
                // sign of the result picks the label further down.
                val premiumOrDiscount = bondDetails.premiumOrDiscountRate?.let { rate ->
                    investmentAmount.amount * rate.toDouble()
                }

                // The fraction is the amount divided by the nominal price, printed to eight
                // decimals and then stripped of trailing zeros. For example, 1000 over a price of
                // 800 gives 1.25000000, shown as 1.25. The total adds both derived values to the
                // amount, counting missing ones as 0, so 1000 + 10 + 20 is formatted as 1030.
                BondConfirmationV2(
                    name = bondDetails.name,
                    isin = bondDetails.isin,
                    nominalPrice = bondDetails.nominalPrice?.let { price ->
                        LabelInfoValueUiState(
                            label = mapper.strings.getString(R.string.bonds_nominal_price),
                            value = mapper.currencyFormatter.formatCurrencyAmount(price),
                            info = InfoModel(
                                title = mapper.strings.getString(R.string.bonds_nominal_price),
                                message = mapper.strings.getString(R.string.bonds_nominal_price_desc)
                            )
                        )
                    },
                    cleanPrice = bondDetails.cleanPricePercent?.let { price ->
                        LabelInfoValueUiState(
                            label = mapper.strings.getString(R.string.bonds_clean_price),
                            value = mapper.currencyFormatter.formatPercent(price.toDouble()),
                            info = InfoModel(
                                title = mapper.strings.getString(R.string.bonds_clean_price),
                                message = mapper.strings.getString(R.string.bonds_clean_price_desc)
                            )
                        )
                    },
                    fraction = bondDetails.nominalPrice?.let { price ->
                        "%.8f".format(investmentAmount.amount / price.amount).trimEnd('0')
                    },
                    investmentAmount = mapper.currencyFormatter.formatCurrencyAmount(
                        Currency(investmentAmount.amount, investmentAmount.currency)
                    ),
                    accruedInterest = accruedInterest?.let { value ->
                        LabelInfoValueUiState(
                            label = mapper.strings.getString(R.string.bonds_accrued_interest),
                            value = mapper.currencyFormatter.formatCurrencyAmount(
                                Currency(value, investmentAmount.currency)
                            ),
                            info = InfoModel(
                                title = mapper.strings.getString(R.string.bonds_accrued_interest),
                                message = mapper.strings.getString(R.string.bonds_accrued_interest_desc)
                            )
                        )
                    },
                    premiumOrDiscount = premiumOrDiscount?.let { value ->
                        val label = mapper.strings.getString(when {
                            // A positive value is labelled discount, and zero or negative is
                            // labelled premium. The same label also serves as the info title.
                            value.isPositive() -> R.string.bonds_discount
                            else               -> R.string.bonds_premium
                        })
                        LabelInfoValueUiState(
                            label = label,
                            value = mapper.currencyFormatter.formatCurrencyAmount(
                                Currency(value, investmentAmount.currency)
                            ),
                            info = InfoModel(
                                title = label,
                                message = mapper.strings.getString(R.string.bonds_premium_or_discount_desc)
                            ),
                        )
                    },
                    totalInvestment = mapper.currencyFormatter.formatCurrencyAmount(
                        currency = Currency(
                            investmentAmount.amount + ((accruedInterest ?: 0.0) + (premiumOrDiscount ?: 0.0)),
                            investmentAmount.currency,
                        )
                    ),
                    executionDate = bondDetails.executionDate?.let { date ->
                        LabelInfoValueUiState(
                            label = mapper.strings.getString(R.string.bonds_investment_execution_date),
                            value = mapper.dateFormatter.formatInstant(date),
                            info  = InfoModel(
                                title = mapper.strings.getString(R.string.bonds_investment_execution_date),
                                message  = mapper.strings.getString(R.string.bonds_execution_date_details),
                            )
                        )
                    },
                )
            }
        }

        // Wraps the local model in a relay, so the property, which is declared without an
        // initializer, is set exactly once here.
        this.state = stateRelayOf(state)
    }

    /**
     * A bond order changes the portfolios: both data-change streams are told before onSuccess
     * runs (as the ETF sale does).
     */
    fun onDepositCompleted(onSuccess: () -> Unit) {
        dataChangesPublisher.createdAtLazy.onNext(Unit)
        dataChangesPublisher.updatedAtLazy.onNext(Unit)
        onSuccess()
    }
}
