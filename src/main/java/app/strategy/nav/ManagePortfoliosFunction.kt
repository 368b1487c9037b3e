/*
 * Acts as one callback per constructor id, so the same class serves several Rx stages of the
 * portfolios view model, and the type of the input and of the result depend on that id. Ids 0, 2,
 * 3 and any id above 4 write `viewModel.state.value`, and each returns Unit. Id 1 returns a
 * Completable that sends a priority change, and id 4 turns a loaded Result into a ContentState
 * that it returns without storing. Both error states receive the view model's own `tryAgainClicks`
 * subject, so every ErrorState feeds clicks into the same stream.
 */
package app.strategy.nav

import app.suitability.state.NotSuitableState
import app.suitability.state.SuitabilityRequiredState
import app.suitability.state.SuitableState
import app.ui.common.toStrategyProgressModel
import com.pritatec.core.ui.progress.StrategyProgressStyle
import com.pritatec.data.invest.model.InvestPortfolioStatus
import com.pritatec.data.invest.model.StrategyDO
import com.pritatec.data.invest.model.getNameRes
import com.pritatec.data.invest.model.toInvestmentStatusModel
import com.pritatec.invest.strategy.ui.creation.StrategyCreationArgs
import com.pritatec.invest.strategy.ui.overview.cashout.StrategyCashOutArgs
import com.pritatec.invest.strategy.ui.overview.change.StrategyChangeTargetArgs
import com.pritatec.loans.ui.priority.ChangeLoansPriorityArgs
import com.pritatec.suitability.ui.web.SuitabilityWebArgs
import com.pritatec.suitability.ui.web.SuitabilityWebProduct
import com.pritatec.web.pages.ui.tabs.CustomTabArgs
import app.data.api.ApiRequestTransformer
import com.pritatec.data.session.SessionManager
import com.pritatec.data.user.model.notifications.NotificationDO
import timber.log.Timber
import java.util.Locale

/**
 * Callbacks of [LoansManagePortfoliosViewModel]; [id] selects which one runs.
 */
class ManagePortfoliosFunction(
    private val viewModel: ManagePortfoliosViewModel,
    private val id: Int
) : Function1<Any?, Any?> {

    /**
     * The cast on `o` in each branch throws ClassCastException when the caller passes a value of
     * another type than that branch expects.
     */
    override fun invoke(o: Any?): Any? {
        return when (id) {
            // Marks the shown content as refreshing.
            0 -> {
                // The safe cast makes the branch a no-op while the state is loading or an error,
                // so only content already on screen can be flagged.
                val content = viewModel.state.value as? ContentState
                if (content != null) {
                    // Everything except the first argument is copied, so the lists stay visible
                    // while the flag is true. Id 4 always builds content with false, which clears
                    // the flag once new data arrives.
                    viewModel.state.value = ContentState(
                        true,
                        content.pritatecStrategies,
                        content.customStrategies,
                        content.createPritatecCore,
                        content.createDradaNor,
                        content.createManualStrategyArgs
                    )
                }
                // Returning Unit keeps the result non-null for the Function1 contract.
                Unit
            }

            // Changes the priority of a portfolio.
            1 -> {
                // The Pair is expected to hold the portfolio id as a String and the new priority
                // as an Int. The casts inside the request throw if the types differ.
                val (portfolioId, priority) = o as Pair<*, *>
                val repository = viewModel.priorityRepository
                val client = repository.apiClient
                // The access token is read first, and only then is the update request built with
                // the language code, the bearer header and a body whose single key is "priority".
                // Errors go to the global handler, and its Completable takes the place of the
                // failed one.
                val changePriority = (repository.session as SessionManager).accessTokenSingle
                    .flatMapCompletable { token -> client.apiHelper.withNetworkCheckCompletable(client.apiConfig.updateStrategyPortfolio(
                        client.apiHelper.getLanguageCode(), ApiRequestTransformer.getBearer(token), portfolioId as String, hashMapOf("priority" to priority as Int))) }
                    .onErrorResumeNext { repository.globalErrorHandler.handleError(it) }
                val schedulers = viewModel.schedulers
                // Nothing is sent until the caller subscribes. Failures are logged and then
                // swallowed by onErrorComplete, so the caller sees completion even when the
                // request failed.
                changePriority
                    .subscribeOn(schedulers.ioScheduler)
                    .observeOn(schedulers.mainThreadScheduler)
                    .doOnError { Timber.e(it, "Loans priority change failed") }
                    .onErrorComplete()
            }

            2 -> {
                // Stores whatever PortfolioState the upstream stage produced, for example the
                // ContentState returned by id 4.
                viewModel.state.value = o as PortfolioState
                Unit
            }

            3 -> {
                val throwable = o as Throwable
                Timber.e(throwable, "LoansManagePortfoliosViewModel failed")
                // The flag is false because this error came from loading and not from a retry.
                viewModel.state.value = ErrorState(false, viewModel.tryAgainClicks)
                Unit
            }

            // Builds the content from the loaded data.
            4 -> {
                // Destructuring is positional and follows Result's property order, so reordering
                // Result's properties would swap these values.
                val (strategyParams, notifications, user, strategies, accounts) = o as Result
                val mapper = viewModel.mapper as StrategyOverviewMapper
                val args = viewModel.args
                val accountId = args.accountId

                // A missing Pritatec config is allowed and yields no Pritatec items and no
                // pritatecSuitability. A missing custom config or account makes first throw
                // NoSuchElementException.
                val pritatecStrategyConfig = strategyParams.pritatec.configs
                    .firstOrNull { it.currencyCode == args.accountId }
                val customStrategyConfig = strategyParams.custom.configs
                    .first { it.currencyCode == args.accountId }
                // The account's `available` amount is passed into the overview args of every item,
                // Pritatec and custom alike.
                val selectedAccount = accounts.first { it.id == accountId }

                // The index from mapIndexed below is the position in this sorted list, so each
                // title depends on the comparator's order.
                val pritatecStrategies = strategies.pritatec.data
                    .sortedWith(StrategyPriorityComparator(0))

                val customStrategies = strategies.custom.data
                    .sortedWith(StrategyPriorityComparator(1))

                val currencyFormatter = mapper.currencyFormatter
                val strings = mapper.strings

                // Get Pritatec strategies view models.
                val pritatecSs = if (pritatecStrategyConfig != null) {
                    pritatecStrategies.mapIndexed { index, strategy ->
                        val strategyName = strategy.name
                            ?: strings.getString(strategy.type.getNameRes())
                        val title = mapper.getStrategyTitle(strategy.type, index)
                        val statusModel = strategy.status.toInvestmentStatusModel()
                        val totalInvestedAmount = currencyFormatter.formatCurrencyAmount(strategy.totalInvestedAmount)
                        val targetAmount = currencyFormatter.formatCurrencyAmount(strategy.targetAmount)
                        val progressModel = strategy.toStrategyProgressModel(StrategyProgressStyle.LOS)
                        val overviewArgs = mapper.createOverviewArgs(
                            strategy,
                            pritatecStrategyConfig,
                            selectedAccount.available,
                            accounts
                        )

                        // Stop is offered only for ACTIVE strategies and resume only for STOPPED
                        // ones, so any other status gets neither. listOfNotNull drops the nulls,
                        // so an ACTIVE strategy ends with stop, change target and cash out, and a
                        // strategy with another status keeps only the last two.
                        val stop = StopDestination(strings.getString(2132017915), strategy.id)
                            .takeIf { strategy.status == InvestPortfolioStatus.ACTIVE }
                        val resume = ResumeDestination(strings.getString(2132017999), strategy.id)
                            .takeIf { strategy.status == InvestPortfolioStatus.STOPPED }
                        val changeTarget = ChangeTargetDestination(
                            strings.getString(2132017914),
                            StrategyChangeTargetArgs(strategy.id, null, pritatecStrategyConfig, notifications as List<NotificationDO>)
                        )
                        val cashOut = CashOut(
                            strings.getString(2132017913),
                            StrategyCashOutArgs(strategy.id, null)
                        )

                        // Pritatec items pass null in the priority-args slot, so they never carry
                        // a priority change, unlike custom items.
                        StrategyItem(
                            strategyName,
                            title,
                            statusModel,
                            totalInvestedAmount,
                            targetAmount,
                            progressModel,
                            overviewArgs,
                            null,
                            listOfNotNull(stop, resume, changeTarget, cashOut)
                        )
                    }
                } else {
                    // With no matching Pritatec config, no items are built even when Pritatec
                    // strategies exist.
                    emptyList()
                }

                // Get Custom strategies view models.
                val customStrategiesVms = customStrategies.mapIndexed { i, strategy ->
                    val strategyId = strategy.id
                    // Custom numbering continues after the Pritatec strategies, which are counted
                    // even when their items were not built. With 2 Pritatec strategies, the custom
                    // item at i = 0 gets index 2.
                    val title = mapper.getStrategyTitle(strategy.type, pritatecStrategies.size + i)
                    // This offset position goes into ChangeLoansPriorityArgs together with the
                    // Pritatec types, so the priority screen receives both groups.
                    val index = pritatecStrategies.size + i
                    val pritatecTypes = pritatecStrategies.map { it.type }
                    // Custom priorities are shifted by the same offset, so with 2 Pritatec
                    // strategies priority 1 becomes 3.
                    val customPriorities = customStrategies.map { it.priority + pritatecStrategies.size }

                    // Priority can only be changed when there is more than one custom strategy.
                    val changePriorityArgs = ChangeLoansPriorityArgs(
                        strategyId,
                        title,
                        index,
                        pritatecTypes,
                        customPriorities
                    ).takeIf { customStrategies.size > 1 }

                    val strategyName = strategy.name
                        ?: strings.getString(strategy.type.getNameRes())
                    val itemTitle = mapper.getStrategyTitle(strategy.type, pritatecStrategies.size + i)
                    val statusModel = strategy.status.toInvestmentStatusModel()
                    val totalInvestedAmount = currencyFormatter.formatCurrencyAmount(strategy.totalInvestedAmount)
                    val targetAmount = currencyFormatter.formatCurrencyAmount(strategy.targetAmount)
                    val progressModel = strategy.toStrategyProgressModel(StrategyProgressStyle.LOS)
                    val overviewArgs = mapper.createOverviewArgs(
                        strategy,
                        customStrategyConfig,
                        selectedAccount.available,
                        accounts
                    )

                    val stop = StopDestination(strings.getString(2132017915), strategy.id)
                        .takeIf { strategy.status == InvestPortfolioStatus.ACTIVE }
                    val resume = ResumeDestination(strings.getString(2132017999), strategy.id)
                        .takeIf { strategy.status == InvestPortfolioStatus.STOPPED }
                    // The destination exists only when the args do. With a single custom strategy,
                    // the item has neither a priority change nor its action.
                    val changePriority = changePriorityArgs?.let {
                        ChangePriorityDestination(strings.getString(2132019157), it)
                    }

                    // Custom items get no change-target or cash-out action. Their list holds at
                    // most stop or resume, plus change priority.
                    StrategyItem(
                        strategyName,
                        itemTitle,
                        statusModel,
                        totalInvestedAmount,
                        targetAmount,
                        progressModel,
                        overviewArgs,
                        changePriorityArgs,
                        listOfNotNull(stop, resume, changePriority)
                    )
                }

                // Creating a Pritatec strategy is offered only when the user has no DIVERSIFIED one.
                val pritatecSuitability = if (pritatecStrategyConfig == null ||
                    strategies.pritatec.data.any { it.type == StrategyDO.Type.DIVERSIFIED }
                ) {
                    // The DIVERSIFIED check reads the unsorted list, which holds the same
                    // strategies as the sorted one.
                    null
                } else {
                    val title = strings.getString(2132018099)
                    val text = strings.getString(2132018098)
                    // An unfilled questionnaire asks for the LOANS_CORE suitability and carries
                    // creation args for afterwards. A filled one with pritatecStrategySuitable
                    // offers creation directly, and a filled one without it gets NotSuitableState
                    // with no creation args.
                    if (!user.suitability.loans.filled) {
                        val suitabilityArgs = SuitabilityWebArgs(SuitabilityWebProduct.LOANS_CORE)
                        val strategyType = "DIVERSIFIED".lowercase(Locale.ROOT)
                        val creationArgs = StrategyCreationArgs.create(
                            pritatecStrategyConfig,
                            accountId,
                            user,
                            emptyList()
                        )
                        val positiveText = strings.getString(2132018096)
                        SuitabilityRequiredState(
                            suitabilityArgs,
                            strategyType,
                            creationArgs,
                            title,
                            text,
                            positiveText
                        )
                    } else if (user.suitability.loans.pritatecStrategySuitable) {
                        val creationArgs = StrategyCreationArgs.create(
                            pritatecStrategyConfig,
                            accountId,
                            user,
                            emptyList()
                        )
                        val strategyType = "DIVERSIFIED".lowercase(Locale.ROOT)
                        val positiveText = strings.getString(2132018096)
                        SuitableState(strategyType, creationArgs, title, text, positiveText)
                    } else {
                        NotSuitableState(title, text, strings.getString(2132018097))
                    }
                }

                // Check if user can be suitable to automated strategy.
                val filled = user.suitability.loans.filled
                val appConfig = mapper.appConfig
                // A filled questionnaire without dradaNorSuitable gives EmptyCallback.
                val createDradaNor = if (!filled) {
                    // An unfilled questionnaire always leads here, whatever dradaNorSuitable
                    // holds.
                    SuitabilityRequired(SuitabilityWebArgs(SuitabilityWebProduct.LOANS_AUTOMATED))
                } else if (user.suitability.loans.dradaNorSuitable) {
                    // Only a flavor exactly equal to "production" selects the first string, and
                    // every other flavor gets the second.
                    Suitable(
                        CustomTabArgs(
                            if (appConfig.flavor == "production")
                                strings.getString(2132018112)
                            else
                                strings.getString(2132018113)
                        )
                    )
                } else {
                    EmptyCallback.INSTANCE
                }

                // The first placeholder of the format is filled with a literal "%s".
                val createManualStrategyArgs = CustomTabArgs(
                    String.format(
                        strings.getString(
                            if (appConfig.flavor == "production") 2132018114 else 2132018115
                        ),
                        "%s",
                        accountId
                    )
                )

                // Built with the flag false and returned instead of stored, so the content only
                // reaches the screen when a later stage, such as id 2, writes it.
                ContentState(
                    false,
                    pritatecSs,
                    customStrategiesVms,
                    pritatecSuitability,
                    createDradaNor,
                    createManualStrategyArgs
                )
            }

            // 'Try again' was clicked.
            else -> {
                // The flag is true so the error state can show that a retry is running, and it
                // reuses the same clicks subject.
                viewModel.state.value = ErrorState(true, viewModel.tryAgainClicks)
                Unit
            }
        }
    }
}
