package app.auxiliarybutton

import androidx.databinding.ObservableBoolean

/**
 * The key left of 0 on the PIN keyboard (the biometric key): shown while it is available and
 * enabled, no PIN check runs and no digit is typed.
 */
class AuxiliaryButtonState(available: Boolean = false) {
    val available = ObservableBoolean(available)
    val enabled = ObservableBoolean(true)
}
