/*
 * Holds fixed sample values for portfolio, profit-distribution, account, statement and
 * strategy-parameter models, each built once and then handed out as the same instance on every
 * read. Later fixtures reuse the Currency constants and lists defined above them, so changing one
 * of those changes every fixture built from it. All money is in EUR except the multi-currency
 * account list and the RUB and GBP custom strategy configs. Dates come from fixed strings with an
 * explicit +0000 offset, except account creation times, which read the current clock when the
 * object initializes.
 */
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
 * A Kotlin object has a single instance, and its properties initialize in source order on first
 * access. A fixture may therefore only reference fixtures declared above it; reading one declared
 * further down during initialization would see null.
 */
object SampleDataFixtures {
    /**
     * Shared amounts reused below. Each pairs a Double amount with the code EUR, and internal
     * keeps them visible only inside the same module.
     */
    internal val TEN = Currency(10.0, "EUR")
    internal val ZERO = Currency(0.0, "EUR")
    internal val HUNDRED = Currency(100.0, "EUR")
    internal val TWO_HUNDRED_FORTY = Currency(240.0, "EUR")
    internal val TWO_HUNDRED_FORTY_FIVE_AND_HALF = Currency(240.5, "EUR")
    internal val TEN_THOUSAND = Currency(10000.0, "EUR")
    internal val ONE_THOUSAND = Currency(1000.0, "EUR")

    /**
     * Net annual return sample in which the with-campaign percentage is 0.2 points above the plain
     * one (10.7 versus 10.5), so the two fields hold different values.
     */
    internal val investPortfolio =
            NetAnnualReturnDO(
                    percentRaw = 10.5,
                    percentWithCampaignRaw = 10.7
            )
    /**
     * Arguments are positional, so each value lands by PortfolioDO's parameter order. If that
     * constructor's parameters were reordered among the same types, these values would shift
     * without a compile error. The nonzero entries mix Int values such as 203, 200 and 123,
     * Currency amounts of 240, 100 and 10 EUR, and a Double 12.0, and the list ends with a zero
     * Currency.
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
     * Same positional layout as currentPortfolioSample, with every Int, Double and Currency
     * argument set to zero for the all-zero case.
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
     * The start and end are the same instant, and the single entry and the average are all 99 EUR.
     * Each date string carries a +0000 offset that the Z pattern letter reads, so the parsed Date
     * does not depend on the JVM default time zone. A string that failed to parse would throw
     * ParseException and abort the object's initialization.
     */
    internal val profitTimeDistributionMonthSingle: ProfitTimeDistributionDO =
            ProfitTimeDistributionDO(
                    accountId = "accountId",
                    dateFrom =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse("2018-08-01T06:23:09+0000"),
                    dateTo =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse("2018-08-01T06:23:09+0000"),
                    distributionPeriod = "distributionPeriod",
                    average = Currency(99.0, "EUR"),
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
     * Six monthly entries run from 2018-08-01 to 2019-01-01, matching dateFrom and dateTo. In each
     * entry the second amount is its first amount minus the previous entry's first amount, with 0
     * for the first entry: 100 − 99 = 1, 102 − 100 = 2, 99 − 102 = −3, 99 − 99 = 0, 90 − 99 = −9.
     * The average of 99 EUR is set as a literal, not computed from the entries.
     */
    internal val profitTimeDistributionYear: ProfitTimeDistributionDO =
            ProfitTimeDistributionDO(
                    accountId = "accountId",
                    dateFrom =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse("2018-08-01T06:23:09+0000"),
                    dateTo =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse("2019-01-01T06:23:09+0000"),
                    distributionPeriod = "distributionPeriod",
                    average = Currency(99.0, "EUR"),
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
     * A single statement line with id "0", sortId 0 and a total of 10 EUR. It is reused as the
     * values of accountStatementDO.
     */
    internal val accountStatement =
            listOf(
                    AccountStatementValueDO(
                            id = "0",
                            sortId = 0,
                            name = "name",
                            total = TEN
                    )
            )

    /**
     * The opening and closing balances are both 100 EUR and are given as literals, so they do not
     * follow from the 10 EUR line in values.
     */
    internal val accountStatementDO =
            AccountStatementDO(
                    openingBalance = HUNDRED,
                    closingBalance = HUNDRED,
                    values = accountStatement
            )

    /**
     * One filter with selected set to false, so this list has no selected item.
     */
    internal val accountStatementFilters =
            listOf(
                    AccountStatementFilter(
                            id = "0",
                            name = "name",
                            selected = false
                    )
            )

    /**
     * Takes accountStatementFilters as its items, so both fixtures refer to the same list
     * instance.
     */
    internal val accountStatementFiltersDO =
            AccountStatementFiltersDO(
                    items = accountStatementFilters
            )

    /**
     * Same balances as accountStatementDO but with an empty values list, so it keeps balances
     * while listing no lines.
     */
    internal val accountStatementWhenNotActiveAccount =
            AccountStatementDO(
                    openingBalance = HUNDRED,
                    closingBalance = HUNDRED,
                    values = emptyList()
            )

    /**
     * One NOT_ACTIVE EUR account with zero available. createdAt takes the current time when the
     * object initializes, so it differs between runs and cannot be compared to a fixed value.
     */
    internal val accountResponseWhenNotActiveAccount =
            AccountResponseDO(
                    accounts =
                            listOf(
                                    AccountDO(
                                            id = "978",
                                            createdAt = Date(),
                                            currency = "EUR",
                                            available = Currency(0.0, "EUR"),
                                            status = AccountStatus.NOT_ACTIVE
                                    )
                            )
            )

    /**
     * One ACTIVE EUR account with id "0" and 100 EUR available. As in the other account fixtures,
     * createdAt is set at initialization time.
     */
    internal val activeAccountResponse =
            AccountResponseDO(
                    accounts =
                            listOf(
                                    AccountDO(
                                            id = "0",
                                            createdAt = Date(),
                                            currency = "EUR",
                                            available = Currency(100.0, "EUR"),
                                            status = AccountStatus.ACTIVE
                                    )
                            )
            )

    /**
     * Three ACTIVE accounts, one each in EUR, USD and GBP, each with 100 available in its own
     * currency. The EUR account reuses id "978" from the not-active fixture, so ids alone do not
     * tell these responses apart.
     */
    internal val accountResponseTwoActiveAccounts =
            AccountResponseDO(
                    accounts =
                            listOf(
                                    AccountDO(
                                            id = "978",
                                            createdAt = Date(),
                                            currency = "EUR",
                                            available = Currency(100.0, "EUR"),
                                            status = AccountStatus.ACTIVE
                                    ),
                                    AccountDO(
                                            id = "1",
                                            createdAt = Date(),
                                            currency = "USD",
                                            available = Currency(100.0, "USD"),
                                            status = AccountStatus.ACTIVE
                                    ),
                                    AccountDO(
                                            id = "2",
                                            createdAt = Date(),
                                            currency = "GBP",
                                            available = Currency(100.0, "GBP"),
                                            status = AccountStatus.ACTIVE
                                    )
                            )
            )

    /**
     * Strategy settings with one Pritatec config and three custom ones, each pairing a numeric
     * currencyCode with its currencyName. The Pritatec config covers EUR only: targets from 10 to
     * 400000 EUR, a 500 EUR diversification minimum, and three strategy types whose rating ranges
     * are plain strings. Custom configs cover EUR, RUB and GBP, and only EUR lists target
     * suggestions, from 500 to 10000 EUR. Each default is at least its minimum, as with EUR claims
     * at 10 and 50. Loan-term limits run 0 to 72 and interest-rate limits 5 to 32.
     * defaultCurrencyIsoCode EUR matches the first custom config.
     */
    internal val strategyParameters =
            StrategyParametersDO(
                    pritatec =
                            PritatecStrategiesParams(
                                    listOf(
                                            StrategyConfig.Pritatec(
                                                    currencyCode = "978",
                                                    currencyName = "EUR",
                                                    targetMin = Currency(
                                                            amount = 10.0,
                                                            currency = "EUR",
                                                    ),
                                                    targetMax = Currency(
                                                            amount = 400000.0,
                                                            currency = "EUR",
                                                    ),
                                                    diversificationMin = Currency(
                                                            amount = 500.0,
                                                            currency = "EUR",
                                                    ),
                                                    strategyTypes = listOf(
                                                            StrategyConfigType(
                                                                    type = StrategyDO.Type.CONSERVATIVE,
                                                                    rating = "8-10"
                                                            ),
                                                            StrategyConfigType(
                                                                    type = StrategyDO.Type.DIVERSIFIED,
                                                                    rating = "2-10"
                                                            ),
                                                            StrategyConfigType(
                                                                    type = StrategyDO.Type.HIGH_YIELD,
                                                                    rating = "2-10"
                                                            )
                                                    )
                                            )
                                    )
                            ),
                    custom =
                            CustomStrategiesParams(
                                    configs = listOf(
                                            StrategyConfig.Custom(
                                                    currencyCode = "978",
                                                    currencyName = "EUR",
                                                    targetSuggestions = listOf(
                                                            Currency(amount = 500.0, currency = "EUR"),
                                                            Currency(amount = 1000.0, currency = "EUR"),
                                                            Currency(amount = 5000.0, currency = "EUR"),
                                                            Currency(amount = 10000.0, currency = "EUR")
                                                    ),
                                                    investmentInOneClaimMin = Currency(amount = 10.0, currency = "EUR"),
                                                    investmentInOneNoteMin = Currency(amount = 25.0, currency = "EUR"),
                                                    investmentInOneNoteDefault = Currency(amount = 100.0, currency = "EUR"),
                                                    investmentInOneClaimDefault = Currency(amount = 50.0, currency = "EUR")
                                            ),
                                            StrategyConfig.Custom(
                                                    currencyCode = "643",
                                                    currencyName = "RUB",
                                                    targetSuggestions = emptyList(),
                                                    investmentInOneClaimMin = Currency(amount = 750.0, currency = "RUB"),
                                                    investmentInOneNoteMin = Currency(amount = 1500.0, currency = "RUB"),
                                                    investmentInOneNoteDefault = Currency(amount = 3000.0, currency = "RUB"),
                                                    investmentInOneClaimDefault = Currency(amount = 2000.0, currency = "RUB")
                                            ),
                                            StrategyConfig.Custom(
                                                    currencyCode = "826",
                                                    currencyName = "GBP",
                                                    targetSuggestions = emptyList(),
                                                    investmentInOneClaimMin = Currency(amount = 25.0, currency = "GBP"),
                                                    investmentInOneNoteMin = Currency(amount = 25.0, currency = "GBP"),
                                                    investmentInOneNoteDefault = Currency(amount = 100.0, currency = "GBP"),
                                                    investmentInOneClaimDefault = Currency(amount = 50.0, currency = "GBP")
                                            ),
                                    ),
                                    advancedFilters = emptyList(),
                                    remainingLoanTerm = LimitConfig(
                                            min = 0f,
                                            max = 72f
                                    ),
                                    interestRate = LimitConfig(
                                            min = 5f,
                                            max = 32f
                                    ),
                                    defaultCurrencyIsoCode = "EUR"
                            )
            )
}
