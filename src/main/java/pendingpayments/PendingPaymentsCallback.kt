/*
 * Serves as one Function1 for two jobs on PendingPaymentsFragment, chosen by kind. Kind 0 turns
 * fragment args into a PendingPaymentsViewModel built from the providers held by the fragment's
 * factory. Every other kind logs a screen event for one pending payment and then navigates to its
 * details. The argument's type must match the kind, or the cast throws ClassCastException.
 */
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
import javax.inject.Provider
import retry.RetryDelay
import app.scheduler.SchedulerProvider

class PendingPaymentsCallback(val store: PendingPaymentsFragment, val kind: Int) : Function1<Any, Any> {

    override fun invoke(argFragment: Any): Any {
        return when (kind) {
            0 -> {
                val args = argFragment as PendingPaymentsFragmentArgs
                // Every dependency comes from the providers the fragment's factory keeps (schedulers,
                // account data, mapper, analytics, in that order). Only RetryDelay is created fresh
                // for each view model.
                val providers = (this.store.vmFactory as StateHolderFactory).store
                // This is the account id the view model passes to its pending-payments request.
                val accountId = args.args.accountId
                val schedulers = (providers.navigationProvider as Provider<*>).get() as SchedulerProvider
                val accountRepository = (providers.secondProvider as Provider<*>).get() as AccountRepository
                val mapper = (providers.thirdProvider as Provider<*>).get() as PendingPaymentsMapper
                val analytics = (providers.fourthProvider as Provider<*>).get() as Analytics
                val retryDelay = RetryDelay()
                PendingPaymentsViewModel(schedulers, accountRepository, mapper, analytics, accountId, retryDelay)
            }
            else -> {
                val args = argFragment as PendingPaymentDetailsArgs
                val fragment = this.store
                val analytics = fragment.tracker
                val name = args.name
                // The event carries type "pending" and the name under "lo". It is logged before
                // navigating to the details direction built from the same args.
                val bundle = bundleOf("type" to "pending", "lo" to name)
                analytics.tracker.logEvent(bundle, "problem_payments_lo_screen")
                val navController = navController(fragment)
                val direction = PendingPaymentsToDetailsAction(args)
                navigateSafe(navController, direction)
                // Unit is returned because Function1<Any, Any> needs a non-null result.
                Unit
            }
        }
    }
}
