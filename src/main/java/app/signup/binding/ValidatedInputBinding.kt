/*
 * Binds a code-entry row to a PromoCodeState. The validity flag drives the icon, input layout and
 * action button together, the input text fills the edit text, and the error text drives the
 * layout's error. Typed text flows back into inputText through an InverseBindingListener attached
 * on a full rebind. The three observable fields register at ids 0–2 and report through
 * onFieldChange. executeBindings clears those dirty bits under the lock before re-reading only the
 * matching fields.
 */
package app.signup.binding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import app.ui.common.TextBindings as TextBindingAdapters
import app.databinding.fields.NonNullObservableField
import app.forms.PromoCodeState
import androidx.databinding.InverseBindingListener
import androidx.databinding.d
import app.ui.common.WalletComposables
import app.ui.binding.VisibilityBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The views are passed in directly instead of read from slots; 3 is the number of observable
 * registrations.
 */
class ValidatedInputBinding(
    bindingComponent: DataBindingComponent,
    view: View,
    @JvmField val iconView: ImageView,
    @JvmField val inputEditText: TextInputEditText,
    @JvmField val inputLayout: TextInputLayout,
    @JvmField val actionButton: Button,
) : ViewDataBinding(bindingComponent, view, 3) {
    @JvmField
    var viewModel: PromoCodeState? = null

    /**
     * Writes the edit text's string into viewModel.inputText, skipping when either is null. Being
     * a var, its value at the next full rebind is what gets attached.
     */
    @JvmField
    var inputText: InverseBindingListener? = InverseBindingListener { viewModel?.inputText?.set(WalletComposables.getTextString(inputEditText)) }

    // Bit 0x20 requests a full rebind, 0x1/0x2/0x4 follow validity, input text and error.
    @JvmField
    var mDirtyFlags: Long = 0L

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * Ids match updateRegistration: 0 validity (0x1), 1 input text (0x2), 2 error (0x4). Only
     * fieldId 0 sets a bit and requests a rebind.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                observable as androidx.databinding.ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
            }
            1 -> {
                observable as NonNullObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
            }
            2 -> {
                observable as NonNullObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    return true
                }
            }
        }
        return false
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        var notValid = false
        var inputValue: String? = null
        var errorText: String? = null
        if ((dirtyFlags and 0x2fL) != 0L) {
            if ((dirtyFlags and 0x29L) != 0L) {
                val validField = viewModel?.isValid
                updateRegistration(0, validField)
                // With no view model or no isValid field, notValid is true.
                notValid = !(validField?.d ?: false)
            }
            if ((dirtyFlags and 0x2aL) != 0L) {
                val inputField = viewModel?.inputText
                updateRegistration(1, inputField)
                if (inputField != null) {
                    inputValue = inputField.get() as String?
                }
            }
            if ((dirtyFlags and 0x2cL) != 0L) {
                val errorField = viewModel?.errorText
                updateRegistration(2, errorField)
                if (errorField != null) {
                    errorText = errorField.get() as String?
                }
            }
        }
        // The single notValid value goes to all three views, so they always change together.
        if ((dirtyFlags and 0x29L) != 0L) {
            VisibilityBindings.setVisibleOrGone(iconView, notValid)
            VisibilityBindings.setVisibleOrGone(inputLayout, notValid)
            VisibilityBindings.setVisibleOrGone(actionButton, notValid)
        }
        if ((dirtyFlags and 0x2aL) != 0L) {
            TextBindingAdapters.setText(inputEditText, inputValue)
        }
        // Example: a pass with only 0x2 pushes the text but skips this step.
        if ((dirtyFlags and 0x20L) != 0L) {
            TextBindingAdapters.setTextWatcher(inputEditText, inputText)
        }
        if ((dirtyFlags and 0x2cL) != 0L) {
            val layout = inputLayout
            // null or "" leaves an empty, disabled error, and any non-empty text is shown with
            // errors enabled.
            layout.error = errorText ?: ""
            layout.isErrorEnabled = errorText != null && errorText.length > 0
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
