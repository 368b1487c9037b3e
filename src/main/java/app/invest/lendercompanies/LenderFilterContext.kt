package app.invest.lendercompanies

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.databinding.fields.NonNullObservableField
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import app.strategy.DiversificationRepository
import app.account.UserRepository
import app.ui.base.BaseViewModel
import app.ui.common.delayInitialLoad
import app.ui.common.requireValue
import app.ui.common.retryOnReasonsFromObservable
import app.ui.common.toObservableField
import app.ui.common.updateState
import app.wiring.EvlaRexConfig
import com.pritatec.data.invest.model.LenderCompanyDO
import com.pritatec.data.invest.model.getIssuingNotes
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import theme.StringResources

/**
 * Loads user and lender data once, then keeps the shared strategy model in step with every
 * selection and filter change made on this screen.
 */
class LenderFilterContext(
    schedulers: SchedulerProvider,
    repository: DiversificationRepository,
    userRepository: UserRepository,
    private val mapper: LenderListBuilder,
    private val strings: StringResources,
    retryDelay: RetryDelay,
    private val advancedFilters: List<AdvancedLenderFilter>,
    model: NonNullObservableField<Any>,
    lcSelection: DradaNorCreationModel.LCs.Item?,
    nextScreenEnabled: ObservableBoolean,
) : BaseViewModel() {
    private val repository: DiversificationRepository = repository

    /**
     * Runs before state is built and uses only the constructor argument. The incoming model must
     * carry a filterConfig, or the !! fails construction.
     */
    init {
        updateState(model) { SetFilterConfig(it.filterConfig!!) }
    }

    private val state = StrategyEditData(
        model = model,
        nextScreenEnabled = nextScreenEnabled
    )

    /**
     * On leaving, moving on is re-enabled whatever the selection, and the shared model is told to
     * clean up.
     */
    override fun onCleared() {
        super.onCleared()
        state.nextScreenEnabled.set(true)
        updateState(state.model) { Cleanup() }
    }

    init {
        state.loading.set(true)

        // The user refresh and the lender load run in parallel. Both must succeed before any list
        // is built.
        val loadUserData = Single.zip(
            userRepository.refreshUser(false).subscribeOn(schedulers.ioScheduler()),

            repository.sessionManager.oneBasicToken.flatMap(::loadLenderCompanies)
                .subscribeOn(schedulers.ioScheduler()),

            ::Pair
        ).flatMap {
            Single.just(
                flattenData(
                    data = it.second,
                    strategy = lcSelection,
                    user = it.first
                )
            )
        }.subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainThreadScheduler())
            .doOnSuccess {
                state.loading.set(false)
                onItemsChanged(it)
            }
            .doOnError(::onError)

        // A failure ends this chain, and a retry restarts the whole zipped load, paced by
        // delayInitialLoad and retryDelay.
        loadUserData.retryOnReasonsFromObservable(delayInitialLoad(state.tryAgainClicks, retryDelay))
            .subscribe()
            .addToDestroy()

        // Recount the selection whenever any lender item is toggled
        state.items.toObservableField()
            .flatMap { items ->
                Flowable.merge(items.filterIsInstance<LenderItem>().map { it.selected.toObservableField() })
            }
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainThreadScheduler())
            .doOnNext { updateSelectionCount() }
            .subscribe()
            .addToDestroy()

        // Each new config first resets unselected rows and pushes the selection into the model,
        // then relabels the filter button.
        state.filtersConfig.toObservableField()
            .map(::mapFilterConfig)
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainThreadScheduler())
            .doOnNext(::onFilterConfigChanged)
            .subscribe()
            .addToDestroy()
    }

    /**
     * Sharing one set means identical filters from several selected rows collapse into one entry.
     */
    private fun mapFilterConfig(config: EvlaRexConfig): EvlaRexConfig {
        val list = requireValue(state.items)

        val selectedItems = list.filterIsInstance<LenderItem>()
            .filter { it.selected.get() }

        val filters = selectedItems.map { requireValue(it.filters) }.toSet()

        // Unselected rows fall back to their defaults with a count of 0, so only selected rows
        // carry custom filters.
        list.filterIsInstance<LenderItem>()
            .filterNot { it.selected.get() }
            .forEach {
                it.filtersCount.set(0)
                it.filters.set(it.defaultFilters)
            }

        updateState(state.model) { provider ->
            UpdateModifiedFilters(
                selected = selectedItems,
                filterConfig = config,
                sharedFilters = filters
            )
        }

        return config
    }

    /**
     * Counts filter groups that differ from the cached config. If countries and loan types differ,
     * the label gets " (2)" appended.
     */
    private fun onFilterConfigChanged(config: EvlaRexConfig) {
        val initialConfig = cache.filterConfig

        var changes = 0

        if (initialConfig.buybackOptions != config.buybackOptions) {
            changes++
        }

        if (initialConfig.pritatecScores != config.pritatecScores) {
            changes++
        }

        if (initialConfig.countriesIso != config.countriesIso) {
            changes++
        }

        if (initialConfig.loanTypes != config.loanTypes) {
            changes++
        }

        var textValue = strings.getString(R.string.LENDER_COMPANIES_FILTER)
        if (changes != 0) {
            textValue += " ($changes)"
        }

        summaryItem.filtersButtonText.set(textValue)
    }

    /**
     * With 3 of 5 rows selected this shows "3 / 5" and selectAll is true. It is false only when
     * every row is selected, including 0 of 0.
     */
    fun updateSelectionCount() {
        val list = requireValue(state.items)

        val allItems = list.filterIsInstance<LenderItem>()
        val totalItemsCount = allItems.size
        val selectedItemsCount = allItems.filter { it.selected.get() }.size

        // Update counter and checkbox
        summaryItem.itemsCounter.set("$selectedItemsCount / $totalItemsCount")
        summaryItem.selectAll.set(selectedItemsCount != totalItemsCount)

        // Update filter count values, reset filters for unselected LCs
        val selected = allItems.filter { it.selected.get() }
        val sharedFilters = selected.map { requireValue(it.filters) }.toSet()

        allItems.filterNot { it.selected.get() }.forEach {
            it.filtersCount.set(0)
            it.filters.set(it.defaultFilters)
        }

        // With no filter config yet, the model is not updated and the button label keeps its
        // current text.
        state.filtersConfig.get()?.let { filterConfig ->
            updateState(state.model) { provider ->
                UpdateModifiedFilters(
                    selected = selected,
                    filterConfig = filterConfig,
                    sharedFilters = sharedFilters
                )
            }
        }

        val config = state.filtersConfig.get() ?: return

        // Count the filter groups that differ from the cached configuration
        val initialConfig = cache.filterConfig

        var changes = 0

        if (initialConfig.buybackOptions != config.buybackOptions) {
            changes++
        }

        if (initialConfig.pritatecScores != config.pritatecScores) {
            changes++
        }

        if (initialConfig.countriesIso != config.countriesIso) {
            changes++
        }

        if (initialConfig.loanTypes != config.loanTypes) {
            changes++
        }

        var textValue = strings.getString(R.string.LENDER_COMPANIES_FILTER)
        if (changes != 0) {
            textValue += " ($changes)"
        }

        summaryItem.filtersButtonText.set(textValue)
    }

    /**
     * Items are set first because the empty item is read back from state.items. It shows only when
     * the list has no lender rows.
     */
    fun onItemsChanged(list: List<Any>) {
        state.items.set(list)

        val noItems = list.filterIsInstance<LenderItem>().isEmpty()
        requireValue(state.items).filterIsInstance<EmptyItem>().firstOrNull()?.visible?.set(noItems)

        updateSelectionCount()
    }

    /**
     * A null token throws here. Both requests share the token and are zipped, so either failing
     * fails the load.
     */
    private fun loadLenderCompanies(token: String?): Single<Pair<LenderCompanyResponse, List<LoanDO>>> {
        return repository.lenderCompanies(token!!).zipWith(repository.loans(token)) { a: LenderCompanyResponse, b: LoanResponse ->
            a to b.data
        }
    }

    /**
     * Output order is header, summary, one row per lender company, then the empty item. Lookups
     * elsewhere find the summary and empty rows by type.
     */
    private fun flattenData(
        data: Pair<LenderCompanyResponse, List<LoanDO>>,
        strategy: DradaNorCreationModel.LCs.Item?,
        user: UserDO
    ): List<Any> {
        val advFilters = advancedFilters.toMutableList()

        // A company counts as having notes when any loaded loan carries its id.
        fun industryRequirement(companyId: Int) = data.second.any {
            it.lenderCompanyId == companyId
        }

        val items = data.first.data.map {
            getStrategyAdvFilter(
                selection = strategy,
                internalDefaultFilter = advFilters.find { f -> f.lenderCompanyId == it.id },
                defaultFilter = repository.getDefaultFilters(it),
                user = user,
                lcDO = it,
                hasNotes = industryRequirement(companyId = it.id)
            )
        }

        val lcFilters = data.first.filters

        val output = ArrayList<Any>()
        output += LcHeaderView.Data(
            textColor = R.color.modern_blue_100,
            headerText = strings.getString(R.string.LENDER_COMPANIES_STRATEGY_SF_LC_ITEM_HEADER_TITLE)
        )
        output += SummaryItem(
            selectAll = ObservableBoolean(false),
            filtersButtonText = ObservableField(strings.getString(R.string.LENDER_COMPANIES_FILTER)),
            filtersButtonClick = strings.noClick(),
            itemsCounter = ObservableField("**/**"),
            filterConfig = lcFilters,
            searchText = ObservableField(null as String?)
        )
        output += items
        output += EmptyItem(
            imageResId = R.drawable.no_lender_companies_illustration_grey,
            membersTitle = strings.getString(R.string.LENDER_COMPANIES_NO_LENDER_COMPANIES_TITLE),
            membersSubtitle = strings.getString(R.string.LENDER_COMPANIES_NO_LENDER_COMPANIES_SUBTITLE),
            secondSubtitle = strings.getString(R.string.LENDER_COMPANIES_NO_LENDER_COMPANIES_SUBTITLE_PRITATEC),
            forceShow = false,
            secondSubtitleVisible = ObservableBoolean(),
            visibleValue = ObservableBoolean(),
            link = strings.noClick()
        )

        return output
    }

    /**
     * Evaluated on every access. It throws NoSuchElementException while items hold no SummaryItem,
     * as with the initial empty list.
     */
    val summaryItem: SummaryItem get() = requireValue(state.items).filterIsInstance<SummaryItem>().first()

    private class Cleanup : ModelState<Any>() {
        override fun mutate(model: Any): Any {
            require(model is StrategySelectionState) { "not a state" }
            return model.notifyCleanup()
        }
    }

    /**
     * Must be assigned before a filter config is set or a selection is counted, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cache: SelectionCache

    private data class UpdateModifiedFilters(
        private val selected: List<LenderItem>,
        private val filterConfig: EvlaRexConfig,
        private val sharedFilters: Set<AdvancedLenderFilter>,
    ) : ModelState<Any>() {
        /**
         * For each selected row, entries for its company are replaced by the row's current
         * filters, and other companies' entries are kept.
         */
        override fun mutate(model: Any): Any {
            require(model is StrategySelectionState) { "not a state" }
            selected.forEach { item ->
                val lcId = item.lenderCompany.id
                val others = model.pritatecSelections.filterNot { it.lenderCompanyId == lcId }
                val filters = requireValue(item.filters)
                model.modifiedSelection(item.lenderCompany, listOf(others, listOf(filters)).flatten())
            }

            model.updateFilterConfig(filterConfig, sharedFilters)
            return model
        }
    }

    private data class SetFilterConfig(
        val filterConfig: EvlaRexConfig
    ) : ModelState<Any>() {
        override fun mutate(model: Any): Any {
            require(model is StrategySelectionState)
            return model.modifiedFilterConfig(filterConfig)
        }
    }

    companion object {
        /**
         * Only the Item variant applies; any other LCs returns with nothing changed. Rows are
         * selected by company id, then given their saved filters.
         */
        fun applyCompanyFilters(
            list: List<Any>,
            cs: DradaNorCreationModel.LCs
        ): Unit = with(cs as? DradaNorCreationModel.LCs.Item ?: return) {
            list.filterIsInstance<LenderItem>().forEach {
                it.selected.set(value.map(LenderCompanyDO::id).contains(it.lenderCompany.id))
            }
            list.filterIsInstance<LenderItem>().filter { it.selected.get() }.forEach { item ->
                advancedFilters.toList().find { it.lenderCompanyId == item.lenderCompany.id }
                    ?.let {
                        item.filters.set(it)

                        // For companies not issuing notes, industries are cleared on both sides,
                        // so industry differences never add to the count.
                        val mix = it.copy(industries = listOf())
                        val defaultMix = item.defaultFilters.copy(
                            industries = listOf()
                        )

                        if (item.lenderCompany.getIssuingNotes()) {
                            item.filtersCount.set(it.countDifferences(item.defaultFilters))
                        } else {
                            item.filtersCount.set(mix.countDifferences(defaultMix))
                        }
                    }
            }
        }
    }
}
