/*
 * Feeds the keyboard state from a PinSuccessViewModel's pin state into the keyboard view. Nothing
 * is registered and onFieldChange ignores every change. The view is refreshed only by a pass whose
 * flags fall in mask 0x6, such as the 0x4 that invalidateAll writes.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import keyboard.PinKeyboardState
import com.pritatec.core.ui.login.setup.pincode.PinSuccessViewModel
import com.pritatec.core.ui.login.setup.pincode.SuccessPinState
import com.pritatec.core.ui.pincode.keyboard.PinKeyboardView

class SetupPinKeyboardBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    layout: ConstraintLayout,
    pinKeyboard: PinKeyboardView
) : PinCodeSetupBinding(
    bindingComponent, root, layout, pinKeyboard
) {
    /**
     * Starts empty, so no state reaches the keyboard before invalidateAll.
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
        val pinViewModel: PinSuccessViewModel? = this.viewModel
        // Bit 0x2 or the full-rebind bit 0x4 triggers the keyboard update.
        val stateFlags = dirtyFlags and 0x6L
        var pinKeyboardState: PinKeyboardState? = null
        if (stateFlags != 0L) {
            val pinViewModelPinState: SuccessPinState? =
                if (pinViewModel != null) pinViewModel.pinState else null
            if (pinViewModelPinState != null) {
                pinKeyboardState = pinViewModelPinState.pinKeyboard
            }
        }
        if (stateFlags != 0L) {
            // A pass with these bits requires a view model with a pin state, because the keyboard
            // state is asserted non-null.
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
