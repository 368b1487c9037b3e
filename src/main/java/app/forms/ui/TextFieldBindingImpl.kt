/*
 * Binds an editable form text field to its item with two-way text: the item's text flows into the
 * edit text, and edits flow back through callback into the item's text field. Four observable
 * fields (text, enabled, hidden and error text) report changes through onFieldChange as bits 0x1
 * to 0x8, and invalidateAll sets 0x40, which every mask includes. executeBindings takes and clears
 * the bits under the lock, re-reads only the fields whose mask is hit and re-registers their
 * listeners. It then updates the frame's visibility and the input layout's enabled state, hint,
 * bottom margin and error. The init block prepares the views and ends with invalidateAll, so the
 * first pass is a full one.
 */
package app.forms.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import app.bonds.ui.BondUtils
import app.databinding.fields.NonNullObservableField
import app.form.TextFieldItem
import androidx.databinding.DataBindingComponent
import app.ui.common.BindingAdapters as UiBindingAdapters
import androidx.databinding.ViewDataBinding
import app.ui.common.ViewDensity as UiComponents
import app.ui.common.WalletComposables
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.databinding.InverseBindingListener
import androidx.databinding.d

/**
 * Takes the views found by the public constructor. The 4 is the number of observable slots,
 * matching slots 0 to 3 in onFieldChange.
 */
class TextFieldBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ViewDataBinding(bindingComponent, root, 4) {

    /**
     * mapBindings finds three views, stored at indexes 0 to 2 and read as framePassword,
     * textInputLayout and editText.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

    @JvmField
    var viewModel: TextFieldItem? = null

    @JvmField
    val editText: TextInputEditText = bindings[2] as TextInputEditText

    @JvmField
    val textInputLayout: TextInputLayout = bindings[1] as TextInputLayout

    // Two-way text: each edit is copied into the item's text (what ChangeListener kind 28 does).
    @JvmField
    val callback: InverseBindingListener = InverseBindingListener { viewModel?.text?.set(editText.text.toString()) }

    /**
     * Starts with every bit set; invalidateAll() in init narrows it to the single full-rebind bit 0x40.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Assigned in init from binding index 0; its visibility follows the item's hidden flag.
     */
    @JvmField
    val framePassword: FrameLayout

    /**
     * Runs after the property initializers declared above it. So editText and textInputLayout
     * already exist, and mDirtyFlags is already -1 when invalidateAll sets 0x40; an initializer
     * moved below this block would run afterwards.
     */
    init {
        // Throws during construction when no binding component was passed.
        ensureBindingComponentIsNotNull(UiBindingAdapters::class.java)
        editText.setTag(null)
        framePassword = bindings[0] as FrameLayout
        framePassword.setTag(null)
        textInputLayout.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Slots 0–3 match the updateRegistration(0..3, ...) calls in s(): text, enabled, isHidden and errorText. Only
     * fieldId 0 marks a bit.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeItemText((observable as NonNullObservableField<*>?), fieldId)
            1 -> return onChangeItemEnabled((observable as ObservableBoolean?), fieldId)
            2 -> return onChangeItemIsHidden((observable as ObservableBoolean?), fieldId)
            3 -> return onChangeItemErrorText((observable as NonNullObservableField<*>?), fieldId)
        }
        return false
    }

    /**
     * A text change marks 0x1, and enabled, hidden and error text below mark 0x2, 0x4 and 0x8.
     * Each is applied under its own mask: 0x51, 0x52, 0x54 and 0x58.
     */
    private fun onChangeItemText(ItemText: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeItemEnabled(ItemEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeItemIsHidden(ItemIsHidden: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeItemErrorText(ItemErrorText: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Remove pending changes
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val item: TextFieldItem? = this.viewModel
        var errorText: String? = null
        var itemTextR: String?
        var enabled: Boolean
        var visible: Boolean
        var bottomMarginDp: Int
        var hint: String?
        if (dirtyFlags and 0x5fL != 0L) {
            if (dirtyFlags and 0x51L != 0L) {
                val itemText: NonNullObservableField<*>?
                if (item != null) {
                    itemText = item.text
                } else {
                    itemText = null
                }
                updateRegistration(0, itemText)
                if (itemText != null) {
                    itemTextR = itemText.r() as String?
                } else {
                    itemTextR = null
                }
            } else {
                itemTextR = null
            }
            if (dirtyFlags and 0x52L != 0L) {
                val itemEnabled: ObservableBoolean?
                if (item != null) {
                    itemEnabled = item.enabled
                } else {
                    itemEnabled = null
                }
                updateRegistration(1, itemEnabled)
                if (itemEnabled != null) {
                    enabled = itemEnabled.d
                } else {
                    enabled = false
                }
            } else {
                enabled = false
            }
            if (dirtyFlags and 0x54L != 0L) {
                val itemIsHidden: ObservableBoolean?
                if (item != null) {
                    itemIsHidden = item.isHidden
                } else {
                    itemIsHidden = null
                }
                updateRegistration(2, itemIsHidden)
                // A null hidden field counts as not hidden, so the frame shows. A missing enabled
                // field instead gives enabled = false.
                visible = !(if (itemIsHidden != null) itemIsHidden.d else false)
            } else {
                visible = false
            }
            val itemErrorTextR: String?
            if (dirtyFlags and 0x58L != 0L) {
                val itemErrorText: NonNullObservableField<*>?
                if (item != null) {
                    itemErrorText = item.errorText
                } else {
                    itemErrorText = null
                }
                updateRegistration(3, itemErrorText)
                if (itemErrorText != null) {
                    itemErrorTextR = itemErrorText.r() as String?
                } else {
                    itemErrorTextR = null
                }
            } else {
                itemErrorTextR = null
            }
            // Hint and bottom margin are read only under 0x50, that is item bit 0x10 or a full
            // pass. A last item gets 16dp and any other item 0dp.
            val marginFlags = dirtyFlags and 0x50L
            if (marginFlags != 0L) {
                val lastItem: Boolean
                if (item != null) {
                    lastItem = item.lastItem
                    hint = item.placeholder
                } else {
                    lastItem = false
                    hint = null
                }
                if (marginFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (lastItem) 256L else 128L
                }
                bottomMarginDp = if (lastItem) 16 else 0
            } else {
                hint = null
                bottomMarginDp = 0
            }
            errorText = itemErrorTextR
        } else {
            itemTextR = null
            hint = null
            bottomMarginDp = 0
            visible = false
            enabled = false
        }
        if (dirtyFlags and 0x51L != 0L) {
            WalletComposables.setTextIfChanged(this.editText, itemTextR)
        }
        // callback is attached as a text watcher only on a full pass. The edits it writes into the
        // item's text raise slot 0, and the next pass hands that text back to setTextIfChanged.
        if (0x40L and dirtyFlags != 0L) {
            WalletComposables.setTextWatcher(this.editText, callback)
        }
        if (dirtyFlags and 0x54L != 0L) {
            BondUtils.setVisibleOrGone(this.framePassword, visible)
        }
        if (dirtyFlags and 0x52L != 0L) {
            this.textInputLayout.setEnabled(enabled)
        }
        if (dirtyFlags and 0x50L != 0L) {
            this.textInputLayout.setHint(hint)
            val inputLayout: View = this.textInputLayout
            // The dp margin is converted for this view, and the params are assigned back so the
            // new bottom margin takes effect.
            val bottomMargin = UiComponents.viewDpToPx(inputLayout, bottomMarginDp)
            val layoutParams = inputLayout.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = bottomMargin.toInt()
            inputLayout.layoutParams = layoutParams
        }
        if (dirtyFlags and 0x58L != 0L) {
            val inputLayout: TextInputLayout = this.textInputLayout
            // Example: the error "Required" is set and enabled. A null error becomes "", and like
            // an empty string it leaves error display disabled.
            inputLayout.setError(if (errorText == null) "" else errorText)
            inputLayout.setErrorEnabled(errorText != null && errorText.length > 0)
        }
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
