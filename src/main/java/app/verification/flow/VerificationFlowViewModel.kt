/*
 * Loads the user, the product's verification step and the country list, each on the IO scheduler,
 * and maps them into one content step that becomes the current state. Until a result arrives,
 * state holds the pending destination. Try-again clicks switch it to a retrying error, and
 * refresh() resets it to pending. Both act as triggers for retryOnReasons. When inFlight is armed,
 * the step of a content state is also pushed to the separate states stream.
 */
package app.verification.flow

import app.account.UserRepository
import countries.CountriesRepository
import retry.RetryDelay
import app.ui.common.retryOnReasons
import app.ui.common.withRetryDelay
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import com.pritatec.data.user.model.UserDO
import com.pritatec.verification.flow.ui.VerificationFlowArgs
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import verification.flow.ProductConfigRepository

/**
 * Responsible for managing the account verification process.
 */
public class VerificationFlowViewModel(
    val schedulers: SchedulerProvider,
    val repository: ProductConfigRepository,
    userRepository: UserRepository,
    countriesRepository: CountriesRepository,
    private val mapper: VerificationMapper,
    retryDelay: RetryDelay,
    val args: VerificationFlowArgs,
) : BaseViewModel() {
    /**
     * The error screen feeds this subject, since ErrorState holds the same instance. Each emission
     * marks the state as retrying and, after withRetryDelay, acts as a retry trigger.
     */
    val tryAgainClicks = PublishSubject.create<Unit>()
    val retryRequests = PublishSubject.create<Unit>()
    /**
     * Kept private so callers can only observe steps through states and cannot push them.
     */
    private val stateRequests = PublishSubject.create<VerificationFlowDestination>()
    val states: Observable<VerificationFlowDestination> = stateRequests

    // When set, the step of the next content state is forwarded to [states] once
    private val inFlight = AtomicBoolean(false)

    /**
     * Holds the latest screen state and starts as pending, so the screen has a value before any
     * load finishes.
     */
    private val mutableState = MutableStateFlow<VerificationStateDestination>(PendingDestination.INSTANCE)
    val state: StateFlow<VerificationStateDestination> = mutableState

    /**
     * Runs once per view model: loading starts on construction, and the subscription is handed to
     * disposeOnCleared.
     */
    init {
        // zip emits only when all three loads succeed; an error from any one of them fails the
        // zipped Single, and no mapped step is produced.
        Single
            .zip(
                // 1. load user state
                userRepository
                    .refreshUser(false)
                    .subscribeOn(schedulers.ioScheduler),

                // 2. load verification step
                repository
                    .loadVerificationStep()
                    .subscribeOn(schedulers.ioScheduler),

                // 3. load countries
                countriesRepository
                    .getCountries()
                    .subscribeOn(schedulers.ioScheduler),

                // 4. zip everything in one
                Function3 { user, step, countries ->
                    mapper
                        .map(
                            state = user as UserDO,
                            step = step.nextStep,
                            countries = countries,
                            redirect = args.redirect
                        )
                }
            )
            .map<VerificationStateDestination> { step -> ContentState(step) }
            .observeOn(schedulers.mainThreadScheduler)
            .retryOnReasons(
                tryAgainClicks
                    .doOnNext {
                        // Shows the error screen with retrying set to true and reuses the same
                        // subject, so further taps keep feeding this trigger.
                        mutableState.value = ErrorState(true, tryAgainClicks)
                    }
                    .withRetryDelay(retryDelay),
                retryRequests
                    .doOnNext {
                        // A refresh() call drops the screen back to pending before the retry.
                        mutableState.value = PendingDestination.INSTANCE
                    }
            )
            .doOnNext { state: VerificationStateDestination ->
                if (inFlight.compareAndSet(true, false) && state is ContentState) {
                    stateRequests.onNext(state.step)
                }

                // Every state that reaches this point becomes the new StateFlow value, after any
                // forward to states.
                mutableState.value = state
            }
            .subscribe()
            .disposeOnCleared()
    }

    /** Loads the next step again (a step screen reported that it is done). */
    fun refresh() = retryRequests.onNext(Unit)
}
