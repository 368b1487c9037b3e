/*
 * Bundles the pending payments screen's actions as zero-argument functions, each chosen by an
 * integer code fixed at construction. Code 0 builds the lending companies adapter and hands it
 * instances for codes 1 through 4, so the adapter's actions route back through this dispatch.
 */
package pendingpayments

import com.pritatec.faq.ui.list.FaqListArgs
import com.pritatec.problem.payments.pending.PendingPaymentsFragment
import messages.showMessage
import androidx.navigation.fragment.findNavController
import app.ui.common.navigateSafely

class PendingPaymentsActions(
    private val fragment: PendingPaymentsFragment,
    private val action: Int
) : () -> Any {
    override fun invoke(): Any = when (action) {
        // The callback and the four actions share the same fragment, so they act on one view model
        // and one screen.
        0 -> LendingCompaniesAdapter(
            PendingPaymentsCallback(fragment, 1),
            PendingPaymentsActions(fragment, 1),
            PendingPaymentsActions(fragment, 2),
            PendingPaymentsActions(fragment, 3),
            PendingPaymentsActions(fragment, 4)
        )

        // Reveals every lending company and drops placeholder rows.
        1 -> fragment.viewModel.state.let { state ->
            val current = state.contentState.items.get()
            val last = current?.indexOfLast { it is LendingCompanyItem }
            // Example: items [header, A, B, footer] with no placeholders give last = 2, so A keeps
            // its underline and B loses it.
            val items = current
                ?.filterNot { item -> item is PendingPaymentsPlaceholderItem }
                ?.mapIndexed { index, item ->
                    when (item) {
                        // Every lending company becomes visible; only the last one loses its underline
                        is LendingCompanyItem -> item.copy(
                            visible = true,
                            underlineVisible = !(last != null && index == last)
                        )
                        else -> item
                    }
                }
            // The new list is written back to the observable field; if the list was unset, null is
            // stored again.
            state.contentState.items.set(items)
            Unit
        }

        // Codes 2 and 3 differ only in which info message they show.
        2 -> {
            showMessage(fragment, R.string.pending_payments_info)
            Unit
        }
        3 -> {
            showMessage(fragment, R.string.pending_payments_info_interest)
            Unit
        }
        else -> {
            // Every code other than 0 to 3 falls through to opening the FAQ list for pending
            // payments.
            fragment.findNavController().navigateSafely(
                PendingPaymentsFragmentDirections.actionPendingPaymentsFragmentToFaqListFragment(FaqListArgs.PENDING_PAYMENTS)
            )
            Unit
        }
    }
}
