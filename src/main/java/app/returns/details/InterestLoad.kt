package app.returns.details

import account.ui.mapping.DateFormatter
import app.account.api.AccountDataSource
import app.data.api.ApiRequestTransformer
import app.dialog.model.ItemListStateImpl
import com.pritatec.data.account.model.distribution.type.ProfitTypeDistributionDO
import com.pritatec.data.common.model.DateRange
import com.pritatec.data.session.SessionManager
import io.reactivex.rxjava3.core.Observable

/**
 * The account's profit-type distribution over [range] (dates as [formatter] writes them, no end
 * date for an open range), asked with a fresh access token and no cache, as HistoryRequest kind 1
 * asks for the overview; a failure is handed to the global error handler too.
 */
fun AccountDataSource.getChartPeriod(accountId: String, range: DateRange, formatter: DateFormatter): Observable<ProfitTypeDistributionDO> =
    (session as SessionManager).getAccessTokenSingle().flatMap { token ->
        apiClient.requestHelper.execute(apiClient.service.getOverview(apiClient.requestHelper.clientHeader(), "no-cache",
            ApiRequestTransformer.authorization(token), accountId, formatter.format(range.from), range.to?.let { formatter.format(it) }))
    }.doOnError { handleError(it).onErrorComplete().subscribe() }.toObservable()

/** Shows loaded rows: the list, loading off, no error. */
fun ItemListStateImpl.showContent(rows: List<Any>) {
    items.set(rows)
    loading.set(false)
    error.set(app.dialog.model.DialogModel.MINIMAL)
}

/** The rows shown while another month loads: each row in its loading (shimmer) form. */
fun highlightItems(list: List<*>): List<Any> = list.filterNotNull().map { row ->
    when (row) {
        is InterestItem -> row.copy(loading = true)
        is TextFieldAmountItem -> row.copy(loading = true)
        else -> row
    }
}

/**
 * The returns details view model from the injected dependencies (the six slots of the injector's
 * ThemeTints, as DispatchLambdaOutlines kind 13 reads them: schedulers, account data source,
 * mappers, returns analytics, the month-year and the API date formatter) and the screen's args.
 */
fun DetailsDependencies.createViewModel(args: com.pritatec.loans.ui.returns.details.LoansReturnsDetailsArgs) = LoansReturnsInterestViewModel(
    (component.tintedButtonIds as di.providers.SupplierProvider).get() as app.scheduler.SchedulerProvider,
    (component.colorControlIds as di.providers.SupplierProvider).get() as AccountDataSource,
    (component.switchIds as account.ui.mapping.ProviderFactory).get() as InterestMapperDependencies,
    (component.checkableIds as di.providers.SupplierProvider).get() as app.account.analytics.DateCallbacks,
    (component.toggleIds as app.provider.ComponentFactory2).get() as DateFormatter,
    (component.rippleIds as app.provider.ComponentFactory2).get() as DateFormatter,
    args, retry.RetryDelay(), X3.b_2()
)
