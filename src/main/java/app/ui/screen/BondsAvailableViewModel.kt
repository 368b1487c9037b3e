/*
 * Loads the user and the account's available bonds in parallel, maps them to a screen state and
 * publishes it through liveState. The state starts as loading. It becomes hidden when there are no
 * bonds, an offer list otherwise, and an error when loading fails. Emissions on loadRetryRelay set
 * ErrorScreenState(true) and drive retryOnReasons through the retry delay. Emissions on
 * warningCanceledRelay clear the warning flag on a shown list. All of this is wired in init and
 * held as one disposable.
 */
package app.ui.screen

import app.dispatch3.BondRepositoryBase
import app.account.UserRepository
import app.ui.common.retryOnReasons
import app.ui.common.withRetryDelay
import ui.image.ImageUiState as RemoteImage
import app.image.ImageError as ErrorImage
import app.image.ImageShape
import app.image.ImagePlaceholder as PlaceholderImage
import bonds.invest.model.InvestmentResources as BondsAvailableMapper
import com.pritatec.data.user.model.UserDO
import logging.Logger
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import com.pritatec.bonds.ui.invest.available.BondsAvailableArgs
import com.pritatec.bonds.ui.invest.details.BondDetailsArgs
import retry.RetryDelay
import com.pritatec.data.model.getTextRes
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BondsAvailableViewModel(
    schedulers: SchedulerProvider,
    repository: BondRepositoryBase,
    userRepository: UserRepository,
    private val mapper: BondsAvailableMapper,
    retryDelay: RetryDelay,
    private val args: BondsAvailableArgs,
) : BaseViewModel() {

    /**
     * The view emits here to ask for the bonds to be loaded again.
     */
    val loadRetryRelay = PublishSubject.create<Unit>()

    /**
     * The view emits here when the user dismisses the LEI code warning.
     */
    val warningCanceledRelay = PublishSubject.create<Unit>()

    /**
     * The state stays LoadingScreenState until the combined request succeeds or fails.
     */
    private val _liveState = MutableStateFlow<BondsAvailableState>(LoadingScreenState)

    val liveState: StateFlow<BondsAvailableState> = _liveState

    init {
        // The refreshed user is cast to UserDO, so any other type fails the load and ends in
        // doOnError.
        val userRequest = userRepository
            .refreshUser(false)
            .map { it as UserDO }
            .subscribeOn(schedulers.io())

        val bondsRequest = repository
            .getAllAvailableBondsV2(args.accountId)
            .subscribeOn(schedulers.io())

        // Both requests subscribe on io and run at the same time. The zip waits for both, and if
        // either one fails, the whole load fails.
        val load = Single.zip(userRequest, bondsRequest) { currentUser, availableBonds ->
            Pair(currentUser, availableBonds)
        }
            .observeOn(schedulers.main())
            .map<BondsAvailableState> { (user, bonds) ->
                when {
                    // An empty list hides the screen. Otherwise the bonds are sorted by maturity
                    // date, earliest first, and each one becomes an OfferPreview whose yield falls
                    // back to interestRate when effectiveYield is null.
                    bonds.isEmpty() -> HiddenScreenState()

                    else -> OfferListContent(
                        user.leiCodeRequired,
                        bonds
                            .sortedBy { it.maturityDate }
                            .map { bond ->
                                OfferPreview(
                                    args = BondDetailsArgs(
                                        bond.identifier,
                                        args.accountId,
                                        args.config,
                                    ),

                                    name = bond.name,
                                    // the same drawable serves as placeholder and as error image
                                    logo = RemoteImage(
                                        bond.imageUrl,
                                        ImageShape.CIRCLE,
                                        PlaceholderImage(2131230953),
                                        ErrorImage(2131230953),
                                        mapper.imageLoader,
                                    ),
                                    isin = bond.isin,

                                    effectiveYield =
                                        mapper.currencyFormatter.formatPercent(bond.effectiveYield ?: bond.interestRate),

                                    maturityDate = mapper.dateFormatter.formatInstant(bond.maturityDate),
                                    interestSchedule =
                                        mapper.strings.getString(bond.interestSchedule.getTextRes()),

                                    )
                            },
                        false,
                    )
                }

            }
            .doOnSuccess { newState ->
                _liveState.value = newState
            }
            .doOnError { e ->
                Logger.e(e, "BondsAvailableViewModel failed")
                // A failed load publishes ErrorScreenState(false), while a retry tap publishes
                // ErrorScreenState(true).
                _liveState.value = ErrorScreenState(false)
            }

        // Each retry tap first publishes the error state and then passes through the retry delay.
        val retries = loadRetryRelay
            .doOnNext { _liveState.value = ErrorScreenState(true) }
            .withRetryDelay(retryDelay)

        val warningCanceled = warningCanceledRelay
            .doOnNext {
                // The safe cast makes a dismissal do nothing while the screen is loading, hidden
                // or showing an error.
                val state = _liveState.value as? OfferListContent
                if (state != null) {
                    // The copy keeps the offers and other fields and changes only the warning
                    // flag.
                    _liveState.value = state.copy(showLeiCodeWarning = false)
                }
            }

        // ignoreElements stops the dismissal events from reaching the merged stream. Merging the
        // two streams ties both to the view model's single disposable.
        addDisposable(load.retryOnReasons(retries).mergeWith(warningCanceled.ignoreElements()).subscribe())
    }

}
