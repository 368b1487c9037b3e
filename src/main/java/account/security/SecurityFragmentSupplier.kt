/*
 * Supplies the security screen's view model factory and adapter, and the confirm and cancel
 * handlers of its confirmation dialog, chosen by constructor index.
 */
package account.security

import com.pritatec.account.ui.security.SecurityFragment
import androidx.core.os.bundleOf
import helpers.UiHelpers

internal class SecurityFragmentSupplier(val fragment: SecurityFragment, val caseIndex: Int) : () -> Any {

    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                return fragment.viewModelFactory()
            }

            1 -> {
                // Item taps go to action case 1, and the SMS switch handler is action case 2.
                return SecurityAdapter(SecurityFragmentAction(fragment, 1), SecurityFragmentAction(fragment, 2))
            }

            2 -> {
                fragment.analyticsManager.track(bundleOf("action" to "confirmed"), "profile_security")
                UiHelpers.proceed(fragment)
                return Unit
            }

            else -> {
                // Any index other than 0 to 2 only logs the cancel event.
                fragment.analyticsManager.track(bundleOf("action" to "cancelled"), "profile_security")
                return Unit
            }

        }

    }
}
