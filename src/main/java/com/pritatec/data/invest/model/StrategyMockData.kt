/*
 * Builds fixed strategy, distribution and portfolio-state objects from literals and the shared
 * SampleDataFixtures amounts, so callers can work against known values. All fixtures are vals of
 * one object, set once in declaration order. Later fixtures are built from earlier ones: the
 * distributions feed StrategyPortfolioDetailsDO, STRATEGY_CASH_OUT feeds every portfolio state,
 * and PORTFOLIO is copied into the strategy lists. Because several fixtures hold the same
 * instances, changing a shared one changes every fixture built from it.
 */
package com.pritatec.data.invest.model

import com.pritatec.data.account.model.investment.DistributionDO
import com.pritatec.data.account.model.investment.InvestmentStatus
import com.pritatec.data.account.model.investment.PortfolioDistributionDO
import com.pritatec.data.common.model.Currency
import app.data.mock.SampleDataFixtures.HUNDRED
import app.data.mock.SampleDataFixtures.ONE_THOUSAND
import app.data.mock.SampleDataFixtures.TEN
import app.data.mock.SampleDataFixtures.TEN_THOUSAND
import app.data.mock.SampleDataFixtures.TWO_HUNDRED_FORTY
import app.data.mock.SampleDataFixtures.ZERO

/**
 * Property initialisers run top to bottom when the object is first accessed, so each fixture must
 * be declared after every fixture it references. Referencing a later one would read it before it
 * is set, which for these reference types gives null.
 */
object StrategyMockData {
    /**
     * Pritatec config whose first argument, "978", matches the strategyId of PORTFOLIO; the three
     * Currency amounts are 10.0, 400000.0 and 500.0 EUR, and the trailing list is empty.
     */
    val STRATEGY_CONFIG = StrategyConfig.Pritatec(
            "978",
            "EUR",
            Currency(10.0, "EUR"),
            Currency(400000.0, "EUR"),
            Currency(500.0, "EUR"),
            emptyList()
    )

    /**
     * Private cash-out shared by every portfolio state below: all amounts are TEN except
     * updateCharge, which is ZERO.
     */
    private val STRATEGY_CASH_OUT = StrategyCashOutDO(
            amount = TEN,
            feeValue = TEN,
            newFeeValue = TEN,
            chargedNewFeeValue = TEN,
            inputFeeValue = TEN,
            updateCharge = ZERO,
            totalReleaseAmount = TEN
    )

    /**
     * Seven rows, one each for CURRENT, GRACE, LATE_1_15, LATE_15_30, LATE_30_60, RECOVERY and
     * DEFAULT. In each row the second and third arguments equal the row's index, and the name ends
     * in the same digit. The LATE_15_30 row pairs ZERO with 0, giving an empty-bucket case. This
     * same list object is the content of PORTFOLIO_DISTRIBUTION_INVESTMENT_STATUS.
     */
    val INVESTMENT_STATUS_DISTRIBUTION = listOf(
            DistributionDO(
                    "name0",
                    0,
                    "0",
                    ONE_THOUSAND,
                    600,
                    InvestmentStatus.CURRENT
            ),
            DistributionDO(
                    "name1",
                    1,
                    "1",
                    TEN,
                    23,
                    InvestmentStatus.GRACE
            ),
            DistributionDO(
                    "name2",
                    2,
                    "2",
                    TWO_HUNDRED_FORTY,
                    100,
                    InvestmentStatus.LATE_1_15
            ),
            DistributionDO(
                    "name3",
                    3,
                    "3",
                    ZERO,
                    0,
                    InvestmentStatus.LATE_15_30
            ),
            DistributionDO(
                    "name4",
                    4,
                    "4",
                    TEN,
                    5,
                    InvestmentStatus.LATE_30_60
            ),
            DistributionDO(
                    "name5",
                    5,
                    "5",
                    TEN,
                    23,
                    InvestmentStatus.RECOVERY
            ),
            DistributionDO(
                    "name6",
                    6,
                    "6",
                    TEN,
                    5,
                    InvestmentStatus.DEFAULT
            ),
    )
    /**
     * Six rows with a null status and 10.33 as the second argument; rows 0, 2 and 5 pair ZERO with
     * 0, so half the rows are empty buckets.
     */
    val PORTFOLIO_DISTRIBUTION_AVG_INTEREST_RATE = PortfolioDistributionDO(
            "section title",
            10.33,
            listOf(
                    DistributionDO(
                            "name0",
                            0,
                            "0",
                            ZERO,
                            0,
                            null
                    ),
                    DistributionDO(
                            "name1",
                            1,
                            "1",
                            TWO_HUNDRED_FORTY,
                            340,
                            null
                    ),
                    DistributionDO(
                            "name2",
                            2,
                            "2",
                            ZERO,
                            0,
                            null
                    ),
                    DistributionDO(
                            "name3",
                            3,
                            "3",
                            HUNDRED,
                            5,
                            null
                    ),
                    DistributionDO(
                            "name4",
                            4,
                            "4",
                            TEN_THOUSAND,
                            23,
                            null
                    ),
                    DistributionDO(
                            "name5",
                            5,
                            "5",
                            ZERO,
                            0,
                            null
                    ),
            )
    )

    /**
     * Same six-row layout as the interest-rate fixture with 123.0 as the second argument, but only
     * row 2 is ZERO with 0; rows 0 and 5 carry TEN/10 and HUNDRED/5 instead.
     */
    val PORTFOLIO_DISTRIBUTION_AVG_REM_TERM = PortfolioDistributionDO(
            "section title",
            123.0,
            listOf(
                    DistributionDO(
                            "name0",
                            0,
                            "0",
                            TEN,
                            10,
                            null
                    ),
                    DistributionDO(
                            "name1",
                            1,
                            "1",
                            TWO_HUNDRED_FORTY,
                            340,
                            null
                    ),
                    DistributionDO(
                            "name2",
                            2,
                            "2",
                            ZERO,
                            0,
                            null
                    ),
                    DistributionDO(
                            "name3",
                            3,
                            "3",
                            HUNDRED,
                            5,
                            null
                    ),
                    DistributionDO(
                            "name4",
                            4,
                            "4",
                            TEN_THOUSAND,
                            23,
                            null
                    ),
                    DistributionDO(
                            "name5",
                            5,
                            "5",
                            HUNDRED,
                            5,
                            null
                    ),
            )

    )
    /**
     * Wraps INVESTMENT_STATUS_DISTRIBUTION with 0.0, making it the only distribution fixture whose
     * rows carry a non-null status.
     */
    val PORTFOLIO_DISTRIBUTION_INVESTMENT_STATUS = PortfolioDistributionDO(
            "section title",
            0.0,
            INVESTMENT_STATUS_DISTRIBUTION
    )
    /**
     * Row values are identical to PORTFOLIO_DISTRIBUTION_AVG_REM_TERM, but they are built as a
     * separate list and paired with 0.0.
     */
    val PORTFOLIO_DISTRIBUTION_COUNTRIES = PortfolioDistributionDO(
            "section title",
            0.0,
            listOf(
                    DistributionDO(
                            "name0",
                            0,
                            "0",
                            TEN,
                            10,
                            null
                    ),
                    DistributionDO(
                            "name1",
                            1,
                            "1",
                            TWO_HUNDRED_FORTY,
                            340,
                            null
                    ),
                    DistributionDO(
                            "name2",
                            2,
                            "2",
                            ZERO,
                            0,
                            null
                    ),
                    DistributionDO(
                            "name3",
                            3,
                            "3",
                            HUNDRED,
                            5,
                            null
                    ),
                    DistributionDO(
                            "name4",
                            4,
                            "4",
                            TEN_THOUSAND,
                            23,
                            null
                    ),
                    DistributionDO(
                            "name5",
                            5,
                            "5",
                            HUNDRED,
                            5,
                            null
                    ),
            )
    )
    /**
     * Same row values and 0.0 as the countries fixture, but built as its own list instances, so
     * editing one does not change the other.
     */
    val PORTFOLIO_DISTRIBUTION_LO = PortfolioDistributionDO(
            "section title",
            0.0,
            listOf(
                    DistributionDO(
                            "name0",
                            0,
                            "0",
                            TEN,
                            10,
                            null
                    ),
                    DistributionDO(
                            "name1",
                            1,
                            "1",
                            TWO_HUNDRED_FORTY,
                            340,
                            null
                    ),
                    DistributionDO(
                            "name2",
                            2,
                            "2",
                            ZERO,
                            0,
                            null
                    ),
                    DistributionDO(
                            "name3",
                            3,
                            "3",
                            HUNDRED,
                            5,
                            null
                    ),
                    DistributionDO(
                            "name4",
                            4,
                            "4",
                            TEN_THOUSAND,
                            23,
                            null
                    ),
                    DistributionDO(
                            "name5",
                            5,
                            "5",
                            HUNDRED,
                            5,
                            null
                    ),
            )
    )
    /**
     * DIVERSIFIED type, reused as portfolioId in each portfolio state and as the type of the first
     * strategy in STRATEGIES_ALL and STRATEGIES_CORE_ONLY.
     */
    val Strategy_PORTFOLIO_CREATION = StrategyDO.Type.DIVERSIFIED
    /**
     * Five positional distributions with null in the third position; the investment-status and LO
     * fixtures fill the fourth and fifth.
     */
    val Strategy_PORTFOLIO_DETAILS = StrategyPortfolioDetailsDO(
            PORTFOLIO_DISTRIBUTION_AVG_INTEREST_RATE,
            PORTFOLIO_DISTRIBUTION_AVG_REM_TERM,
            null,
            PORTFOLIO_DISTRIBUTION_INVESTMENT_STATUS,
            PORTFOLIO_DISTRIBUTION_LO,
    )
    /**
     * Baseline portfolio state: created, active and withdrawable, with amount and
     * minimalGlobalBalance TEN, reserved amount ZERO and withdrawalFee 1. PENDING and STOPPED are
     * copies of it.
     */
    val STRATEGY_PORTOFOLIO_ACTIVE =StrategyPortfolioDO.Pritatec(
            portfolioId = Strategy_PORTFOLIO_CREATION,
            withdrawAllowed = true,
            isActive = true,
            isCreated = true,
            isActiveReservedAmount = ZERO,
            amount = TEN,
            withdrawalFee = 1,
            minimalGlobalBalance = TEN,
            cashOut = STRATEGY_CASH_OUT
    )
    /**
     * copy changes only the named fields, so this differs from ACTIVE solely by isActive = false;
     * withdrawAllowed is restated with the value ACTIVE already has.
     */
    val STRATEGY_PORTOFOLIO_PENDING = STRATEGY_PORTOFOLIO_ACTIVE.copy(
            withdrawAllowed = true,
            isActive = false,

    )
    /**
     * Differs from ACTIVE only by withdrawAllowed = false; it stays active and created.
     */
    val STRATEGY_PORTOFOLIO_STOPPED = STRATEGY_PORTOFOLIO_ACTIVE.copy(
            withdrawAllowed = false
    )
    /**
     * Same flags as ACTIVE, but the reserved amount, amount and minimalGlobalBalance are all
     * TEN_THOUSAND instead of TEN.
     */
    val STRATEGY_PORTOFOLIO_ACTIVE_RICH = StrategyPortfolioDO.Pritatec(
            portfolioId = Strategy_PORTFOLIO_CREATION,
            withdrawAllowed = true,
            isActive = true,
            isCreated = true,
            isActiveReservedAmount = TEN_THOUSAND,
            amount = TEN_THOUSAND,
            withdrawalFee = 1,
            minimalGlobalBalance = TEN_THOUSAND,
            cashOut = STRATEGY_CASH_OUT
    )
    /**
     * Same amount and minimalGlobalBalance as ACTIVE (TEN), but the reserved amount is TEN rather
     * than ZERO.
     */
    val STRATEGY_PORTOFOLIO_ACTIVE_POOR = StrategyPortfolioDO.Pritatec(
            portfolioId = Strategy_PORTFOLIO_CREATION,
            withdrawAllowed = true,
            isActive = true,
            isCreated = true,
            isActiveReservedAmount = TEN,
            amount = TEN,
            withdrawalFee = 1,
            minimalGlobalBalance = TEN,
            cashOut = STRATEGY_CASH_OUT
    )
    /**
     * Still active and withdrawable but not created, with amount ZERO while the reserved amount
     * and minimalGlobalBalance stay TEN.
     */
    val STRATEGY_PORTOFOLIO_NO_FUNDS = StrategyPortfolioDO.Pritatec(
            portfolioId = Strategy_PORTFOLIO_CREATION,
            withdrawAllowed = true,
            isActive = true,
            isCreated = false,
            isActiveReservedAmount = TEN,
            amount = ZERO,
            withdrawalFee = 1,
            minimalGlobalBalance = TEN,
            cashOut = STRATEGY_CASH_OUT
    )
    /**
     * Template strategy copied into the lists below, where its UNKNOWN type is replaced in every
     * copy; its buy limits run from 123.0 to 1203.0 EUR, with buyFee 0.
     */
    val PORTFOLIO = StrategyDO(
            strategyId = "978",
            strategyName = "123",
            currencyCodeNumeric = "",
            showWarning = true,
            strategyActive = true,
            type = StrategyDO.Type.UNKNOWN,
            market = StrategyDO.Market.PRITATEC,
            minBuyAmount = Currency(value = 123.0, currencyCode = "EUR"),
            maxBuyAmount = Currency(value = 1203.0, currencyCode = "EUR"),
            buyFee = 0
    )
    /**
     * The first StrategyDataDO holds three copies of PORTFOLIO that differ only in type
     * (DIVERSIFIED, CONSERVATIVE, HIGH_YIELD), so all three share strategyId "978". The second
     * holds an empty list, and both use the same PaginationDO arguments.
     */
    val STRATEGIES_ALL = StrategiesDO(
            StrategyDataDO(
                    listOf(
                            PORTFOLIO.copy(
                                    type = Strategy_PORTFOLIO_CREATION
                            ),
                            PORTFOLIO.copy(
                                    type = StrategyDO.Type.CONSERVATIVE
                            ),
                            PORTFOLIO.copy(
                                    type = StrategyDO.Type.HIGH_YIELD
                            )
                                    ),
                    PaginationDO(0, 1, 2)
            ),
            StrategyDataDO(
                    emptyList(),
                    PaginationDO(0, 1, 2)
            )
    )

    /**
     * Same shape as STRATEGIES_ALL, but the first list keeps only the DIVERSIFIED copy, giving a
     * one-strategy case; the second list stays empty.
     */
    val STRATEGIES_CORE_ONLY = StrategiesDO(
            StrategyDataDO(
                    listOf(PORTFOLIO.copy(
                            type = Strategy_PORTFOLIO_CREATION
                    )),
                    PaginationDO(0, 1, 2)
            ),
            StrategyDataDO(
                    emptyList(),
                    PaginationDO(0, 1, 2)
            )
    )

}
