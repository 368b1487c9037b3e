/*
 * Pushes the pin keyboard state from a ChangePinViewModel's setup state into the keyboard view. No
 * observable is registered and onFieldChange always returns false. The keyboard therefore updates
 * only when a pass runs with bit 0x2 or 0x4 set, and 0x4 is the bit that invalidateAll writes.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import keyboard.PinKeyboardState
import com.pritatec.core.ui.login.setup.pincode.ChangePinViewModel
import com.pritatec.core.ui.login.setup.pincode.PinSetupState
import com.pritatec.core.ui.pincode.keyboard.PinKeyboardView

class PinKeyboardBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    layout: ConstraintLayout,
    pinKeyboard: PinKeyboardView
) : PinCodeBinding(
    bindingComponent, root, layout, pinKeyboard
) {
    /**
     * Starts empty, so nothing is bound until invalidateAll sets 0x4.
     */
    @JvmField
    var mDirtyFlags: Long = 0L

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val setupPinViewModel: ChangePinViewModel? = this.viewModel
        // Mask 0x6 joins bit 0x2 with the full-rebind bit 0x4.
        val stateFlags = dirtyFlags and 0x6L
        var pinKeyboardState: PinKeyboardState? = null
        if (stateFlags != 0L) {
            val setupPinViewModelState: PinSetupState? =
                if (setupPinViewModel != null) setupPinViewModel.state else null
            if (setupPinViewModelState != null) {
                pinKeyboardState = setupPinViewModelState.pinKeyboard
            }
        }
        if (stateFlags != 0L) {
            // The view model and its state must both be set before such a pass, because the
            // keyboard state is asserted non-null here.
            keyboard.setState(pinKeyboardState!!)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.titleText, 2)
            sViewsWithIds.put(R.id.subtitleText, 3)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
