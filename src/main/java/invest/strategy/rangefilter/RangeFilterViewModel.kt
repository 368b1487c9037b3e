package invest.strategy.rangefilter

import androidx.databinding.ObservableBoolean
import app.amount.AmountFieldState
import app.amount.AmountPresenter
import app.amount.CurrencyModel
import app.databinding.fields.NonNullObservableField
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import com.pritatec.invest.strategy.ui.automated.filter.advanced.range.LCAdvancedRangeFilterArgs
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import theme.StringResources

/**
 * The range filter of one advanced lender filter: a "from" and a "to" amount, seeded from the
 * filter's range. Each change tells whether the range is inverted (to below from); only a range
 * that is not inverted is written back to the filter when the sheet closes.
 */
class RangeFilterViewModel(
    schedulers: SchedulerProvider,
    private val fromAmount: AmountPresenter,
    private val toAmount: AmountPresenter,
    @Suppress("unused") strings: StringResources,
    val args: LCAdvancedRangeFilterArgs,
) : BaseViewModel() {

    /** What the sheet's layout binds: the toolbar texts, the info button and the two inputs. */
    class State(
        val title: NonNullObservableField<String>,
        val subtitle: NonNullObservableField<String>,
        val showFilterResetButton: ObservableBoolean,
        val fromInputState: AmountFieldState,
        val toInputState: AmountFieldState,
    )

    class Content(val rangeInverted: ObservableBoolean = ObservableBoolean(false))

    class Binding(val content: Content = Content())

    val state = State(
        NonNullObservableField(args.title),
        NonNullObservableField(args.subtitle),
        ObservableBoolean(args.info.isNotEmpty()),
        fromAmount.state,
        toAmount.state,
    )

    val binding = Binding()

    /** true while the range is inverted; the sheet shows or hides its warning on each value. */
    val rangeInvertedUpdates: PublishSubject<Boolean> = PublishSubject.create()

    init {
        fromAmount.onAmountChanged(args.range.from.get())
        toAmount.onAmountChanged(args.range.to.get())
        // Equal amounts do not count as inverted: from 100 and to 50 is inverted, 100 and 100 is not.
        // The binding and the rangeInvertedUpdates stream get the same value, so they stay in step.
        val check = { from: CurrencyModel, to: CurrencyModel ->
            val inverted = to.amount < from.amount
            binding.content.rangeInverted.set(inverted)
            rangeInvertedUpdates.onNext(inverted)
        }
        addDisposable(
            Observable.combineLatest(
                fromAmount.observeState().cast(CurrencyModel::class.java),
                toAmount.observeState().cast(CurrencyModel::class.java)
            ) { from, to -> Pair(from, to) }
                .observeOn(schedulers.mainThreadScheduler())
                .subscribe { (from, to) -> check.invoke(from, to) }
        )
    }

    /** Writes the typed range into the filter unless it is inverted. */
    fun apply() {
        if (binding.content.rangeInverted.get()) return
        args.range.from.set(fromAmount.currentModel().raw)
        args.range.to.set(toAmount.currentModel().raw)
    }
}
