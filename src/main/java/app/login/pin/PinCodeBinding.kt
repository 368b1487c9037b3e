/*
 * Binds the floating pin keyboard sheet. A full bind (bit 0x4, set by invalidateAll) wires the
 * close icon and the keyboard's action and biometry buttons. Any pass with a bit of 0x6 set pushes
 * the view model's pin keyboard state. Taps return through onItemClick by id: 1 cancels and
 * dismisses, 2 asks for confirmation before removing auth, and 3 starts biometric auth.
 */
package app.login.pin

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import app.listeners.OnItemClickListener
import app.login.challenge.ChallengeDialogActions
import app.login.challenge.ChallengePinActions
import app.popup.PopupButton
import app.popup.PopupHelper
import app.ui.common.ComposeUtils
import com.pritatec.core.ui.pincode.keyboard.PinKeyboardView
import databinding.listeners.ClickListener
import app.ui.base.BaseActivity

/**
 * The superclass receives mapBindings slots 1, 0 and 2 as the icon, the container and the keyboard
 * view.
 */
class PinCodeBinding private constructor(
    bindingComponent: DataBindingComponent, root: View, bindings: Array<Any?>
) : PinKeyboardBinding(
    bindingComponent, root, bindings[1] as ImageView, bindings[0] as ConstraintLayout, bindings[2] as PinKeyboardView
), OnItemClickListener {

    /**
     * Four slots are mapped, and sViewsWithIds places the title text view at slot 3.
     */
    constructor(bindingComponent: DataBindingComponent, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds))

    private var dirtyFlags: Long = -1

    /**
     * Ids 3, 1 and 2 match the biometry, close and action branches of onItemClick.
     */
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
     * No observables are registered, so no field change leads to a rebind.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun onItemClick(view: View, clickId: Int) {
        when (clickId) {
            // Result code 0 is Activity.RESULT_CANCELED, sent with request code 8282 and no data
            // before the dialog is dismissed.
            1 -> {
                fragment?.let {
                    // Reports a cancelled result to the target fragment
                    it.targetFragment?.onActivityResult(8282, 0, null)
                    it.dismiss()
                }
            }
            2 -> {
                fragment?.let {
                    // Only the yes button carries an action; the cancel button has none.
                    PopupHelper.showPopup(it.requireContext(),
                        title = it.getString(R.string.challenge_remove_auth_dialog_title),
                        message = it.getString(R.string.challenge_remove_auth_dialog_text),
                        firstButton = PopupButton(it.getString(R.string.yes), ChallengeDialogActions(it, 1)),
                        secondButton = PopupButton(it.getString(R.string.cancel)))
                }
            }
            3 -> {
                val presenter = fragment
                // fragment must be set whenever viewModel is, since the activity is taken from it
                // with !!. widgetState owns the auth subscription.
                viewModel?.let { widgetState ->
                    val activity = presenter!!.requireActivity()
                    // The auth result is passed on to ChallengePinActions, and the subscription
                    // joins the view model's disposables, so it is disposed together with them.
                    widgetState.biometryUseCase.requestBiometryAuth(activity as BaseActivity)
                        .flatMapCompletable { ChallengePinActions(widgetState, 0)(it) as io.reactivex.rxjava3.core.Completable }
                        .subscribe()
                        .let { widgetState.addDisposable(it) }
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are taken and cleared under the lock, so bits set during this pass wait for
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val uiState = viewModel
        // Read only when 0x6 matches, the same mask that guards setState below.
        val viewModelPinKeyboardState = if (dirtyFlags and 0x6L != 0L) uiState?.state?.pinKeyboard else null

        // 0x4 is the full-bind bit, so the listeners and the floating mode are set once after each
        // invalidateAll.
        if (dirtyFlags and 0x4L != 0L) {
            icon.setOnClickListener(closeListener)
            keyboardView.setFloating(true)
            keyboardView.action.setOnClickListener(actionListener)
            keyboardView.biometryBtn.setOnClickListener(biometryListener)
        }

        if (dirtyFlags and 0x6L != 0L) {
            keyboardView.setState(viewModelPinKeyboardState!!)
        }
    }

    /**
     * True while bits are set that executeBindings has not yet consumed.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    companion object {

        /**
         * Maps the title text view id to binding slot 3 for mapBindings; the map is filled once,
         * when the class loads.
         */
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.titleText, 3)
        }
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
