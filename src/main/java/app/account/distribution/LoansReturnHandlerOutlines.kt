// Moved aside from LoansReturnHandler.kt, unchanged, and not in the build: kinds 0 to 3 and the constructor that fixes
// kind 2. Kinds 0 and 1 (the loans return chart of DistributionViewModel) now stand in LoansReturnHandler.kt, written
// over plain Rx (the chart's Rx holders, ChartModeHandler and DistributionContentBuilder exist nowhere); kind 2
// (strategy creation) and kind 3 (a back stack entry) are built by nothing.

package app.account.distribution

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import app.account.api.ErrorMapper
import app.account.api.ErrorResumeFunction
import app.account.api.HistoryRequest
import app.chart6.ChartMode
import app.dispatch.PairLambda
import app.dispatch3.FunctionAdapter
import app.dispatch3.ParameterizedLambda
import app.loans.model.LoansSummaryDO
import app.rxfield.createObservable
import app.rxfield.withCurrentValue
import app.scheduler.AppSchedulers
import app.strategy.DefaultsCallable
import com.pritatec.core.utils.ext.DelegatingCallback
import com.pritatec.data.account.model.distribution.time.ProfitTimeDistributionDO
import com.pritatec.data.account.model.returns.NetAnnualReturnDO
import com.pritatec.data.session.SessionManager
import com.pritatec.data.user.model.UserDO
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.ui.automated.DradaNorInteractor
import com.pritatec.invest.strategy.ui.automated.LoanCountLabelFunction
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref
import navigation.BackStackController
import pendingpayments.CallbackAdapter
import reactive.observable.ChainedObservable
import reactive.observable.MapOperator
import reactive.observable.SessionSingle
import hf.f_2 as SingleChain
import reactive.single.SingleMapping
import support.util.g_2 as CallableSingle

/**
 * A single callable whose slots owner, context, selection and extra are read per kind, so a caller
 * must match that kind's layout. Kind 1 is built by kind 0 with the chart mode in context.
 */
private class LoansReturnHandlerOutlines(
    val kind: Int,
    val owner: Any?,
    val context: Any?,
    val selection: Any?,
    val extra: Any?
) {
    /**
     * Fixes kind 2, with the interactor as owner, the user as context, and auth and loading as
     * selection and extra; branch 2 hands the last two to PairLambda.
     */
    constructor(
        user: UserDO,
        interactor: DradaNorInteractor,
        auth: ObservableBoolean,
        loading: ObservableField<*>
    ) : this(2, interactor, user, auth, loading)

    fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val chartMode = input as ChartMode
                val viewModel = owner as DistributionViewModel
                val localState = viewModel.localState
                val twelveMonths = localState.twelveMonthDistribution
                val twentyFourMonths = localState.twentyFourMonthDistribution
                // Cached distributions are reused, anything else is loaded from the account history
                val distributionSingle = if (chartMode == ChartMode.TWELVE && twelveMonths != null) {
                    io.reactivex.rxjava3.core.Single.just(twelveMonths)
                } else if (chartMode == ChartMode.TWENTY_FOUR && twentyFourMonths != null) {
                    io.reactivex.rxjava3.core.Single.just(twentyFourMonths)
                } else {
                    val accountId = viewModel.account.id
                    // The number of months is counted back from today.
                    val months = when (chartMode) {
                        ChartMode.TWELVE -> -12
                        ChartMode.TWENTY_FOUR -> -24
                    }
                    val dateUtils = viewModel.dateUtils
                    val calendar = dateUtils.newCalendar()
                    calendar.time = Date()
                    calendar.add(Calendar.MONTH, months)
                    val time = calendar.time
                    val createdAt = (context as UserDO).createdAt
                    // The start date is clamped to the user's creation date. Example: a user
                    // created five months ago in TWELVE mode gets createdAt as from, not the date
                    // twelve months back.
                    val from = dateUtils.formatDate(if (time.before(createdAt)) createdAt else time)
                    val to = dateUtils.formatToday()
                    val repository = viewModel.returnsRepository
                    val session = (repository.sessionManager as SessionManager).session()
                    // The history request runs on the session, with ErrorResumeFunction attached
                    // for errors. Its result is mapped by ChartModeHandler kind 1 and subscribed
                    // on io. A cached distribution skips all of this and has no subscribeOn here.
                    val request = SingleChain(session, FunctionAdapter(HistoryRequest(repository, accountId, from, to, 2), 29), 0)
                    val withFallback = SingleChain(request, ErrorResumeFunction(ErrorMapper(repository, 7), 0), 3)
                    SingleMapping(withFallback, CallbackAdapter(ChartModeHandler(chartMode, viewModel, 1), 16), 0)
                        .subscribeOn((viewModel.schedulers as AppSchedulers).io())
                }
                // Cached or loaded, the distribution is then mapped by ChartModeHandler kind 0.
                val mapped = SingleMapping(distributionSingle, CallbackAdapter(ChartModeHandler(chartMode, viewModel, 0), 13), 2)
                val loansSummary = selection as LoansSummaryDO
                val netAnnualReturn = extra as NetAnnualReturnDO
                // The next stage is kind 1, carrying the chart mode in context so that branch can
                // read it.
                val next = LoansReturnHandler(1, viewModel, chartMode, loansSummary, netAnnualReturn)
                ChainedObservable(3, mapped, CallbackAdapter(next, 14))
            }
            1 -> {
                val distribution = input as ProfitTimeDistributionDO
                val viewModel = owner as DistributionViewModel
                // The monthSelected field becomes an observable, combined through withCurrentValue
                // with the same field.
                val monthSelections = viewModel.localState.monthSelected
                    .createObservable()
                    .withCurrentValue(viewModel.localState.monthSelected)
                val loansSummary = selection as LoansSummaryDO
                val netAnnualReturn = extra as NetAnnualReturnDO
                val chartMode = context as ChartMode
                val builder = DistributionContentBuilder(viewModel, chartMode, loansSummary, netAnnualReturn, distribution, 0)
                // Each month selection is mapped to screen content built from this distribution,
                // the chart mode, the loans summary and the net annual return.
                MapOperator(monthSelections, CallbackAdapter(builder, 15), 0)
            }
            2 -> {
                val pair = input as Pair<*, *>
                // Only the pair's second value, the creation model, is used.
                val model = pair.component2() as DradaNorCreationModel
                val defaults = CallableSingle(DefaultsCallable(4), 2)
                val user = context as UserDO
                val interactor = owner as DradaNorInteractor
                // The creation starts from the defaults single and is built from the model, the
                // user and the interactor.
                val creation = SingleChain(defaults, DelegatingCallback(ParameterizedLambda(model, user, interactor, 25), 21), 0)
                val withProgress = SingleMapping(creation, DelegatingCallback(PairLambda(14, selection, extra), 22), 2)
                val labels = DelegatingCallback(LoanCountLabelFunction(interactor, 0), 23)
                val observable = withProgress.toObservable()
                // The progress stage gets the auth and loading fields, the loan count labels map
                // the result, and SessionSingle wraps the observable.
                SessionSingle(MapOperator(observable, labels, 2), 1)
            }
            3 -> {
                val entry = input as NavBackStackEntry
                (owner as Ref.BooleanRef).element = true
                (context as BackStackController).addEntry(
                    selection as NavDestination,
                    extra as Bundle?,
                    entry,
                    emptyList()
                )
                Unit
            }
            else -> Unit
        }
    }
}
