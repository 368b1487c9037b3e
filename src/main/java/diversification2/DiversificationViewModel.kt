/*
 * Loads diversification rates for a strategy being created and turns them into editable items. It
 * keeps a formatted total in sync with them. Init starts a request whose success fills state.items
 * and whose failure fills state.error, and try-again clicks drive retries. A second stream merges
 * model and item changes and runs DistributionTotalMapper on each. It then publishes the label and
 * a warning on the main thread.
 */
package diversification2

import app.databinding.fields.NonNullObservableField
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import app.strategy.DiversificationRepository
import app.pritatec.support.CurrencyFormatter
import app.ui.base.BaseViewModel
import app.ui.common.delayInitialLoad
import app.ui.common.retryOnReasonsFromObservable
import app.ui.common.toObservable
import com.pritatec.data.common.model.toErrorStateModel
import com.pritatec.data.invest.model.LenderCompanyDO
import com.pritatec.invest.strategy.network.model.automated.DiversificationRatesDO
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.network.model.automated.toDiversificationDradaNorBody
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.roundToInt

class DiversificationViewModel(
        schedulers: SchedulerProvider,
        val mapper: DiversificationItemMapperContract,
        repository: DiversificationRepository,
        val currencyFormatter: CurrencyFormatter,
        val lendingCompanies: Set<*>,
        model: NonNullObservableField<DradaNorCreationModel>,
        savedDiversification: DradaNorCreationModel.Diversification,
        retryDelay: RetryDelay
) : BaseViewModel() {
    val pendingRequest = AtomicReference<Any>()

    /**
     * The state wraps the caller's model field, so rates written back by the mapper are visible to
     * whoever holds that field.
     */
    val state = DiversificationState(model = model)

    init {
        // The request body is built from the model once, at construction, so later model edits do
        // not resend it.
        val request = repository.submitDiversificationStrategy(model.get().toDiversificationDradaNorBody())
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainThreadScheduler())
                .doOnSubscribe { state.loading.set(true) }
                .doFinally { state.loading.set(false) }
                .doOnSuccess { response ->
                    // Rates the user set earlier (a custom diversification) win over the suggested
                    // ones the server answers with.
                    val saved = savedDiversification.rates.takeIf { !savedDiversification.default && it.isNotEmpty() }
                    // Saved rates are converted per id into Float items. The response is cast to
                    // DiversificationRatesDO only when no usable saved rates exist, meaning they
                    // are default or empty.
                    val rates = saved?.let { map -> DiversificationRatesDO(map.map { (id, rate) -> DiversificationRatesDO.Item(id, rate.toFloat()) }) }
                            ?: response as DiversificationRatesDO
                    // The unchecked cast requires lendingCompanies to hold only LenderCompanyDO.
                    @Suppress("UNCHECKED_CAST")
                    state.items.set(mapper.buildItems(model.get().minDiversification.toFloat(), rates, lendingCompanies as Set<LenderCompanyDO>))
                }
                .doOnError { error -> state.error.set(error.toErrorStateModel()) }
        // The request is resubscribed on signals derived from try-again clicks through
        // delayInitialLoad and retryDelay. The subscription is registered with addDisposable.
        addDisposable(request.retryOnReasonsFromObservable(state.tryAgainClicks.delayInitialLoad(retryDelay)).subscribe())

        // The model and item-list streams only trigger a recompute, so their values are dropped.
        // DistributionTotalMapper reads the current items from state itself. The model counts
        // once (every model value has the same key), so the rates the mapper writes back into the
        // model do not trigger it again.
        val modelChanges = model.toObservable().startWithItem(model.get()).distinctUntilChanged { _: DradaNorCreationModel -> Unit }.map { Unit }
        // Every new item list set after a load or an edit triggers a recompute.
        val itemChanges = state.items.toObservable().map { Unit }
        val totalMapper = DistributionTotalMapper(this)
        // concatMap handles triggers one at a time in arrival order on the io scheduler. Each
        // write the mapper makes to the model therefore finishes before the next recompute reads
        // the items.
        val distributionTotals = Observable.merge(modelChanges, itemChanges)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.ioScheduler())
                .concatMap { trigger -> totalMapper(trigger) }
                .observeOn(schedulers.mainThreadScheduler())
        addDisposable(distributionTotals.subscribe { (distributionFormatted, distributionTotal) ->
            state.distributionTotal.set(distributionFormatted)
            // The warning compares the rounded total. For example, 99.5 rounds to 100 and shows no
            // warning, while 99.4 rounds to 99 and sets it.
            state.distributionTotalWarning.set(distributionTotal.roundToInt() != 100)
            // Notifies the model's observers after the label and warning are updated.
            model.notifyChange()
        })
    }
}
