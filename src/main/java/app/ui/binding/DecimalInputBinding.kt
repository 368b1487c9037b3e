/*
 * Binds an amount entry row, built around a NumberDecimalEditText, to seven observable fields of
 * its view model and writes typed text back to the model's amount. Each observable is registered
 * under local ids 0 to 6. When one changes, onFieldChange sets the matching bit from 0x1 to 0x40.
 * Bit 0x200 marks a full pass, and 0x80 and 0x100 appear beside it in the masks. executeBindings
 * takes and clears the bits under the lock, reads only the observables whose bits are dirty, and
 * updates just the matching view properties. The inverse listener completes the two-way path:
 * edits flow into amount, and amount flows back into the text only when the two differ.
 */
package app.ui.binding

import android.content.res.ColorStateList
import android.text.method.DigitsKeyListener
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import app.R
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import app.ui.common.WalletComposables
import app.ui.common.AppUiHelpers
import app.ui.common.TextViewBindings
import compat.ResourceCompat
import com.pritatec.core.ui.input.number.decimal.NumberDecimalEditText
import colors.resolveColor
import androidx.databinding.d

class DecimalInputBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    divider: View,
    titleView: TextView,
    amountInput: NumberDecimalEditText
) : NumberInputBinding(bindingComponent, root, divider, titleView, amountInput) {

    /**
     * Stores the edit text's current string in mViewModel.amount and does nothing while no view
     * model is set. It is attached to the input only on a full pass.
     */
    @JvmField
    var listener: InverseBindingListener? = InverseBindingListener { mViewModel?.let { it.amount.set(WalletComposables.getTextString(amountInput)) } }

    /**
     * Guarded by the object lock. Bits 0x400 and 0x800 are never stored here; they are added only
     * to the local copy during a pass.
     */
    @JvmField
    var mDirtyFlags: Long = 0

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Each local id from 0 to 6 sets bit 1 shl id. For example, id 4, the error observable, sets
     * 0x10. Returning true schedules a rebind; any other id is ignored.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    return true
                }
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                    }
                    return true
                }
            }
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                    }
                    return true
                }
            }
            5 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                    }
                    return true
                }
            }
            6 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * The flags are copied and cleared under the lock, so changes made while views are being
     * updated are kept for the next pass.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val pickerIndex = mDecimalPlaces
        val pickerVM = mViewModel
        // mDecimalPlaces is unboxed only when 0x80 or 0x200 is dirty, matching the mask of the
        // final hint-color step. A null value becomes 0.
        val pickerVMHintColor = if (dirtyFlags and 0x280L != 0L) {
            ViewDataBinding.safeUnbox(pickerIndex)
        } else {
            0
        }
        val pickerVMHintR: String?
        val pickerVMEnabled: Boolean
        val pickerVMAmountGetR: String?
        val pickerVMMaxLengthD: Int
        val pickerVMError: Boolean
        val pickerVMCurrencyNameGetR: String?
        val pickerVMDigitsPatternR: String?

        if (dirtyFlags and 0x37fL != 0L) {

            if (dirtyFlags and 0x301L != 0L) {
                val pickerVMHint = pickerVM?.amountHint
                // Each registration ties one view-model observable to its local id, so its next
                // change calls onFieldChange. With no view model the observable is null, and that
                // slot's registration is dropped.
                updateRegistration(0, pickerVMHint)

                if (pickerVMHint != null) {
                    pickerVMHintR = pickerVMHint.get() as String?
                } else {
                    pickerVMHintR = null
                }
            } else {
                pickerVMHintR = null
            }

            if (dirtyFlags and 0x302L != 0L) {
                val pickerVMEnabled1 = pickerVM?.enabled
                updateRegistration(1, pickerVMEnabled1)

                if (pickerVMEnabled1 != null) {
                    pickerVMEnabled = pickerVMEnabled1.get()
                } else {
                    pickerVMEnabled = false
                }
            } else {
                pickerVMEnabled = false
            }

            if (dirtyFlags and 0x304L != 0L) {
                val pickerVMAmount = pickerVM?.amount
                updateRegistration(2, pickerVMAmount)

                if (pickerVMAmount != null) {
                    pickerVMAmountGetR = pickerVMAmount.get() as String?
                } else {
                    pickerVMAmountGetR = null
                }
            } else {
                pickerVMAmountGetR = null
            }

            if (dirtyFlags and 0x308L != 0L) {
                val pickerVMMaxLength = pickerVM?.maxLength
                updateRegistration(3, pickerVMMaxLength)

                if (pickerVMMaxLength != null) {
                    pickerVMMaxLengthD = pickerVMMaxLength.get()
                } else {
                    pickerVMMaxLengthD = 0
                }
            } else {
                pickerVMMaxLengthD = 0
            }

            // The error bit also picks a color bit in the local copy: true adds 0x800 and false
            // adds 0x400.
            val errorFlags = dirtyFlags and 0x310L
            if (errorFlags != 0L) {
                val pickerVMError1 = pickerVM?.error
                updateRegistration(4, pickerVMError1)

                if (pickerVMError1 != null) {
                    pickerVMError = pickerVMError1.get()
                } else {
                    pickerVMError = false
                }
                if (errorFlags != 0L) {
                    // Selects which divider color below gets resolved
                    dirtyFlags = if (pickerVMError) {
                        dirtyFlags or 0x800L
                    } else {
                        dirtyFlags or 0x400L
                    }
                }
            } else {
                pickerVMError = false
            }

            if (dirtyFlags and 0x320L != 0L) {
                val pickerVMCurrencyName = pickerVM?.currencyName
                updateRegistration(5, pickerVMCurrencyName)

                if (pickerVMCurrencyName != null) {
                    pickerVMCurrencyNameGetR = pickerVMCurrencyName.get() as String?
                } else {
                    pickerVMCurrencyNameGetR = null
                }
            } else {
                pickerVMCurrencyNameGetR = null
            }

            if (dirtyFlags and 0x340L != 0L) {
                val pickerVMDigitsPattern = pickerVM?.digitsPattern
                updateRegistration(6, pickerVMDigitsPattern)

                if (pickerVMDigitsPattern != null) {
                    pickerVMDigitsPatternR = pickerVMDigitsPattern.get() as String?
                } else {
                    pickerVMDigitsPatternR = null
                }
            } else {
                pickerVMDigitsPatternR = null
            }

        } else {
            pickerVMAmountGetR = null
            pickerVMDigitsPatternR = null
            pickerVMCurrencyNameGetR = null
            pickerVMHintR = null
            pickerVMEnabled = false
            pickerVMMaxLengthD = 0
            pickerVMError = false
        }

        // Example: when error is false, 0x400 is set and amount_input_color is chosen. When error
        // is true, only 0x800 is set, so this starts at 0 and is replaced by
        // amount_input_error_color below.
        var pickerVMErrorColor = if (dirtyFlags and 0x400L != 0L) {
            R.color.amount_input_color
        } else {
            0
        }
        val pickerVMErrorColorActive = if (dirtyFlags and 0x800L != 0L) {
            R.color.amount_input_error_color
        } else {
            0
        }
        val errorColorFlags = dirtyFlags and 0x310L
        if (errorColorFlags != 0L) {
            if (pickerVMError) {
                pickerVMErrorColor = pickerVMErrorColorActive
            }
        } else {
            // When the error bit is clean, the color is forced to 0, so the tint step below
            // changes nothing.
            pickerVMErrorColor = 0
        }

        if (errorColorFlags != 0L) {
            // A resolved color of 0 leaves the tint already on view unchanged.
            if (pickerVMErrorColor != 0) {
                val color = resolveColor(view, pickerVMErrorColor)
                view.backgroundTintList = ColorStateList.valueOf(color)
            }
        }

        if (dirtyFlags and 0x320L != 0L) {
            TextViewBindings.setTextIfChanged(view2, pickerVMCurrencyNameGetR)
        }

        if (dirtyFlags and 0x340L != 0L) {
            // A non-null pattern limits typing to the characters it lists. A null pattern removes
            // the key listener only if it is a DigitsKeyListener, so any other listener stays.
            if (pickerVMDigitsPatternR != null) {
                amountInput.keyListener = DigitsKeyListener.getInstance(pickerVMDigitsPatternR)
            } else if (amountInput.keyListener is DigitsKeyListener) {
                amountInput.keyListener = null
            }
        }

        if (dirtyFlags and 0x302L != 0L) {
            amountInput.isEnabled = pickerVMEnabled
        }

        if (dirtyFlags and 0x301L != 0L) {
            amountInput.hint = pickerVMHintR
        }

        if (dirtyFlags and 0x308L != 0L) {
            TextViewBindings.setMaxLength(amountInput, pickerVMMaxLengthD)
        }

        if (dirtyFlags and 0x304L != 0L) {
            // The text is replaced only when it differs from the model, so text that came from the
            // user's own typing is left alone with its cursor. A null amount never matches, so it
            // clears the field. After a replacement, the cursor moves to the end.
            if (amountInput.text.toString() != pickerVMAmountGetR) {
                amountInput.setText(pickerVMAmountGetR)
                val end = amountInput.text?.length ?: 0
                amountInput.setSelection(end)
            }
        }

        if (dirtyFlags and 0x200L != 0L) {
            // The inverse listener is wired only on a full pass, so it is attached once per
            // invalidateAll rather than on every amount change.
            AppUiHelpers.bindTextChanged(amountInput, listener)
        }

        if (dirtyFlags and 0x280L != 0L) {
            amountInput.setHintTextColor(
                ResourceCompat.getColor(
                    amountInput.context, pickerVMHintColor
                )
            )
        }
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Tells mapBindings that layout id divider belongs at binding index 4.
            sViewsWithIds.put(R.id.divider, 4)
        }
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
