package app.security.pin

import androidx.core.os.bundleOf
import com.pritatec.account.ui.security.pin.existing.EnterExistingPinFragment

// kind 0 logs a cancelled pin change, any other returns the fragment's view model factory.
class PinCancelCallback(val fragment: EnterExistingPinFragment, val kind: Int) : () -> Any? {
    /**
     * Kind 0 yields Unit after logging. Any other kind yields the factory, so callers must cast.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                fragment.analyticsManager.logEvent(bundleOf("action" to "cancelled"), "pin_change")
                Unit
            }
            else -> fragment.vmProviderFactory
        }
    }
}
