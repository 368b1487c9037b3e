package app.data.mock

import com.pritatec.data.account.model.AccountDO
import com.pritatec.data.account.model.AccountResponseDO
import com.pritatec.data.account.model.AccountStatementDO
import com.pritatec.data.account.model.AccountStatementFilter
import com.pritatec.data.account.model.AccountStatementFiltersDO
import com.pritatec.data.account.model.AccountStatementValueDO
import com.pritatec.data.account.model.AccountStatus
import com.pritatec.data.account.model.distribution.time.ProfitTimeDistributionDO
import com.pritatec.data.account.model.distribution.time.TimeDistributionDO
import com.pritatec.data.account.model.investment.PortfolioDO
import com.pritatec.data.account.model.returns.NetAnnualReturnDO
import com.pritatec.data.common.model.Currency
import com.pritatec.data.invest.model.CustomStrategiesParams
import com.pritatec.data.invest.model.LimitConfig
import com.pritatec.data.invest.model.PritatecStrategiesParams
import com.pritatec.data.invest.model.StrategyConfig
import com.pritatec.data.invest.model.StrategyConfigType
import com.pritatec.data.invest.model.StrategyDO
import com.pritatec.data.invest.model.StrategyParametersDO
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Fixed data built once, when the object is first accessed. Every caller then receives the same
 * instances rather than fresh ones.
 */
object SampleDataFixtures {
    /**
     * Named amount constants, all in EUR and held as Double. Several fixtures below reuse these
     * instances; others build equal Currency values inline.
     */
    internal val TEN = Currency(10.0, "EUR")
    internal val ZERO = Currency(0.0, "EUR")
    internal val HUNDRED = Currency(100.0, "EUR")
    internal val TWO_HUNDRED_FORTY = Currency(240.0, "EUR")
    internal val TWO_HUNDRED_FORTY_FIVE_AND_HALF = Currency(240.5, "EUR")
    internal val TEN_THOUSAND = Currency(10000.0, "EUR")
    internal val ONE_THOUSAND = Currency(1000.0, "EUR")

    /**
     * The two rates differ (10.5 vs 10.7), so output shows which of the two fields was read.
     */
    internal val investPortfolio =
            NetAnnualReturnDO(
                    returnRate = 10.5,
                    annualNetReturn = 10.7
            )
    /**
     * PortfolioDO is built from positional arguments. Reordering its constructor parameters would
     * move these values between fields of the same type instead of failing to compile. The amounts
     * run 240, 100, 10 and then 0 EUR.
     */
    internal val currentPortfolioSample =
            PortfolioDO(
                    203,
                    TWO_HUNDRED_FORTY,
                    200,
                    HUNDRED,
                    3,
                    TEN,
                    123,
                    123,
                    123,
                    123,
                    12.0,
                    Currency(0.0, "EUR"),
            )

    /**
     * Same shape as currentPortfolioSample, with every count, rate and amount at zero, for the
     * empty-portfolio path. Amounts stay in EUR, so currency handling still runs when nothing is
     * held.
     */
    internal val currentPortfolioZero =
            PortfolioDO(
                    0,
                    ZERO,
                    0,
                    ZERO,
                    0,
                    ZERO,
                    0,
                    0,
                    0,
                    0,
                    0.0,
                    Currency(0.0, "EUR"),
            )

    /**
     * The Z in the pattern reads the +0000 offset, so each parsed Date is the same instant
     * whatever the device time zone. In this one-entry case, startDate, endDate and the single
     * entry share one instant. Both amounts in the entry equal totalProfit at 99 EUR.
     */
    internal val profitTimeDistributionMonthSingle: ProfitTimeDistributionDO =
            ProfitTimeDistributionDO(
                    accountId = "accountId",
                    startDate =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse("2018-08-01T06:23:09+0000"),
                    endDate =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse("2018-08-01T06:23:09+0000"),
                    distributionPeriod = "distributionPeriod",
                    totalProfit = Currency(99.0, "EUR"),
                    distribution =
                            listOf(
                                    TimeDistributionDO(
                                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse("2018-08-01T06:23:09+0000"),
                                            Currency(99.0, "EUR"),
                                            Currency(99.0, "EUR")
                                    )
                            )
            )

    /**
     * Six monthly entries from startDate to endDate inclusive. The third value of each entry is
     * the change in the second value from the previous entry, and the first entry is 0. So 99→100
     * gives 1, 100→102 gives 2, 102→99 gives -3, 99→99 gives 0, and 99→90 gives -9. totalProfit is
     * 99 EUR.
     */
    internal val profitTimeDistributionYear: ProfitTimeDistributionDO =
            ProfitTimeDistributionDO(
                    accountId = "accountId",
                    startDate =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse("2018-08-01T06:23:09+0000"),
                    endDate =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse("2019-01-01T06:23:09+0000"),
                    distributionPeriod = "distributionPeriod",
                    totalProfit = Currency(99.0, "EUR"),
                    distribution =
                            listOf(
                                    TimeDistributionDO(
                                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse("2018-08-01T06:23:09+0000"),
                                            Currency(99.0, "EUR"),
                                            Currency(0.0, "EUR")
                                    ),
                                    TimeDistributionDO(
                                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse("2018-09-01T06:23:09+0000"),
                                            Currency(100.0, "EUR"),
                                            Currency(1.0, "EUR")
                                    ),
                                    TimeDistributionDO(
                                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse("2018-10-01T06:23:09+0000"),
                                            Currency(102.0, "EUR"),
                                            Currency(2.0, "EUR")
                                    ),
                                    TimeDistributionDO(
                                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse("2018-11-01T06:23:09+0000"),
                                            Currency(99.0, "EUR"),
                                            Currency(-3.0, "EUR")
                                    ),
                                    TimeDistributionDO(
                                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse("2018-12-01T06:23:09+0000"),
                                            Currency(99.0, "EUR"),
                                            Currency(0.0, "EUR")
                                    ),
                                    TimeDistributionDO(
                                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse("2019-01-01T06:23:09+0000"),
                                            Currency(90.0, "EUR"),
                                            Currency(-9.0, "EUR")
                                    )
                            )
            )

    /**
     * One statement line with order 0 and a 10 EUR sum. Its id "0" and translationKey match the
     * single filter in accountStatementFilters, so line and filter pair up by id.
     */
    internal val accountStatement =
            listOf(
                    AccountStatementValueDO(
                            id = "0",
                            originalOrder = 0,
                            translationKey = "name",
                            sum = TEN
                    )
            )

    /**
     * Opening and closing balances are both 100 EUR while data still holds a 10 EUR line. The
     * balances and the lines are set independently in this fixture.
     */
    internal val accountStatementDO =
            AccountStatementDO(
                    openBalance = HUNDRED,
                    closeBalance = HUNDRED,
                    data = accountStatement
            )

    /**
     * Single filter, not marked as default. Its id "0" matches the statement line above.
     */
    internal val accountStatementFilters =
            listOf(
                    AccountStatementFilter(
                            id = "0",
                            translationKey = "name",
                            default = false
                    )
            )

    internal val accountStatementFiltersDO =
            AccountStatementFiltersDO(
                    filters = accountStatementFilters
            )

    /**
     * Balances match accountStatementDO but data is empty, covering a statement with no lines.
     */
    internal val accountStatementWhenNotActiveAccount =
            AccountStatementDO(
                    openBalance = HUNDRED,
                    closeBalance = HUNDRED,
                    data = emptyList()
            )

    /**
     * This account sits in activeAccounts yet has status NOT_ACTIVE, so the status field, not the
     * list it is in, marks it inactive. Its id "978" matches the strategy configs below, and its
     * balance is 0 EUR.
     */
    internal val accountResponseWhenNotActiveAccount =
            AccountResponseDO(
                    activeAccounts =
                            listOf(
                                    AccountDO(
                                            id = "978",
                                            openingDate = Date(),
                                            currencyCode = "EUR",
                                            balance = Currency(0.0, "EUR"),
                                            status = AccountStatus.NOT_ACTIVE
                                    )
                            )
            )

    /**
     * Single active EUR account with a 100 EUR balance. Its id "0" has no entry in
     * strategyParameters. openingDate here and in the other accounts is Date(), taken when the
     * object first loads, so it differs between runs.
     */
    internal val accountResponse =
            AccountResponseDO(
                    activeAccounts =
                            listOf(
                                    AccountDO(
                                            id = "0",
                                            openingDate = Date(),
                                            currencyCode = "EUR",
                                            balance = Currency(100.0, "EUR"),
                                            status = AccountStatus.ACTIVE
                                    )
                            )
            )

    /**
     * Three active accounts, one each in EUR, USD and GBP, each holding 100 in its own currency.
     * Only the id "978" also appears in strategyParameters; "1" and "2" do not.
     */
    internal val accountResponseTwoActiveAccounts =
            AccountResponseDO(
                    activeAccounts =
                            listOf(
                                    AccountDO(
                                            id = "978",
                                            openingDate = Date(),
                                            currencyCode = "EUR",
                                            balance = Currency(100.0, "EUR"),
                                            status = AccountStatus.ACTIVE
                                    ),
                                    AccountDO(
                                            id = "1",
                                            openingDate = Date(),
                                            currencyCode = "USD",
                                            balance = Currency(100.0, "USD"),
                                            status = AccountStatus.ACTIVE
                                    ),
                                    AccountDO(
                                            id = "2",
                                            openingDate = Date(),
                                            currencyCode = "GBP",
                                            balance = Currency(100.0, "GBP"),
                                            status = AccountStatus.ACTIVE
                                    )
                            )
            )

    /**
     * One predefined config and three custom configs, each tied to an accountId and currency. The
     * predefined one spans 10 to 400000 EUR in steps of 500. It lists three strategy types whose
     * params stay plain strings. Among the custom configs, only the EUR entry has quickAmounts:
     * 500, 1000, 5000 and 10000 EUR. Ids "643" and "826" appear nowhere else in this object.
     * Duration limits run from 0 to 72 and interest rate limits from 5 to 32, both as Float.
     * defaultCurrency EUR matches the first custom entry.
     */
    internal val strategyParameters =
            StrategyParametersDO(
                    pritatec =
                            PritatecStrategiesParams(
                                    listOf(
                                            StrategyConfig.Pritatec(
                                                    accountId = "978",
                                                    currencyCode = "EUR",
                                                    minimumAmount = Currency(
                                                            amount = 10.0,
                                                            currencyCode = "EUR",
                                                    ),
                                                    maximumAmount = Currency(
                                                            amount = 400000.0,
                                                            currencyCode = "EUR",
                                                    ),
                                                    stepAmount = Currency(
                                                            amount = 500.0,
                                                            currencyCode = "EUR",
                                                    ),
                                                    type = listOf(
                                                            StrategyConfigType(
                                                                    type = StrategyDO.Type.CONSERVATIVE,
                                                                    params = "8-10"
                                                            ),
                                                            StrategyConfigType(
                                                                    type = StrategyDO.Type.DIVERSIFIED,
                                                                    params = "2-10"
                                                            ),
                                                            StrategyConfigType(
                                                                    type = StrategyDO.Type.HIGH_YIELD,
                                                                    params = "2-10"
                                                            )
                                                    )
                                            )
                                    )
                            ),
                    custom =
                            CustomStrategiesParams(
                                    strategies = listOf(
                                            StrategyConfig.Custom(
                                                    accountId = "978",
                                                    currencyCode = "EUR",
                                                    quickAmounts = listOf(
                                                            Currency(amount = 500.0, currencyCode = "EUR"),
                                                            Currency(amount = 1000.0, currencyCode = "EUR"),
                                                            Currency(amount = 5000.0, currencyCode = "EUR"),
                                                            Currency(amount = 10000.0, currencyCode = "EUR")
                                                    ),
                                                    minimumAmount = Currency(amount = 10.0, currencyCode = "EUR"),
                                                    stepAmount = Currency(amount = 25.0, currencyCode = "EUR"),
                                                    maximumAmount = Currency(amount = 100.0, currencyCode = "EUR"),
                                                    defaultAmount = Currency(amount = 50.0, currencyCode = "EUR")
                                            ),
                                            StrategyConfig.Custom(
                                                    accountId = "643",
                                                    currencyCode = "RUB",
                                                    quickAmounts = emptyList(),
                                                    minimumAmount = Currency(amount = 750.0, currencyCode = "RUB"),
                                                    stepAmount = Currency(amount = 1500.0, currencyCode = "RUB"),
                                                    maximumAmount = Currency(amount = 3000.0, currencyCode = "RUB"),
                                                    defaultAmount = Currency(amount = 2000.0, currencyCode = "RUB")
                                            ),
                                            StrategyConfig.Custom(
                                                    accountId = "826",
                                                    currencyCode = "GBP",
                                                    quickAmounts = emptyList(),
                                                    minimumAmount = Currency(amount = 25.0, currencyCode = "GBP"),
                                                    stepAmount = Currency(amount = 25.0, currencyCode = "GBP"),
                                                    maximumAmount = Currency(amount = 100.0, currencyCode = "GBP"),
                                                    defaultAmount = Currency(amount = 50.0, currencyCode = "GBP")
                                            ),
                                    ),
                                    advancedFilter = emptyList(),
                                    duration = LimitConfig(
                                            minimum = 0f,
                                            maximum = 72f
                                    ),
                                    interestRate = LimitConfig(
                                            minimum = 5f,
                                            maximum = 32f
                                    ),
                                    defaultCurrency = "EUR"
                            )
            )
}
