/*
 * Builds the sell confirmation screen's text from the navigation arguments and sends the sell
 * order. The initial uiState is computed once, at construction, through the mapper's formatter and
 * strings. reqResSell fetches an access token and posts the order. It then calls the caller's
 * onError, or it notifies both data-change streams and then calls onSuccess.
 */
package app.ui.args

import app.ui.base.BaseViewModel
import com.pritatec.etfs.network.model.EtfCreateSellOrderRequest
import com.pritatec.etfs.ui.invest.buy.BuyActions as DynamicRebalancing
import com.pritatec.etfs.ui.invest.sell.confirm.JalneVoConfirmationArgs
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import app.provider.StrategyLazyHolder
import app.remote.Dependencies
import app.remote.apiCaller
import app.remote.apiService
import app.errors.mapErrorToCompletable
import app.data.api.ApiRequestTransformer as RequestHelper
import app.scheduler.SchedulerProvider

class SellConfirmViewModel(
    val schedulers: SchedulerProvider,
    val repository: Dependencies,
    mapper: SellConfirmMapper,
    val dataChangesPublisher: StrategyLazyHolder,
    val args: JalneVoConfirmationArgs
) : BaseViewModel() {

    val uiState = MutableStateFlow(
        with(mapper) {
            val amount = args.currentValue
            val percent = args.percent
            val dynamicRebalancing = args.dynamicRebalancing
            // The shown amount is the chosen share of the current value: 1000 at 90 percent gives
            // 1000 / 100 * 90 = 900, shown beside the percent as in the preview.
            val percentValue = percent.toDouble()

            val values = arrayOf(
                formatter.formatPercent(percentValue),
                formatter.formatCurrencyAmount(amount.copy(amount = amount.amount / 100 * percentValue))
            )

            // The resource string serves as a format pattern filled with the percent first and the
            // currency amount second, so its placeholders must take the values in that order.
            JalneVoConfirmationUiState(
                amount = String.format(strings.getString2(2132017722), *values),
                dynamicRebalancing = strings.getString2(dynamicRebalancing.labelRes)
            )
        }
    )

    fun reqResSell(
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        // The boolean flag is true only when the Smart rebalancing option was chosen.
        val request = EtfCreateSellOrderRequest.create(
            args.portfolioId,
            args.percent,
            args.dynamicRebalancing == DynamicRebalancing.Smart
        )
        val api = repository.apiClient
        // The timeout sits below onErrorResumeNext, so a timeout after 15 seconds skips the global
        // error mapping and goes straight to onError. doOnError and doOnComplete come after
        // observeOn, so both callbacks run on the main-thread scheduler.
        val disposable = repository.session.getAccessTokenSingle()
            .flatMapCompletable { token ->
                api.apiCaller.transformCompletable(api.apiService.sellOrder(api.apiCaller.clientHeader(), RequestHelper.bearer(token), request))
            }
            .onErrorResumeNext { repository.globalErrorHandler.mapErrorToCompletable(it) }
            .timeout(15L, TimeUnit.SECONDS, schedulers.ioScheduler())
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainThreadScheduler())
            .doOnError { onError() }
            .doOnComplete {
                // A sale changes the portfolios: both data-change streams are told before the
                // screen closes (ActionRunnable kind 0).
                dataChangesPublisher.createdAtLazy.onNext(Unit)
                dataChangesPublisher.updatedAtLazy.onNext(Unit)
                onSuccess()
            }
            .subscribe()
        // Registering the subscription with addDisposable ties the running request to the view
        // model's disposables.
        addDisposable(disposable)
    }
}
