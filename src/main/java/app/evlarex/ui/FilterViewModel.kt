/*
 * Keeps eleven score toggles, each starting from whether args.config's score set contains that
 * score, and recomputes a counter and an empty-selection flag whenever any toggle changes. The
 * toggles, the counter text and the subject all live in State. refreshCounter writes the counter
 * and hands the flag to the subject that the bottom sheet observes. selectedScores reads the live
 * toggles and is called both here and by the sheet's dismiss, which writes the result back into
 * the config.
 */
package app.evlarex.ui

import androidx.databinding.ObservableBoolean
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.requireValue
import app.ui.common.toObservable
import com.pritatec.data.invest.model.PritatecScore
import com.pritatec.invest.strategy.ui.automated.filter.list.EvlaRexArgs
import ef.H_2
import ef.J_2
import io.reactivex.rxjava3.subjects.PublishSubject
import Te.*

class FilterViewModel(
    schedulers: SchedulerProvider,
    val args: EvlaRexArgs,
) : BaseViewModel() {

    // A PublishSubject delivers only to observers subscribed at the moment of emission and replays
    // nothing, so a flag pushed while the sheet is stopped is not seen later.
    private val subscriptions = PublishSubject.create<Any?>()

    // Each toggle starts true only if the config's current score set contains its score. For
    // example, a config holding {ONE, SW} starts with oneSelected and swSelected on and the other
    // nine off.
    val state: State = State(
        atLeastOneTrigger = subscriptions,
        oneSelected = ObservableBoolean(requireValue(args.config).pritatecScores.contains(PritatecScore.ONE)),
        twoSelected = ObservableBoolean(requireValue(args.config).pritatecScores.contains(PritatecScore.TWO)),
        threeSelected = ObservableBoolean(requireValue(args.config).pritatecScores.contains(PritatecScore.THREE)),
        fourSelected = ObservableBoolean(requireValue(args.config).pritatecScores.contains(PritatecScore.FOUR)),
        fiveSelected = ObservableBoolean(requireValue(args.config).pritatecScores.contains(PritatecScore.FIVE)),
        sixSelected = ObservableBoolean(requireValue(args.config).pritatecScores.contains(PritatecScore.SIX)),
        sevenSelected = ObservableBoolean(requireValue(args.config).pritatecScores.contains(PritatecScore.SEVEN)),
        eightSelected = ObservableBoolean(requireValue(args.config).pritatecScores.contains(PritatecScore.EIGHT)),
        nineSelected = ObservableBoolean(requireValue(args.config).pritatecScores.contains(PritatecScore.NINE)),
        tenSelected = ObservableBoolean(requireValue(args.config).pritatecScores.contains(PritatecScore.TEN)),
        swSelected = ObservableBoolean(requireValue(args.config).pritatecScores.contains(PritatecScore.SW)),
    )

    // flatMap merges the eleven toggle streams, so a change on any one yields an item. Its
    // maxConcurrency is Observable.bufferSize() (128 by default), which is at least 11, so all
    // streams are subscribed at once.
    init {
        // Merges all score toggles; the counter is refreshed on subscribe and on every toggle change.
        val toggles = io.reactivex.rxjava3.core.Observable.fromIterable(
            listOf(
                state.oneSelected.toObservable(),
                state.twoSelected.toObservable(),
                state.threeSelected.toObservable(),
                state.fourSelected.toObservable(),
                state.fiveSelected.toObservable(),
                state.sixSelected.toObservable(),
                state.sevenSelected.toObservable(),
                state.eightSelected.toObservable(),
                state.nineSelected.toObservable(),
                state.tenSelected.toObservable(),
                state.swSelected.toObservable()
            )
        ).flatMap({ it }, false, io.reactivex.rxjava3.core.Observable.bufferSize(), io.reactivex.rxjava3.core.Observable.bufferSize())
            .B(schedulers.ioScheduler())
            .v(schedulers.mainThreadScheduler())
        val disposable = H_2(J_2(toggles) { refreshCounter() }, { refreshCounter() }, af.d_2.d, af.d_2.c).subscribe()
        addDisposable(disposable)
    }

    // Checks from TEN down to ONE, then SW. setOfNotNull keeps that order and drops the unselected
    // nulls, so the result has between 0 and 11 entries and reflects the toggles at the moment of
    // the call.
    fun selectedScores(): Set<PritatecScore> {
        return setOfNotNull(
            PritatecScore.TEN.takeIf { state.tenSelected.get() },
            PritatecScore.NINE.takeIf { state.nineSelected.get() },
            PritatecScore.EIGHT.takeIf { state.eightSelected.get() },
            PritatecScore.SEVEN.takeIf { state.sevenSelected.get() },
            PritatecScore.SIX.takeIf { state.sixSelected.get() },
            PritatecScore.FIVE.takeIf { state.fiveSelected.get() },
            PritatecScore.FOUR.takeIf { state.fourSelected.get() },
            PritatecScore.THREE.takeIf { state.threeSelected.get() },
            PritatecScore.TWO.takeIf { state.twoSelected.get() },
            PritatecScore.ONE.takeIf { state.oneSelected.get() },
            PritatecScore.SW.takeIf { state.swSelected.get() }
        )
    }

    private fun refreshCounter() {
        // 11 is the number of toggles; for example, three toggles on gives "3 / 11".
        state.itemsCounter.set("${selectedScores().size} / 11")
        // The value handed on is true only when all eleven toggles are off; the sheet's onStart
        // casts it back to Boolean.
        subscriptions.c(selectedScores().isEmpty())
    }
}
