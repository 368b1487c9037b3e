/*
 * Loads the deposit methods screen data as soon as the view model is built and publishes it as a
 * StateFlow of DepositMethodsState. Four repository Singles run on the IO scheduler and are
 * zipped. On the main thread their result becomes Unauthorized, Empty or DepositContent, with
 * providers filtered by config flags, sorted and given formatted per-currency limits. On failure
 * the state returns to Progress, and the reload and refresh subjects feed the retry operator,
 * first rewriting the state with a true argument.
 */
package deposit.ui

import app.account.UserRepository
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.delayInitialLoad
import app.ui.common.retryOnReasonsFromObservable
import app.ui.common.UiComponents
import com.pritatec.data.user.model.RestrictionsDO
import com.pritatec.data.user.model.UserDO
import com.pritatec.money.network.model.ManualDepositProvidersDO
import com.pritatec.money.network.model.OptionDepositProvidersDO
import com.pritatec.money.R
import com.pritatec.money.network.model.CurrencyLimit
import com.pritatec.money.network.model.DepositMethod
import com.pritatec.money.network.model.DepositMethodType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import retry.RetryDelay
import session.calls.SessionTokenRepository
import timber.log.Timber

class DepositMethodsViewModel @Inject constructor(
    moneyRepository: SessionTokenRepository,
    userRepository: UserRepository,
    schedulers: SchedulerProvider,
    private val mapper: DepositDependencies,
    retryDelay: RetryDelay
) : BaseViewModel() {

    /**
     * Callers emit into these subjects to drive the retry operator below, and each emission also
     * runs the doOnNext state update attached to it.
     */
    @JvmField val reloadSubject = PublishSubject.create<Unit>()
    @JvmField val refreshSubject = PublishSubject.create<Unit>()
    /**
     * Holds Init until the zipped load succeeds or fails; observers get only the read-only
     * stateObservable.
     */
    private val stateFlow = MutableStateFlow<DepositMethodsState>(DepositMethodsState.Init)
    val stateObservable = stateFlow.asStateFlow()

    init {
        // zip waits for all four Singles and fails as soon as any one fails. The combiner casts
        // each result by position, so a value of another type throws ClassCastException and takes
        // the doOnError path.
        Single.zip(
            userRepository.observeSessionUser().subscribeOn(schedulers.ioScheduler()),
            userRepository.refreshUser(false).subscribeOn(schedulers.ioScheduler()),
            moneyRepository.refreshSessionForced(false).subscribeOn(schedulers.ioScheduler()),
            moneyRepository.refreshSession().subscribeOn(schedulers.ioScheduler()),
            { restrictionsDo: Any, userDO: Any, optionProviders: Any, manualDepositsProviders: Any ->
                Pair(restrictionsDo as RestrictionsDO, Triple(userDO as UserDO, optionProviders as OptionDepositProvidersDO, manualDepositsProviders as ManualDepositProvidersDO))
            }
        )
            .observeOn(schedulers.mainThreadScheduler())
            .doOnSuccess { (restrictionsDo, providers) ->
                val (userDO, optionProviders, manualDepositsProviders) = providers
                // Runs on the main thread because of observeOn. The authorization check comes
                // first, so a user without deposit authorization gets Unauthorized even when
                // providers exist.
                stateFlow.update {
                    when {
                        !restrictionsDo.allowedDeposit.authorized -> DepositMethodsState.Unauthorized()
                        else -> {
                            // Provider entries are filtered, turned into pairs, sorted with
                            // ProviderComparator and mapped to DepositMethod. A null min or max is
                            // formatted as a zero amount in its description while CurrencyLimit
                            // keeps the raw null. For example, min null and max 500 give texts
                            // built from 0.0 and 500.0. If no entry survives, ifEmpty yields null
                            // and the update lambda returns Empty().
                            val optionsProviders = optionProviders.paymentProviders
                                .filterNot {
                                    // The locally stored flag falls back to the remote config value
                                    mapper.plaidConfig.let { config ->
                                        config.storage.getBoolean(
                                            "force_disable_plaid_local",
                                            config.remoteConfig.getBoolean("force_disable_plaid")
                                        )
                                                && it.key == DepositMethodType.PLAID
                                    }
                                }
                                .filterNot {
                                    mapper.cardsConfig.let { config ->
                                        config.storage.getBoolean(
                                            "force_disable_card_deposit_local",
                                            config.remoteConfig.getBoolean("force_disable_card_deposit")
                                        )
                                                && it.key == DepositMethodType.CREDIT_CARD
                                    }
                                }
                                .filterNot {
                                    // Manual bank transfer is kept only when the manual providers
                                    // response has at least one deposit entry.
                                    manualDepositsProviders.deposit.isEmpty()
                                            && it.key == DepositMethodType.MANUAL_BANK_TRANSFER
                                }
                                .toList()
                                .sortedWith(ProviderComparator())
                                .map { (type, limit) ->
                                    DepositMethod(
                                        type,
                                        limit.limits.mapValues { (currency, value) ->
                                            CurrencyLimit(
                                                value.min,
                                                value.max,
                                                String.format(
                                                    mapper.strings.getString(2132017627),
                                                    mapper.currencyFormatter.formatWholeAmount(
                                                        value.min?.toDouble() ?: 0.0,
                                                        currency
                                                    )
                                                ),
                                                String.format(
                                                    mapper.strings.getString(R.string.start_deposit_limit_description_format),
                                                    mapper.currencyFormatter.formatWholeAmount(
                                                        value.max?.toDouble() ?: 0.0,
                                                        currency
                                                    )
                                                ),
                                            )
                                        }
                                    )
                                }
                                .ifEmpty { null }
                                ?: return@update DepositMethodsState.Empty()

                            // Reached only with at least one provider. The leading false is the
                            // value that the refresh path replaces with true.
                            DepositMethodsState.DepositContent(
                                false,
                                optionsProviders,
                                optionsProviders.flatMap {
                                    // Every currency key across the sorted providers, with the
                                    // first occurrence kept: limits keyed {USD, EUR} then {EUR,
                                    // GBP} give [USD, EUR, GBP].
                                    it.currencyLimit.keys
                                }.distinct(),
                                userDO.fullName,
                                if (manualDepositsProviders.deposit.isNotEmpty()) UiComponents.toManualDepositItems(manualDepositsProviders) else emptyList()
                            )
                        }
                    }
                }
            }
            .doOnError {
                // Any source failure or cast failure lands here. The state becomes Progress() with
                // its default argument while the chain waits on the retry operator.
                Timber.d(it)
                stateFlow.update { DepositMethodsState.Progress() }
            }
            .retryOnReasonsFromObservable(
                reloadSubject.doOnNext {
                    // A reload sets Progress(true) at once, before delayInitialLoad applies the
                    // injected RetryDelay to the signal.
                    stateFlow.update { DepositMethodsState.Progress(true) }
                }.delayInitialLoad(retryDelay),
                refreshSubject.doOnNext {
                    // Refresh only re-marks the current state. Empty and Unauthorized become
                    // copies built with true, DepositContent is rebuilt with the same data and
                    // true, and Init or Progress stays unchanged.
                    if (stateFlow.value is DepositMethodsState.Empty) {
                        stateFlow.update { DepositMethodsState.Empty(true) }
                    }

                    if (stateFlow.value is DepositMethodsState.Unauthorized) {
                        stateFlow.update { DepositMethodsState.Unauthorized(true) }
                    }

                    (stateFlow.value as? DepositMethodsState.DepositContent)?.apply {
                        stateFlow.update {
                            DepositMethodsState.DepositContent(
                                true,
                                optionDepositMethods,
                                currencyList,
                                userName,
                                manualDepositAccounts
                            )
                        }
                    }
                }
            )
            .subscribe()
            .also { addDisposable(it) }
    }
}
