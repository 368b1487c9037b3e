/*
 * Binds a multiple-choice row with a free-text input onto the views of MultipleChoiceBinding2. A
 * checkbox mirrors item.checked and shows the input only while checked, the input shows item.text
 * with item.placeholder as its hint, and item.error turns the error message on or off. Four
 * observed fields each set one dirty bit through onFieldChange, while invalidateAll sets 0x40,
 * which every mask includes. name, upperLine and bottomLine have no listeners and refresh only on
 * a full pass, and errorModel is attached only then, so set it before calling invalidateAll.
 */
package app.forms.ui

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.Observable
import app.bonds.ui.BondUtils
import app.databinding.fields.NonNullObservableField
import androidx.databinding.DataBindingComponent
import app.ui.common.bindChecked
import app.ui.common.setTextIfChanged
import app.ui.common.setTextWatcher
import app.ui.common.viewDpToPx
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.databinding.d
import app.ui.common.setVisibleOrGone
import app.forms.ui.InputTextListener as InputTextWatcher
import app.forms.ui.MultipleChoiceBinding2 as MultipleChoiceInputBinding

class MultipleChoiceBinding(
        component: DataBindingComponent,
        view: View,
        dividerTop: View,
        checkboxSelection: CheckBox,
        rootView: ConstraintLayout,
        inputText: TextInputEditText,
        inputTitle: TextView,
        inputLayout: TextInputLayout,
        dividerBottom: View
) : MultipleChoiceInputBinding(component, view, dividerTop, checkboxSelection, rootView, inputText, inputTitle, inputLayout, dividerBottom) {
    /**
     * Text watcher handed to the input field; assigning it does not schedule a rebind.
     */
    @JvmField
    var errorModel: InputTextWatcher? = null
    /**
     * Pending-change bits: 0x1 error, 0x2 text, 0x4 placeholder, 0x8 checked, 0x40 full rebind.
     * Every access in this class holds the instance lock.
     */
    @JvmField
    var mDirtyFlags17: Long = 0L
    // The generated names of the base binding's views and item.
    private val mItem get() = item
    private val dividerTop get() = topDivider
    private val checkboxSelection get() = checkBox
    private val inputText get() = inputField
    private val inputTitle get() = labelView
    private val dividerBottom get() = bottomDivider

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags17
            mDirtyFlags17 = 0
        }
        var item = mItem
        var itemV1 = false
        var textviewViewModelGetTextR: String? = null
        var checkedViewModelD = false
        var textviewViewModelGetPlaceholderR: String? = null
        var itemBottomLineGetName: String? = null
        var viewDp = 0
        var itemBottomLineGetTop = false
        if ((dirtyFlags and 0x5fL) != 0L) {
            // Mask 0x51 matches an error change or a full rebind.
            if ((dirtyFlags and 0x51L) != 0L) {
                val error = item?.error
                updateRegistration(0, error)
                itemV1 = error?.d ?: false
            }
            if ((dirtyFlags and 0x52L) != 0L) {
                val text = item?.text
                updateRegistration(1, text)
                textviewViewModelGetTextR = text?.get() as String?
            }
            if ((dirtyFlags and 0x50L) != 0L) {
                // bottomLine picks the top divider's start inset: true gives 0 dp, false gives 16
                // dp. A null item counts as false, so the divider is indented by default.
                var bottomLine: Boolean
                if (item != null) {
                    bottomLine = item.bottomLine
                    itemBottomLineGetTop = item.upperLine
                    itemBottomLineGetName = item.name
                } else {
                    itemBottomLineGetTop = false
                    bottomLine = false
                }
                if (bottomLine) {
                    dirtyFlags = dirtyFlags or 0x100
                } else {
                    dirtyFlags = dirtyFlags or 0x80
                }
                viewDp = if (bottomLine) {
                    0
                } else {
                    16
                }
            }
            if ((dirtyFlags and 0x54L) != 0L) {
                val placeholder = item?.placeholder
                updateRegistration(2, placeholder)
                textviewViewModelGetPlaceholderR = placeholder?.get() as String?
            }
            if ((dirtyFlags and 0x58L) != 0L) {
                val checked = item?.checked
                updateRegistration(3, checked)
                checkedViewModelD = checked?.d ?: false
            }
        }
        if ((dirtyFlags and 0x50L) != 0L) {
            // viewDpToPx turns the chosen dp into pixels. The params are assigned back so the view
            // applies the new margin.
            val marginStart = dividerTop.viewDpToPx(viewDp)
            val params = dividerTop.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = marginStart.toInt()
            dividerTop.layoutParams = params
            inputTitle.setTextIfChanged(itemBottomLineGetName)
            with(BondUtils) {
                // The bottom divider follows item.upperLine, not bottomLine.
                dividerBottom.setVisibleOrGone(itemBottomLineGetTop)
            }
        }
        if ((dirtyFlags and 0x58L) != 0L) {
            bindChecked(checkboxSelection, checkedViewModelD)
            with(BondUtils) {
                // The text input is shown only while checked; unchecking sets it to gone.
                inputLayout.setVisibleOrGone(checkedViewModelD)
            }
        }
        if ((dirtyFlags and 0x52L) != 0L) {
            inputText.setTextIfChanged(textviewViewModelGetTextR)
        }
        if ((dirtyFlags and 0x40L) != 0L) {
            // The watcher is set only on a full rebind, so a later errorModel needs invalidateAll.
            setTextWatcher(inputText, errorModel)
        }
        if ((dirtyFlags and 0x54L) != 0L) {
            inputLayout.setHint(textviewViewModelGetPlaceholderR)
        }
        if ((dirtyFlags and 0x51L) != 0L) {
            // The error text is set whenever the error group runs, whether the flag is true or
            // false; setErrorEnabled then decides whether it shows.
            inputLayout.setError(inputLayout.context.getString(2132018970))
            inputLayout.setErrorEnabled(itemV1)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags17 != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags17 = 0x40L
        }
        requestRebind()
    }

    /**
     * Slots match the updateRegistration calls above: 0 error, 1 text, 2 placeholder, 3 checked.
     * Returning true asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeItemP(`object` as ObservableBoolean?, fieldId)
            1 -> return onChangeTextviewViewModelP(`object` as NonNullObservableField<*>?, fieldId)
            2 -> return onChangeTextviewViewModelP1(`object` as NonNullObservableField<*>?, fieldId)
            3 -> return onChangeCheckedViewModelP(`object` as ObservableBoolean?, fieldId)
        }
        return false
    }

    private fun onChangeItemP(`object`: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags17 = mDirtyFlags17 or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Handles slot 1, registered to item.text.
     */
    private fun onChangeTextviewViewModelP(`object`: NonNullObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags17 = mDirtyFlags17 or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Handles slot 2, registered to item.placeholder.
     */
    private fun onChangeTextviewViewModelP1(`object`: NonNullObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags17 = mDirtyFlags17 or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeCheckedViewModelP(`object`: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags17 = mDirtyFlags17 or 0x8L
                }
                return true
            }
        }
        return false
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
