/*
 * Defines the content variant of PortfolioState and one fixed sample value of it. ContentState
 * carries a refresh flag, the two StrategyItem lists, and three create entries of unlike types: a
 * BaseState, an InvestScreen and CustomTabArgs. contentStateMock fills each list with one item
 * whose overview args share MOCK_STRATEGY_CONFIG, so it depends on that value being declared above
 * it in this file.
 */
package app.strategy.nav

import app.suitability.state.NotSuitableState
import app.invest.ui.InvestScreen
import app.ui.state.BaseState
import app.investment.status.InvestmentStatus
import app.investment.status.InvestmentStatusModel
import com.pritatec.core.ui.progress.StrategyProgressModel
import com.pritatec.core.ui.progress.StrategyProgressStyle
import com.pritatec.data.common.model.Currency
import com.pritatec.data.invest.model.InvestPortfolioStatus
import com.pritatec.data.invest.model.StrategyDO
import com.pritatec.data.invest.model.StrategyConfig
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewArgs
import com.pritatec.loans.ui.priority.ChangeLoansPriorityArgs
import com.pritatec.web.pages.ui.tabs.CustomTabArgs

/**
 * Screen content holding two separate strategy lists that are never merged here. Of the create
 * entries, only createPritatecCore may be null.
 */
data class ContentState(
    val isRefreshing: Boolean,
    val pritatecStrategies: List<StrategyItem>,
    val customStrategies: List<StrategyItem>,
    val createPritatecCore: BaseState?,
    val createDradaNor: InvestScreen,
    val createManualStrategyArgs: CustomTabArgs,
) : PortfolioState() {
    /**
     * Replaces the data-class default so the value prints under the Content tag. Every property is
     * listed by hand, so a new constructor property will not appear here unless it is added to
     * this string too. The lists print through StrategyItem.toString, so each item shows in its
     * own Strategy(...) form.
     */
    override fun toString(): String =
        "Content(isRefreshing=$isRefreshing, pritatecStrategies=$pritatecStrategies, " +
            "customStrategies=$customStrategies, createPritatecCore=$createPritatecCore, " +
            "createDradaNor=$createDradaNor, createManualStrategyArgs=$createManualStrategyArgs)"
}

/**
 * Fixed sample state. In each progress model the last amount equals the first plus the third, and
 * the pair matches the invested and target strings: 100.08 + 50.0 = 150.08, and 1000.08 + 50.0 =
 * 1050.08. Only the custom item sets changePriorityArgs, with position = 1 matching "Priority 2";
 * the other item passes null. Both menus are empty.
 */
/** The sample euro strategy config (as StrategyMockData's, which does not build yet). */
private val MOCK_STRATEGY_CONFIG = StrategyConfig.Pritatec("978", "EUR", Currency(10.0, "EUR"), Currency(400000.0, "EUR"), Currency(500.0, "EUR"), emptyList())

/**
 * Kotlin runs a file's top-level initializers in source order, so MOCK_STRATEGY_CONFIG must stay
 * above this value; placed below, it would still be null when these items are built. Both overview
 * args share portfolioId, totalInvestedAmount and availableFunds, and differ only in strategyType,
 * DIVERSIFIED against CUSTOM_PRIMARY. The priority args use portfolioId "id", not the overview's
 * "portfolio id", with empty pritatecStrategies and possibleIndexes. createPritatecCore gets a
 * NotSuitableState although its type allows null, and createManualStrategyArgs holds the literal
 * "url".
 */
val contentStateMock = ContentState(
    isRefreshing = false,
    pritatecStrategies = listOf(
        StrategyItem(
            name = "Sample Strategy",
            priority = "Priority 1",
            status = InvestmentStatusModel(InvestmentStatus.ACTIVE),
            progress = StrategyProgressModel(
                Currency(100.08, "EUR"),
                Currency(0.0, "EUR"),
                Currency(50.0, "EUR"),
                Currency(20.0, "EUR"),
                Currency(150.08, "EUR"),
                StrategyProgressStyle.LOS,
            ),
            invested = "€ 100.08",
            target = "€ 150.08",
            strategyOverviewArgs = StrategyOverviewArgs(
                totalInvestedAmount = "€ 1050.08",
                portfolioId = "portfolio id",
                portfolioStatus = InvestPortfolioStatus.ACTIVE,
                strategyConfig = MOCK_STRATEGY_CONFIG,
                availableFunds = Currency(1000.08, "EUR"),
                strategyName = "strategy name",
                strategyType = StrategyDO.Type.DIVERSIFIED,
                accounts = emptyList(),
            ),
            changePriorityArgs = null,
            menu = emptyList(),
        ),
    ),
    customStrategies = listOf(
        StrategyItem(
            name = "Custom #1",
            priority = "Priority 2",
            status = InvestmentStatusModel(InvestmentStatus.ACTIVE),
            progress = StrategyProgressModel(
                Currency(1000.08, "EUR"),
                Currency(0.0, "EUR"),
                Currency(50.0, "EUR"),
                Currency(20.0, "EUR"),
                Currency(1050.08, "EUR"),
                StrategyProgressStyle.LOS,
            ),
            invested = "€ 1000.08",
            target = "€ 1050.08",
            strategyOverviewArgs = StrategyOverviewArgs(
                totalInvestedAmount = "€ 1050.08",
                portfolioId = "portfolio id",
                portfolioStatus = InvestPortfolioStatus.ACTIVE,
                strategyConfig = MOCK_STRATEGY_CONFIG,
                availableFunds = Currency(1000.08, "EUR"),
                strategyName = "strategy name",
                strategyType = StrategyDO.Type.CUSTOM_PRIMARY,
                accounts = emptyList(),
            ),
            changePriorityArgs = ChangeLoansPriorityArgs(portfolioId = "id", title = "Custom strategy #1", position = 1, pritatecStrategies = listOf(), possibleIndexes = listOf()),
            menu = emptyList(),
        ),
    ),
    createPritatecCore = NotSuitableState("Ready to use", "subtitle", "Ops."),
    createDradaNor = EmptyCallback.INSTANCE,
    createManualStrategyArgs = CustomTabArgs("url"),
)
