package app.login.pin

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import app.di.StrategyEditFunction
import app.listeners.OnItemClickListener
import app.login.challenge.ChallengeDialogActions
import app.login.challenge.ChallengePinActions
import app.popup.PopupButton
import app.popup.PopupHelper
import app.ui.common.ComposeUtils
import com.pritatec.core.ui.pincode.keyboard.PinKeyboardView
import databinding.listeners.ClickListener
import dallerex.ActivityProvider

/**
 * Slot 0 is the container, 1 the icon and 2 the keyboard, passed to the parent. sViewsWithIds maps
 * one view id to slot 3 of the four.
 */
class PinCodeBinding private constructor(
    bindingComponent: DataBindingComponent, root: View, bindings: Array<Any?>
) : PinKeyboardBinding(
    bindingComponent, root, bindings[1] as ImageView, bindings[0] as ConstraintLayout, bindings[2] as PinKeyboardView
), OnItemClickListener {

    constructor(bindingComponent: DataBindingComponent, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds))

    /**
     * Bit 0x4 is a full bind: listener setup plus keyboard state. Bit 0x2 is a state-only refresh,
     * and mask 0x6 covers both. The -1 start is narrowed to 0x4 by init.
     */
    private var dirtyFlags: Long = -1

    private val biometryListener = ClickListener(this, 3)
    private val closeListener = ClickListener(this, 1)
    private val actionListener = ClickListener(this, 2)

    init {
        ensureBindingComponentIsNotNull(ComposeUtils::class.java)
        icon.setTag(null)
        container.setTag(null)
        keyboardView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }

        requestRebind()
    }

    /**
     * No observable fields are tracked here, and returning false requests no rebind.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun onItemClick(view: View, clickId: Int) {
        when (clickId) {
            1 -> {
                // Result code 0 is Activity.RESULT_CANCELED. The target is told before the dialog
                // is dismissed.
                viewModel?.let {
                    // Reports a cancelled result to the target fragment
                    it.targetFragment?.onActivityResult(8282, 0, null)
                    it.dismiss()
                }
            }
            2 -> {
                viewModel?.let {
                    PopupHelper.showDialog(it.requireContext(),
                        message = it.getString(R.string.challenge_remove_auth_dialog_title),
                        description = it.getString(R.string.challenge_remove_auth_dialog_text),
                        positiveBtn = PopupButton(it.getString(R.string.yes), ChallengeDialogActions(it, 1)),
                        negativeBtn = PopupButton(it.getString(R.string.cancel), StrategyEditFunction(3)))
                }
            }
            3 -> {
                val presenter = viewModel
                // viewModel must be set whenever uiState is, since the activity is taken from it
                // with !!. widgetState owns the auth subscription.
                uiState?.let { widgetState ->
                    val activity = presenter!!.requireActivity()
                    widgetState.biometryUseCase.requestBiometryAuth(ActivityProvider(activity))
                        .flatMapCompletable(ChallengePinActions(widgetState, 0))
                        .subscribe()
                        .let { widgetState.addDisposable(it) }
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Flags are read and cleared under the lock, so a change arriving mid-bind queues another
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val uiState = uiState
        val viewModelPinKeyboardState = if (dirtyFlags and 0x6L != 0L) uiState?.state?.pinKeyboard else null

        if (dirtyFlags and 0x4L != 0L) {
            icon.setOnClickListener(closeListener)
            keyboardView.setFloating(true)
            keyboardView.action.setOnClickListener(actionListener)
            keyboardView.biometryBtn.setOnClickListener(biometryListener)
        }

        if (dirtyFlags and 0x6L != 0L) {
            // uiState and its state must be non-null here, and every full bind reaches this line.
            keyboardView.setState(viewModelPinKeyboardState!!)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    companion object {

        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131363760, 3)
        }
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
