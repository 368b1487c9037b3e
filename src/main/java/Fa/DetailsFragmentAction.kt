/*
 * Callback that does one of two jobs, chosen by kind. Kind 0 takes fragment args and builds a
 * PendingPaymentDetailsViewModel, getting the mapper through the fragment component's parent. Any
 * other kind takes a URL string, opens it with the fragment's context and returns Unit.
 */
package Fa

import com.pritatec.problem.payments.pending.details.PendingPaymentDetailsFragment
import com.pritatec.problem.payments.pending.details.PendingPaymentDetailsFragmentArgs

import links.openUrl

class DetailsFragmentAction(
    private val fragment: PendingPaymentDetailsFragment,
    private val kind: Int
) : (Any) -> Any? {
    override fun invoke(value: Any): Any? {
        return when(kind) {
            0 -> {
                val args = value as PendingPaymentDetailsFragmentArgs
                val component = fragment.component as DetailsComponent
                val mapper = (component.parent.mapperProvider as MapperProvider).get() as PaymentDetailsMapper
                PendingPaymentDetailsViewModel(args.args, mapper)
            }
            else -> {
                val url = value as String
                openUrl(fragment.requireContext(), url)
                Unit
            }
        }
    }
}
