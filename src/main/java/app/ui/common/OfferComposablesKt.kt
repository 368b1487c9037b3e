package app.ui.common

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/**
 * Base of the states of the ETF dashboard's buy button (enabled, disabled with a reason, add funds
 * first). Java callers also find the fragment's NavController here.
 */
abstract class OfferComposablesKt {

    companion object {
        @JvmStatic
        fun findNavController(fragment: Fragment): NavController = fragment.findNavController()
    }
}
