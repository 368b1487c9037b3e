package com.pritatec.invest.strategy.ui.automated

import adapters.FunctionAdapter
import androidx.databinding.ObservableBoolean as g_2
import androidx.databinding.ObservableField as h_2
import com.pritatec.account.ui.security.pin.confirm.ConfirmPinLambdas
import com.pritatec.bonds.ui.dashboard.CallbackAdapter
import com.pritatec.core.utils.ext.DelegatingCallback
import com.pritatec.data.session.SessionManager
import com.pritatec.data.user.model.FinancialInstrument
import com.pritatec.data.user.model.UserDO
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.network.model.automated.toLoanCountDradaNorBody
import functions.Functions as EmptyFunctions
import delay.InputDelay
import delay.RequestDelay
import retry.RetryDelay
import app.dispatch3.DualInputMapper
import app.account.distribution.LoansReturnHandler
import lambdas.StepLambdas
import ef.H_2 as DoOnNextObservable
import operators.SwitchMapSingle
import operators.ValueObservable
import reactive.Observable
import app.scheduler.AppSchedulers
import app.scheduler.SchedulerProvider
import hf.f_2 as MapObservable
import app.strategy.AutomatedLoansRequest
import app.strategy.DradaNorRepository
import app.strategy.DiversificationRepository
import theme.StringResources
import app.ui.common.ComposeUtils
import values.ObservableValue

/**
 * repository must be an DradaNorRepository and schedulers must be AppSchedulers, because
 * the methods cast both.
 */
class DradaNorInteractor(val schedulers: SchedulerProvider, val repository: DiversificationRepository, val strings: StringResources, val inputDelay: InputDelay, val requestDelay: RequestDelay, val retryDelay: RetryDelay) {
    /**
     * Builds a CLAIMS body and sends the request once a session is emitted. The result is mapped
     * to a loan-count label.
     */
    fun getClaimsLoanCountStrategy(strategy: DradaNorCreationModel): MapObservable {
        val body = strategy.toLoanCountDradaNorBody(FinancialInstrument.CLAIMS)
        val automatedRepository = repository as DradaNorRepository
        val session = (automatedRepository.sessionManager as SessionManager).getSession()
        val loans = MapObservable(session, FunctionAdapter(AutomatedLoansRequest(body, automatedRepository, 3), 27), 0)
        val appSchedulers = schedulers as AppSchedulers
        val io = appSchedulers.io()
        // The loan result is zipped with requestDelay on io. Work runs on io and results arrive on
        // the main thread, where the label is built.
        val delayedLoans = ComposeUtils.zipWithDelay(loans, requestDelay, io).subscribeOn(appSchedulers.io()).observeOn(appSchedulers.mainThread())
        return MapObservable(delayedLoans, DelegatingCallback(LoanCountLabelFunction(this, 1), 25), 1)
    }
    /**
     * Order matters. The loading flag is set, the step is filtered, then the flag is cleared. Only
     * after the 300 ms debounce does the final emission reach LoansReturnHandler.
     */
    fun observeStepWithLoading(step: Observable<*>, model: ObservableValue, labelLoading: g_2, label: h_2<Any?>, user: UserDO): SwitchMapSingle {
        val observedStep = Observable.combine(step, ValueObservable(model, 1), DelegatingCallback(StepLambdas(23), 26))
        val emptyConsumer = EmptyFunctions.emptyConsumer
        val emptyAction = EmptyFunctions.emptyAction
        // Sits before the flatMap filter, so it sees every combined emission, including those the
        // filter later drops.
        val loadingStarted = DoOnNextObservable(observedStep, DelegatingCallback(FlagSetterFunction(labelLoading, 0), 28), emptyConsumer, emptyAction)
        val predicate = ConfirmPinLambdas(16)
        val bufferSize = Observable.bufferSize
        // Observable.bufferSize is passed for both numeric flatMap arguments.
        val filteredStep = loadingStarted.flatMap(CallbackAdapter(DualInputMapper(predicate, 11), 27), bufferSize, bufferSize)
        val loadingFinished = DoOnNextObservable(filteredStep, DelegatingCallback(FlagSetterFunction(labelLoading, 1), 29), emptyConsumer, emptyAction)
        // 300 ms input debounce
        val debounced = loadingFinished.debounce(300L, (schedulers as AppSchedulers).io())
        return SwitchMapSingle(2, debounced, DelegatingAdapter(LoansReturnHandler(user, this, labelLoading, label), 0))
    }
    /**
     * Same pipeline as the claims variant, but with a NOTES body and different adapter kinds (2,
     * 26, 27).
     */
    fun getNotesLoanCountStrategy(strategy: DradaNorCreationModel): MapObservable {
        val body = strategy.toLoanCountDradaNorBody(FinancialInstrument.NOTES)
        val automatedRepository = repository as DradaNorRepository
        val session = (automatedRepository.sessionManager as SessionManager).getSession()
        val loans = MapObservable(session, FunctionAdapter(AutomatedLoansRequest(body, automatedRepository, 2), 26), 0)
        val appSchedulers = schedulers as AppSchedulers
        val io = appSchedulers.io()
        val delayedLoans = ComposeUtils.zipWithDelay(loans, requestDelay, io).subscribeOn(appSchedulers.io()).observeOn(appSchedulers.mainThread())
        return MapObservable(delayedLoans, DelegatingCallback(LoanCountLabelFunction(this, 2), 27), 1)
    }
}
