package diversification2

import app.databinding.fields.NonNullObservableField
import app.dialog.model.DialogModel
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import app.strategy.DiversificationRepository
import app.pritatec.support.CurrencyFormatter
import app.ui.base.BaseViewModel
import app.ui.common.ComposeHelpers2
import app.ui.common.delayInitialLoad
import app.ui.common.retryOnReasonsFromObservable
import app.ui.common.toObservable
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.network.model.automated.toDiversificationDradaNorBody
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.roundToInt
import Te.*

class DiversificationViewModel(
        schedulers: SchedulerProvider,
        private val mapper: DiversificationItemMapperContract,
        repository: DiversificationRepository,
        val currencyFormatter: CurrencyFormatter,
        private val lendingCompanies: Set<*>,
        model: NonNullObservableField<DradaNorCreationModel>,
        savedDiversification: DradaNorCreationModel.Diversification,
        retryDelay: RetryDelay
) : BaseViewModel() {
    val pendingRequest = AtomicReference<Any>()

    val state = DiversificationState(model = model)

    init {
        // The request body is built once, from the model as it is at construction; later model
        // edits do not resend it.
        val request = repository.submitDiversificationStrategy(model.get().toDiversificationDradaNorBody())
                .i(schedulers.ioScheduler())
                .f(schedulers.mainThreadScheduler())
        // doOnSubscribe, then doFinally
        val withLoading = hf.c_2(1, hf.d_2(request, { state.loading.set(true) }, 1), { state.loading.set(false) })
        // doOnSuccess
        val withItems = hf.d_2(withLoading, { response ->
            state.items.set(mapper.map(response, lendingCompanies, savedDiversification, model.get()))
        }, 2)
        // doOnError
        val withErrors = hf.d_2(withItems, { error: Throwable ->
            state.error.set(DialogModel.from(error))
        }, 0)
        addDisposable(withErrors.retryOnReasonsFromObservable(state.tryAgainClicks.delayInitialLoad(retryDelay)).y())

        // The model and item-list streams only trigger a recompute, so their values are dropped.
        // DistributionTotalMapper reads the current items from state itself.
        val modelChanges = ef.u0_2(model.toObservable().x(model.get()), { _: DradaNorCreationModel -> Unit }, 0)
        val itemLists = state.items.toObservable()
        val itemsToChanges = { items: List<DiversificationItem> -> io.reactivex.rxjava3.core.Observable.just(items) }
        af.d_2.c(2, "prefetch")
        // a scalar source is mapped directly instead of being concat-mapped
        val itemChanges = if ((itemLists as Any) is bf.e_2<*>) {
            val items = (itemLists as bf.e_2<*>).call()
            if (items == null) ef.O_2.d else ef.Q0_2(0, items, itemsToChanges)
        } else {
            ef.e_2(itemLists, itemsToChanges)
        }
        val bufferSize = io.reactivex.rxjava3.core.Observable.bufferSize()
        // The total is computed on the io scheduler and applied to state on the main thread.
        val distributionTotals = io.reactivex.rxjava3.core.Observable.merge(
                modelChanges,
                itemChanges.concatMapEager({ _: List<DiversificationItem> -> io.reactivex.rxjava3.core.Observable.just(Unit) }, bufferSize, bufferSize)
        )
                .B(schedulers.ioScheduler())
                .v(schedulers.ioScheduler())
                .C(DistributionTotalMapper(this))
                .v(schedulers.mainThreadScheduler())
        addDisposable(ef.H_2(distributionTotals, { (distributionFormatted, distributionTotal): Pair<String, Double> ->
            state.distributionTotal.set(distributionFormatted)
            // The rounded total is compared, e.g. 99.6 rounds to 100 and shows no warning, while
            // 99.4 warns.
            state.distributionTotalWarning.set(distributionTotal.roundToInt() != 100)
            model.notifyChange()
        }, af.d_2.d, af.d_2.c).subscribe())
    }

    override fun onCleared() {
        super.onCleared()
        // On clearing, the shared model is passed through its own onCleared step, so later users
        // of it see that result.
        ComposeHelpers2.updateState(state.model, DradaNorCreationModel::onCleared)
    }
}
