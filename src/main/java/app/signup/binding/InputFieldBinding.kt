/*
 * Binds a text-input form row to a FieldGroupHolder. It pushes the holder's text, enabled flag,
 * hint and error into a TextInputLayout and its edit text, and writes typed text back through an
 * inverse listener. Observable fields report changes through onFieldChange, which sets dirty bits.
 * executeBindings later swaps those bits for zero under the lock, re-reads only the matching
 * fields, re-registers listeners on them and updates the views. Construction ends with
 * invalidateAll, so the first pass binds everything.
 */
package app.signup.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import app.ui.common.TextBindings as TextBindingAdapters
import app.ui.common.TextBindings as TextInputBindingAdapters
import app.databinding.fields.NonNullObservableField
import androidx.databinding.InverseBindingListener
import app.ui.common.WalletComposables
import app.forms.FieldGroupHolder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.databinding.d

/**
 * Takes the slot array from mapBindings, with views[0] as the root. The 3 allows three observable
 * registrations, ids 0–2 in executeBindings.
 */
class InputFieldBinding private constructor(
    bindingComponent: DataBindingComponent,
    views: Array<View>,
    bindings: Array<Any?>,
) : ViewDataBinding(bindingComponent, views[0], 3) {
    /**
     * Read on each bind pass, but assigning it sets no dirty bit. A new holder shows up only after
     * invalidateAll or a change to a registered field.
     */
    @JvmField
    var viewModel: FieldGroupHolder? = null

    @JvmField
    val firstIcon: ImageView = bindings[3] as ImageView

    @JvmField
    val firstText: TextView = bindings[4] as TextView

    @JvmField
    val inputEditText: TextInputEditText = bindings[1] as TextInputEditText

    @JvmField
    val secondIcon: ImageView = bindings[5] as ImageView

    @JvmField
    val secondText: TextView = bindings[6] as TextView

    @JvmField
    val titleText: TextView = bindings[2] as TextView

    @JvmField
    val fourthIcon: ImageView = bindings[9] as ImageView

    @JvmField
    val fourthText: TextView = bindings[10] as TextView

    @JvmField
    val inputLayout: TextInputLayout = bindings[0] as TextInputLayout

    @JvmField
    val thirdIcon: ImageView = bindings[7] as ImageView

    @JvmField
    val thirdText: TextView = bindings[8] as TextView

    /**
     * Copies the edit text's string into viewModel.text; with no view model or no text field the
     * write is skipped. It is attached only on a full rebind (bit 0x20).
     */
    @JvmField
    val mCallback5: InverseBindingListener = InverseBindingListener { viewModel?.text?.set(WalletComposables.getTextString(inputEditText)) }

    // Bit 0x20 requests a full rebind, 0x1/0x2/0x4 follow text, enabled and error.
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Passes no id-to-slot map, so the 11 slots are filled from tagged views.
     */
    constructor(bindingComponent: DataBindingComponent, views: Array<View>) : this(
        bindingComponent,
        views,
        mapBindings(bindingComponent, views, 11, null, null),
    )

    init {
        ensureBindingComponentIsNotNull(TextInputBindingAdapters::class.java)
        // The slot tags are cleared once the views are mapped, and the root tag is set before the
        // first rebind is requested.
        firstIcon.tag = null
        firstText.tag = null
        inputEditText.tag = null
        secondIcon.tag = null
        secondText.tag = null
        titleText.tag = null
        fourthIcon.tag = null
        fourthText.tag = null
        inputLayout.tag = null
        thirdIcon.tag = null
        thirdText.tag = null
        setRootTag(views)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the bits rather than ORing them. 0x20 is in every mask below, so the next
            // pass reapplies all values and reattaches the text watcher.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * localFieldId is the id given to updateRegistration: 0 text, 1 enabled, 2 error. Only fieldId
     * 0 sets a bit and returns true, which lets the base class schedule a rebind; anything else
     * returns false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                observable as NonNullObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
            }
            1 -> {
                observable as androidx.databinding.ObservableBoolean?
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
        // Swapping the bits for zero under the lock means a change that arrives while the views
        // update sets a fresh bit for another pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewHolder = viewModel
        var enabled = false
        var hint: String? = null
        var errorText: String? = null
        var text: String? = null
        // Each inner mask adds 0x8 and 0x20 to one field's own bit, e.g. 0x29 = 0x20|0x8|0x1 for
        // the text.
        if ((dirtyFlags and 0x2fL) != 0L) {
            if ((dirtyFlags and 0x29L) != 0L) {
                val textField = viewHolder?.text
                // Moves the change listener to the current text field, or drops it when null.
                updateRegistration(0, textField)
                if (textField != null) {
                    text = textField.get() as String?
                }
            }
            if ((dirtyFlags and 0x2aL) != 0L) {
                // With no holder or no enabled field, enabled stays false and the layout is
                // disabled.
                val enabledField = viewHolder?.enabled
                updateRegistration(1, enabledField)
                if (enabledField != null) {
                    enabled = enabledField.d
                }
            }
            if ((dirtyFlags and 0x2cL) != 0L) {
                val errorField = viewHolder?.errorText
                updateRegistration(2, errorField)
                if (errorField != null) {
                    errorText = errorField.get() as String?
                }
            }
            // The hint is not observable, so it is re-read only on the 0x8 or 0x20 bits.
            if ((dirtyFlags and 0x28L) != 0L && viewHolder != null) {
                hint = viewHolder.hint
            }
        }
        if ((dirtyFlags and 0x29L) != 0L) {
            // Example: a text change alone gives 0x1, which pushes the text but skips the watcher,
            // enabled, hint and error steps.
            TextBindingAdapters.setText(inputEditText, text)
        }
        if ((dirtyFlags and 0x20L) != 0L) {
            TextBindingAdapters.setTextWatcher(inputEditText, mCallback5)
        }
        if ((dirtyFlags and 0x2aL) != 0L) {
            inputLayout.isEnabled = enabled
        }
        if ((dirtyFlags and 0x28L) != 0L) {
            inputLayout.hint = hint
        }
        if ((dirtyFlags and 0x2cL) != 0L) {
            val layout = inputLayout
            // null gives an empty, disabled error, as does "" because the length check fails;
            // "Required" is shown with errors enabled.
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
