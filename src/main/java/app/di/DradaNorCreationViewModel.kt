/*
 * Keeps a list adapter in step with an observable creation model. Each model change is mapped to
 * items on the io scheduler and handed to a callback on the main thread. Lcs changes and each pair
 * of consecutive model states go to further callbacks chosen by number. The diversification is
 * replaced by a copy at start and by a default one when the view model is cleared.
 */
package app.di

import app.extensions.observeChanges
import app.extensions.update
import app.scheduler.SchedulerProvider
import app.state.ObservableValue
import app.di.StrategyEditCallback as DradaNorCallbacks
import app.ui.base.BaseViewModel
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.network.model.automated.lcsChanges
import io.reactivex.rxjava3.subjects.PublishSubject

class DradaNorCreationViewModel(
    schedulers: SchedulerProvider,
    val mapper: StrategyItemsMapper,
    val model: ObservableValue<DradaNorCreationModel>,
) : BaseViewModel() {

    val toEvent: PublishSubject<Any> = PublishSubject.create()
    /**
     * Property initializers run before init, so the first items come from the model value as
     * passed in, before the diversification copy below.
     */
    val adapter = RootItemsAdapter(ObservableValue(mapper.buildItems(model.value)), toEvent)

    init {
        // A fresh copy of the diversification, with the same enabled, default, managedByUser and rates.
        model.update { current: DradaNorCreationModel -> current.copy(diversification = current.diversification.copy()) }

        val onLcsChange = DradaNorCallbacks(this, 1)
        addDisposable(
            model.lcsChanges
                .doOnNext { onLcsChange(it) }
                .subscribe()
        )

        val toItems = DradaNorCallbacks(this, 2)
        val onItems = DradaNorCallbacks(this, 3)
        // A null result from the toItems callback throws inside map and ends this subscription.
        addDisposable(
            model.observeChanges()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.io())
                .map { toItems(it)!! }
                .observeOn(schedulers.mainThread())
                .doOnNext { onItems(it) }
                .subscribe()
        )

        // Pairs every model state with the one before it
        val onPair = DradaNorCallbacks(this, 0)
        // Because of the seeded current value and buffer(2, 1), states A, B and C give the pairs
        // (A, B) and (B, C).
        addDisposable(
            model.observeChanges()
                .startWithItem(model.value)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .buffer(2, 1)
                .map { Pair(it.first(), it.last()) }
                .doOnNext { onPair(it) }
                .subscribe()
        )
    }

    override fun onCleared() {
        super.onCleared()

        model.update { current: DradaNorCreationModel -> current.copy(diversification = DradaNorCreationModel.Diversification()) }
    }
}
