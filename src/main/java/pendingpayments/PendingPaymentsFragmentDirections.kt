package pendingpayments

import com.pritatec.faq.ui.list.FaqListArgs

/** The ways out of the pending payments screen. */
object PendingPaymentsFragmentDirections {
    fun actionPendingPaymentsFragmentToFaqListFragment(args: FaqListArgs) = PendingPaymentsToFaqListAction(args)
}
