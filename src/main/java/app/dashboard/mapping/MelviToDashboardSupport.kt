/*
 * Supplies the smart-cash dashboard's data calls, view model factory and navigation actions. The
 * fetch extensions on AuthDependencies send the bearer token and client header through apiClient
 * wrapped in its network check. The fallbacks route a failure to globalErrorHandler and return its
 * Single. The factory holds one provider per dependency of the view model. Each navigation action
 * builds a fresh Bundle on every read, keeping its arguments under "args".
 */
package app.dashboard.mapping

import android.os.Bundle
import androidx.navigation.NavDirections
import app.account.UserRepository
import app.account.api.AccountDataSource
import app.authflow.AuthDependencies
import app.checkout.ViewModelFactory
import app.data.api.ApiRequestTransformer
import app.provider.StrategyLazyHolder
import app.scheduler.SchedulerProvider
import com.pritatec.cash.network.model.MelviToBalanceDO
import com.pritatec.cash.network.model.MelviToTransactionsDO
import com.pritatec.cash.ui.transactions.MelviToTransactionsArgs
import com.pritatec.faq.ui.list.FaqListArgs
import com.product.invest.ui.ProductInvestArgs
import io.reactivex.rxjava3.core.Single
import javax.inject.Provider

/** The smart-cash balance of the account (GET /v1/smart-cash/account). */
fun AuthDependencies.fetchDepositState(token: String, accountId: String): Single<MelviToBalanceDO> =
    apiClient.helper.withNetworkCheck(apiClient.api.getAccount(apiClient.helper.clientHeader(), ApiRequestTransformer.bearer(token)))

/** A failed balance or transactions request goes through the global handler, then fails the load. */
fun <T : Any> AuthDependencies.fallbackDepositState(error: Throwable): Single<T> =
    globalErrorHandler.handleSingleError(error)

/** The latest smart-cash transactions (GET /v1/smart-cash/transactions). */
fun AuthDependencies.fetchDepositSettings(token: String, accountId: String): Single<MelviToTransactionsDO> =
    apiClient.helper.withNetworkCheck(apiClient.api.getTransactions(apiClient.helper.clientHeader(), ApiRequestTransformer.bearer(token)))

/**
 * This simply delegates to fallbackDepositState, so a failed transactions request gets exactly the
 * same global handling as a failed balance request.
 */
fun <T : Any> AuthDependencies.fallbackDepositSettings(error: Throwable): Single<T> = fallbackDepositState(error)

/** What the dashboard's view model is built from (MelviToDashboardAction 0), one provider each. */
class MelviToDashboardViewModelFactory(
    val repositoryProvider: Provider<SchedulerProvider>,
    val interactorProvider: Provider<AuthDependencies>,
    val notificationsProvider: Provider<UserRepository>,
    val analyticsProvider: Provider<AccountDataSource>,
    val configProvider: Provider<StrategyLazyHolder>,
    val dependenciesProvider: Provider<MelviToDashboardDependencies>,
) : ViewModelFactory {
    // Returns the factory itself, so reading `providers` gives access to the same six provider
    // fields.
    val providers get() = this
}

/** The dashboard's navigation actions that carry arguments under "args". */
internal data class ActionMelviToDashboardToMelviToDeposit(val args: ProductInvestArgs) : NavDirections {
    override val actionId: Int get() = R.id.action_melvi_to_dashboard_to_melvi_to_deposit
    /**
     * A new Bundle is built on each read, with the args stored as a Parcelable. The destination
     * must read "args" with the Parcelable getter.
     */
    override val arguments: Bundle get() = Bundle().apply { putParcelable("args", args) }
}

data class ActionMelviToDashboardToMelviToTransactions(val args: MelviToTransactionsArgs) : NavDirections {
    override val actionId: Int get() = R.id.action_melvi_to_dashboard_to_melvi_to_transactions
    /**
     * These args go in as a Serializable, not a Parcelable. The transactions screen must read
     * "args" back with the Serializable getter.
     */
    override val arguments: Bundle get() = Bundle().apply { putSerializable("args", args) }
}

data class ActionMelviToDashboardToFaqListFragment(val args: FaqListArgs) : NavDirections {
    override val actionId: Int get() = R.id.action_melvi_to_dashboard_to_faq_list
    /**
     * Like deposit, the FAQ args are stored as a Parcelable under "args".
     */
    override val arguments: Bundle get() = Bundle().apply { putParcelable("args", args) }
}
