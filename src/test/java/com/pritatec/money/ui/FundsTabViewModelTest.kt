package com.pritatec.money.ui

import app.scheduler.SchedulerProvider
import com.pritatec.verification.flow.network.model.VerificationStepDO
import com.pritatec.verification.flow.ui.VerificationFlowArgs
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import retry.RetryDelay
import verification.flow.ProductConfigRepository

class FundsTabViewModelTest {

    private val schedulers = object : SchedulerProvider {
        override fun ioScheduler(): Scheduler = Schedulers.trampoline()
        override fun mainThreadScheduler(): Scheduler = Schedulers.trampoline()
    }

    private fun viewModel(step: Single<VerificationStepDO>) =
        FundsTabViewModel(schedulers, object : ProductConfigRepository {
            override fun loadVerificationStep() = step
        }, RetryDelay())

    @Test
    fun aVerifiedUserGetsTheFundsAndAnUnverifiedOneTheVerificationFlowBackToTheMoneyTab() {
        val verified = viewModel(Single.just(VerificationStepDO(VerificationStepDO.RAW_COMPLETED)))
        assertEquals(ContentState(FundsCompletedEvent.INSTANCE), verified.stateObservable.value)

        val pending = viewModel(Single.just(VerificationStepDO(VerificationStepDO.RAW_PENDING)))
        assertEquals(
            ContentState(VerificationFlow(VerificationFlowArgs(VerificationFlowArgs.Redirect.MONEY_TAB))),
            pending.stateObservable.value,
        )
    }

    @Test
    fun aFailedLoadShowsTheErrorAndATryAgainClickMarksItRetrying() {
        val failing = viewModel(Single.error(IllegalStateException("offline")))
        val error = failing.stateObservable.value as ErrorState
        assertEquals(false, error.retrying)

        error.tryAgainClicks.onNext(Unit)
        assertEquals(true, (failing.stateObservable.value as ErrorState).retrying)
    }
}
