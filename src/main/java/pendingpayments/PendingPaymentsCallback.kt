package pendingpayments

import app.account.api.AccountDataSource as AccountRepository
import analytics.Analytics
import androidx.core.os.bundleOf
import com.pritatec.problem.payments.pending.PendingPaymentsFragment
import com.pritatec.problem.payments.pending.PendingPaymentsFragmentArgs
import com.pritatec.problem.payments.pending.details.PendingPaymentDetailsArgs
import pendingpayments.PendingPaymentsToPaymentDetailsAction as PendingPaymentsToDetailsAction
import common.navController
import app.ui.common.navigateSafely as navigateSafe
import Fa.MapperProvider
import app.singletons.SingletonProvider
import retry.RetryDelay
import app.scheduler.SchedulerProvider

/**
 * Kind 0 builds the view model for the list. Any other kind opens payment details.
 */
class PendingPaymentsCallback(val store: PendingPaymentsFragment, val kind: Int) : Function1<Any, Any> {

    override fun invoke(argFragment: Any): Any {
        return when (kind) {
            0 -> {
                val args = argFragment as PendingPaymentsFragmentArgs
                // Every dependency comes from the fragment's component providers. Only RetryDelay
                // is created fresh for each view model.
                val component = this.store.component() as PendingPaymentsComponent
                val accountId = args.args.accountId
                val providers = component.providers
                val schedulers = (providers.schedulersProvider as SingletonProvider).get() as SchedulerProvider
                val accountRepository = (providers.accountRepositoryProvider as SingletonProvider).get() as AccountRepository
                val mapper = (providers.mapperProvider as MapperProvider).get() as PendingPaymentsMapper
                val analytics = (providers.analyticsProvider as SingletonProvider).get() as Analytics
                val retryDelay = RetryDelay()
                PendingPaymentsViewModel(schedulers, accountRepository, mapper, analytics, accountId, retryDelay)
            }
            else -> {
                val args = argFragment as PendingPaymentDetailsArgs
                val fragment = this.store
                val analytics = fragment.analytics
                val name = args.name
                // The event is logged before navigating, so it is recorded even if navigation does
                // not happen.
                val bundle = bundleOf("type" to "pending", "lo" to name)
                analytics.tracker.logEvent(bundle, "problem_payments_lo_screen")
                val navController = navController(fragment)
                val direction = PendingPaymentsToDetailsAction(args)
                navigateSafe(navController, direction)
                // Returns Unit because this branch only has side effects.
                Unit
            }
        }
    }
}
