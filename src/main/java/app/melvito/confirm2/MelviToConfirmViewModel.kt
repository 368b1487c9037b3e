/*
 * Loads the survey for the confirm screen and feeds it into a State whose item list starts with
 * placeholder rows. The init block merges the repository's combined-state stream with one survey
 * load and passes the io and main schedulers into the chain. It then attaches callbacks built from
 * ViewModelAction with numeric selectors. The resulting stream goes through
 * withLoadingState(viewState) and is registered with addDisposable.
 */
package app.melvito.confirm2

import androidx.databinding.ObservableBoolean
import app.account.NotificationStateStore
import app.account.UserRepository
import app.analytics4.AnalyticsTracker
import retry.RetryDelay
import subjects.SubjectFactory
import app.scheduler.AppSchedulers
import app.scheduler.SchedulerProvider
import app.functions.FunctionAdapter
import suitability.survey2.SurveyRepository
import app.ui.base.BaseViewModel
import app.ui.common.withLoadingState
import ef.H_2
import ef.J_2
import ef.u0_2
import Te.*
import androidx.databinding.s
import com.pritatec.suitability.ui.result.SuitabilityResultArgs

class MelviToConfirmViewModel(
    val schedulers: SchedulerProvider,
    val repository: SurveyRepository,
    val userRepository: UserRepository,
    val notificationsManager: NotificationStateStore,
    val mapper: DashboardModel,
    val saAnalytics: AnalyticsTracker,
    retryDelay: RetryDelay
) : BaseViewModel() {
    /**
     * Handed to viewState as toResultsScreen, so both refer to the same subject.
     */
    val resultsSubject = SubjectFactory.create<SuitabilityResultArgs>("create(...)")

    val viewState = State(
        button = BondInvestmentRow(ObservableBoolean(false), ObservableBoolean(false)),
        toResultsScreen = resultsSubject
    )

    init {
        // Four placeholder rows until the real items arrive.
        viewState.state.items.s(
            listOf(
                AlwaysTrue.INSTANCE,
                AlwaysTrue.INSTANCE,
                AlwaysTrue.INSTANCE,
                AlwaysTrue.INSTANCE
            )
        )

        // This cast throws ClassCastException unless AppSchedulers are injected; the constructor
        // type alone does not guarantee that.
        val surveyRepository = repository
        val appSchedulers = schedulers as AppSchedulers
        // Merge lets both the repository's combined state and the fresh load (loadSurvey(true),
        // passed through j()) reach the chain. B receives the io scheduler and v the main one.
        val scheduled = io.reactivex.rxjava3.core.Observable
            .merge(
                surveyRepository.combinedState,
                surveyRepository.loadSurvey(true).j()
            )
            .B(appSchedulers.io())
            .v(appSchedulers.main())

        // Each ViewModelAction pairs this view model with a selector (5, 6, 7, 8, or 0 for
        // errors). The adapters' second argument is a separate number, so the two must not be
        // mixed up when adding a step. doOnError runs the selector-0 action before the error
        // continues downstream.
        val fetch = H_2(
            J_2(
                u0_2(
                    H_2(scheduled, ConsumerAdapter(ViewModelAction(this, 5), 4), af.d_2.d, af.d_2.c),
                    ConsumerAdapter(ViewModelAction(this, 6), 5),
                    0
                ),
                ConsumerAdapter(ViewModelAction(this, 7), 6)
            ),
            FunctionAdapter(ViewModelAction(this, 8), 26),
            af.d_2.d,
            af.d_2.c
        ).doOnError(FunctionAdapter(ViewModelAction(this, 0), 27))

        addDisposable(fetch.withLoadingState(viewState).y())
    }
}
