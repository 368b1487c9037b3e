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
import app.wiring.EvlaRexConfig
import com.pritatec.data.invest.model.LenderCompanyDO
import com.pritatec.data.invest.model.PrimaryFiltersDO
import com.pritatec.data.user.model.UserDO
import com.pritatec.data.user.model.claimsAvailable
import app.dialog.model.DialogModel
import com.pritatec.invest.strategy.network.model.automated.LenderCompaniesDO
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
    private val advancedFilters: List<Filter>,
    model: NonNullObservableField<Any>,
    lcSelection: DradaNorCreationModel.LCs.Item?,
    nextScreenEnabled: ObservableBoolean,
) : BaseViewModel() {
    private val repository: DiversificationRepository = repository

    private val state = StrategyEditData(
        model = model,
        nextScreenEnabled = nextScreenEnabled
    )

    /** The list screen's state (items, loading, error, try-again clicks) that the layout binds. */
    val uiState: StrategyEditData get() = state

    /**
     * Replaces the shared model with [change]'s mutation of it (the model is an immutable
     * DradaNorCreationModel, so each change is a new copy set into the field).
     */
    private fun updateState(field: NonNullObservableField<Any>, change: (DradaNorCreationModel) -> ModelState<Any>) {
        val current = field.get() as DradaNorCreationModel
        field.set(change(current).mutate(current))
    }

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

        // The user refresh, the lender load and the primary-market filters run in parallel. All
        // must succeed before any list is built.
        val loadUserData = Single.zip(
            userRepository.refreshUser(false).subscribeOn(schedulers.ioScheduler()),
            repository.fetchMatchOffers().subscribeOn(schedulers.ioScheduler()),
            repository.loadStrategy().subscribeOn(schedulers.ioScheduler()),
        ) { user: Any, lenders: Any, filters: Any ->
            SelectionCache((lenders as LenderCompaniesDO).items, filters as PrimaryFiltersDO, (user as UserDO).claimsAvailable)
        }.subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainThreadScheduler())
            .doOnSubscribe {
                state.error.set(DialogModel.MINIMAL)
                state.loading.set(true)
            }
            .doOnSuccess {
                cache = it
                state.loading.set(false)
                // A saved selection keeps its filter config; a first visit starts from all the
                // loaded lenders' options.
                state.filtersConfig.set(lcSelection?.filtersConfig ?: it.filterConfig)
            }
            .doOnError(::onError)

        // A failure ends this chain, and a retry restarts the whole zipped load, paced by
        // delayInitialLoad and retryDelay.
        loadUserData.retryOnReasonsFromObservable(state.tryAgainClicks.delayInitialLoad(retryDelay))
            .subscribe()
            .disposeOnCleared()

        // Recount the selection whenever any lender item is toggled
        state.items.toObservableField()
            .switchMap { items ->
                Flowable.merge(items.filterIsInstance<LenderItem>().map { it.selected.toObservableField() })
            }
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainThreadScheduler())
            .doOnNext { updateSelectionCount() }
            .subscribe()
            .disposeOnCleared()

        // Each new config rebuilds the rows from the cached lenders with the model's selection
        // restored, then resets unselected rows, pushes the selection into the model and relabels
        // the filter button. Subscribed here at once: the loaded config must not come before it.
        state.filtersConfig.toObservableField()
            .map { config ->
                val items = mapper.buildItems(cache.lenderCompanies, config, cache.primaryFilters, advancedFilters, cache.claimsAvailable)
                applyCompanyFilters(items, (state.model.get() as DradaNorCreationModel).lenderCompanies ?: DradaNorCreationModel.LCs.Loading)
                onItemsChanged(items)
                mapFilterConfig(config)
            }
            .observeOn(schedulers.mainThreadScheduler())
            .doOnNext(::onFilterConfigChanged)
            .subscribe()
            .disposeOnCleared()
    }

    /** A failed load hides the progress and shows the error panel with its try-again button. */
    private fun onError(error: Throwable) {
        state.loading.set(false)
        state.error.set(DialogModel.DEFAULT)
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

        var textValue = strings.getString(R.string.invest_fragment_filters_button_filters)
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

        var textValue = strings.getString(R.string.invest_fragment_filters_button_filters)
        if (changes != 0) {
            textValue += " ($changes)"
        }

        summaryItem.filtersButtonText.set(textValue)
    }

    /** Selects (or clears) every lender row; the row watchers then recount and update the model. */
    fun selectAll(selected: Boolean) {
        requireValue(state.items).filterIsInstance<LenderItem>().forEach { it.selected.set(selected) }
    }

    /** Puts the filter config back to all the loaded lenders' options, which rebuilds the rows. */
    fun clearFilters() {
        state.filtersConfig.set(cache.filterConfig)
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
     * Evaluated on every access. It throws NoSuchElementException while items hold no HeaderItem,
     * as with the initial empty list.
     */
    val summaryItem: HeaderItem get() = requireValue(state.items).filterIsInstance<HeaderItem>().first()

    /** One change of the shared creation model. */
    private abstract class ModelState<T> {
        abstract fun mutate(model: T): T
    }

    /** A selection still marked as loading is dropped when the page goes, so no step waits on it. */
    private class Cleanup : ModelState<Any>() {
        override fun mutate(model: Any): Any {
            require(model is DradaNorCreationModel) { "not a state" }
            return if (model.lenderCompanies is DradaNorCreationModel.LCs.Loading) model.copy(lenderCompanies = null) else model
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
            require(model is DradaNorCreationModel) { "not a state" }
            var saved = (model.lenderCompanies as? DradaNorCreationModel.LCs.Item)?.advancedFilters.orEmpty().toList()
            selected.forEach { item ->
                val lcId = item.lenderCompany.id
                val others = saved.filterNot { it.lenderCompanyId == lcId }
                val filters = requireValue(item.filters)
                saved = listOf(others, listOf(filters)).flatten()
            }
            // Only the selected companies' filters are kept with the selection.
            val selectedIds = selected.map { it.lenderCompany.id }.toSet()
            return model.copy(
                lenderCompanies = DradaNorCreationModel.LCs.Item(
                    selected.map { it.lenderCompany }.toCollection(LinkedHashSet()),
                    filterConfig,
                    saved.filter { it.lenderCompanyId in selectedIds }.toCollection(LinkedHashSet())
                )
            )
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
        ): Unit {
          with(cs as? DradaNorCreationModel.LCs.Item ?: return) {
            list.filterIsInstance<LenderItem>().forEach {
                it.selected.set(value.map(LenderCompanyDO::id).contains(it.lenderCompany.id))
            }
            list.filterIsInstance<LenderItem>().filter { it.selected.get() }.forEach { item ->
                advancedFilters.toList().find { it.lenderCompanyId == item.lenderCompany.id }
                    ?.let {
                        item.filters.set(it)
                        item.filtersCount.set(it.differenceCount(item.defaultFilters))
                    }
            }
          }
        }
    }
}
