package com.pritatec.invest.strategy.ui.automated

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.pritatec.data.user.model.FinancialInstrument
import com.pritatec.data.user.model.UserDO
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.network.model.automated.toLoanCountDradaNorBody
import delay.InputDelay
import app.util.TimeFormatter as RequestDelay
import retry.RetryDelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.scheduler.SchedulerProvider
import app.strategy.AutomatedLoansRequest
import app.strategy.DradaNorRepository
import app.strategy.DiversificationRepository
import theme.StringResources
import app.ui.common.ComposeUtils
import java.util.concurrent.TimeUnit

/**
 * repository must be an DradaNorRepository, because the count requests cast it.
 */
class DradaNorInteractor(val schedulers: SchedulerProvider, val repository: DiversificationRepository, val strings: StringResources, val inputDelay: InputDelay, val requestDelay: RequestDelay, val retryDelay: RetryDelay) {
    /**
     * Builds a CLAIMS body and sends the request once a session is emitted. The result is mapped
     * to a loan-count label.
     */
    fun getClaimsLoanCountStrategy(strategy: DradaNorCreationModel): Single<Any> =
        loanCount(strategy, FinancialInstrument.CLAIMS, 3, 1)

    /**
     * Order matters. The loading flag is set for each change, then, after the 300 ms debounce, the
     * count of the latest model is asked and its label shown, which clears the flag. Models whose
     * count can't be asked (no claims available: the notes count) go the same way.
     */
    fun observeLoanCountChanges(step: Observable<*>, model: Observable<DradaNorCreationModel>, labelLoading: ObservableBoolean, label: ObservableField<String>, user: UserDO): Observable<Any> =
        Observable.combineLatest(step, model) { s, m -> s to m }
            .doOnNext { labelLoading.set(true) }
            .debounce(300L, TimeUnit.MILLISECONDS, schedulers.io())
            .switchMapSingle { (_, m) -> if (m.claimsAvailable) getClaimsLoanCountStrategy(m) else getNotesLoanCountStrategy(m) }
            .doOnNext { label.set(it as String); labelLoading.set(false) }

    /**
     * Same pipeline as the claims variant, but with a NOTES body, the notes count request and its label.
     */
    fun getNotesLoanCountStrategy(strategy: DradaNorCreationModel): Single<Any> =
        loanCount(strategy, FinancialInstrument.NOTES, 2, 2)

    // The count request (AutomatedLoansRequest case) with the access token, zipped with requestDelay on io;
    // the label (LoanCountLabelFunction kind) is built on the main thread.
    private fun loanCount(strategy: DradaNorCreationModel, instrument: FinancialInstrument, request: Int, label: Int): Single<Any> {
        val body = strategy.toLoanCountDradaNorBody(instrument)
        val automatedRepository = repository as DradaNorRepository
        val loans = automatedRepository.session.accessTokenSingle
            .flatMap { AutomatedLoansRequest(body, automatedRepository, request).invoke(it) as Single<*> }
        return ComposeUtils.zipWithDelay(loans.map { it as Any }, requestDelay, schedulers.io())
            .subscribeOn(schedulers.io()).observeOn(schedulers.mainThread())
            .map { LoanCountLabelFunction(this, label).invoke(it.second) }
    }
}
