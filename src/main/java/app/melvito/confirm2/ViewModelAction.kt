/*
 * Collects the view model's reactive callbacks behind one function type, with an integer kind
 * picking the handler. Kinds 7, 6, 0 and the default branch manage the survey list: 7 starts
 * loading, 6 maps a survey to rows, 0 reports an error and the default branch publishes rows. Kind
 * 5 sets the button's visibility, kinds 1, 3 and 4 fetch and deliver results, and kind 2 pushes
 * true to the notification state. Only kinds 1 and 6 return a value.
 */
package app.melvito.confirm2

import com.pritatec.suitability.network.model.SuitabilitySurvey
import com.pritatec.suitability.network.model.SuitabilitySurveyCompleteDO
import com.pritatec.suitability.network.model.toSteps
import com.pritatec.suitability.ui.result.SuitabilityResultArgs
import io.realm.internal.p_2
import logging.Logger
import hf.f_2 as MapObservable
import app.dialog.model.DialogModel as ErrorState
import androidx.core.os.bundleOf
import com.pritatec.data.user.model.UserDO

class ViewModelAction(private val viewModel: MelviToConfirmViewModel, private val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> with(viewModel) {
                // Rows are cleared only while the list is visible, so a hidden list keeps its last
                // items.
                val error = o as Throwable
                viewState.state.loading.set(false)
                if (viewState.state.isVisible()) {
                    viewState.state.items.set(emptyList<Any>())
                }
                p_2.y(error, error, viewState.state.error)
                Logger.logger.error(error, "SuitabilityViewModel load failed")
            }

            1 -> {
                // Returns an observable rather than args: refreshUser(false) is mapped once to
                // pair the result with the refreshed user, and once to pair it with a null user.
                val result = o as SuitabilitySurveyCompleteDO.Result
                // on failure the result is passed on without further data
                return MapObservable(
                    MapObservable(
                        viewModel.userRepository.refreshUser(false),
                        io.reactivex.rxjava3.functions.Function<Any, Any> { user -> SuitabilityResultArgs(result, user as UserDO) },
                        1
                    ),
                    io.reactivex.rxjava3.functions.Function<Any, Any> { SuitabilityResultArgs(result, null) },
                    2
                )
            }

            2 -> with(viewModel) {
                notificationsManager.notificationState.onNext(true)
            }

            3 -> with(viewModel) {
                // Both result outcomes, kind 3 and kind 4, reset the button's loading flag first,
                // so it does not stay loading.
                viewState.button.loading.set(false)
                resultsSubject.onNext(o as SuitabilityResultArgs)
            }

            4 -> with(viewModel) {
                viewState.button.loading.set(false)
                Logger.logger.error(o as Throwable, "SuitabilityViewModel see results failed")
            }

            5 -> with(viewModel) {
                val survey = o as SuitabilitySurvey
                // Example: two groups with one unanswered question give false. An empty survey or
                // group gives true, because all over nothing is true.
                viewState.button.visible.set(
                    survey.groups.all { group -> group.questions.all { question -> question.options.any { it.selected } } })
            }

            6 -> {
                val survey = o as SuitabilitySurvey
                return survey.groups.mapNotNull { group ->
                    val steps = group.questions.toSteps()
                    // Example: steps completed [true, false, false] give 1. All completed gives
                    // -1, which is coerced to 0.
                    val initialStep = steps.indexOfFirst { !it.completed }.coerceAtLeast(0)
                    val completedStepsCount = steps.count { it.completed }
                    val warningsCount = steps.count { it.withWarning }
                    // the first unfinished group is the one to fill next
                    val state = when {
                        // Example: groups completed [true, false, false] give FILLED, TO_FILL,
                        // NOT_FILLED. When all groups are complete, indexOfFirst is -1 and no row
                        // is TO_FILL.
                        survey.groups.indexOf(group) == survey.groups.indexOfFirst { !it.completed } -> GroupFillStatus.TO_FILL
                        group.completed -> GroupFillStatus.FILLED
                        else -> GroupFillStatus.NOT_FILLED
                    }
                    SuitabilityGroupModel(
                        group.id,
                        group.title,
                        group.message,
                        steps,
                        initialStep,
                        completedStepsCount,
                        warningsCount,
                        state
                    ).takeIf { steps.isNotEmpty() }
                }
            }

            7 -> viewModel.viewState.state.loading.set(true)

            else -> with(viewModel) {
                val items = o as List<*>

                // logs the first unfinished step of the group to fill
                items.mapNotNull {
                    it as? SuitabilityGroupModel
                }.firstOrNull {
                    it.state == GroupFillStatus.TO_FILL
                }?.let {
                    val stepId = it.steps.firstOrNull { step -> !step.completed }?.analyticsId
                        ?: "not_found"
                    val eventName = "sa_group_" + it.id
                    saAnalytics.tracker.logEvent(bundleOf("stepId" to stepId), eventName)
                }

                viewState.state.loading.set(false)
                viewState.state.error.set(ErrorState.MINIMAL)
                viewState.state.items.set(items as List<Any>)
            }
        }
        return Unit
    }
}
