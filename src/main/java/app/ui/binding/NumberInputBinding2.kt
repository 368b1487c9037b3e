/*
 * Binds an AmountFieldState and an optional tint color to an amount entry layout of six views: two
 * tint strips, a title, an error subtitle, a decimal input and a caption. Nine observable fields
 * of the state are watched, and onFieldChange maps field id n to dirty bit 1 shl n. The viewModel
 * and tintColor setters set bits 0x400 and 0x200, and invalidateAll sets 0x800. executeBindings
 * reads only the fields whose bit, 0x400 or 0x800 is set, records branch outcomes in higher bits,
 * then writes only the views those bits touch, while typed text flows back into the state's amount
 * through inputCallback.
 */
package app.ui.binding

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.Observable
import app.amount.AmountFieldState
import androidx.databinding.DataBindingComponent
import app.databinding.fields.NonNullObservableField as ObservableValue
import androidx.databinding.InverseBindingListener
import app.ui.common.TextBindingAdapters as InputBindingAdapters
import app.ui.common.setTextWatcher
import app.ui.common.WalletComposables
import app.ui.view.ViewExtensions
import com.pritatec.core.ui.input.number.decimal.NumberDecimalEditText
import androidx.databinding.ViewDataBindings
import androidx.databinding.d

class NumberInputBinding2 private constructor(
    bindingComponent: DataBindingComponent,
    views: Array<View>,
    boundViews: Array<Any?>
) : ViewDataBinding(bindingComponent, views[0], 9) {

    /**
     * mapBindings collects six bound views into boundViews, whose index order fixes the view
     * fields below; the superclass receives 9 as the count of observed fields, matching field ids
     * 0 to 8.
     */
    constructor(bindingComponent: DataBindingComponent, views: Array<View>) :
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 6, null, null))

    /**
     * Any assignment, even of the same instance, sets bit 0x400, which every read mask in
     * executeBindings includes, so all fields are registered against the new state.
     */
    var viewModel: AmountFieldState? = null
        set(value) {
            field = value
            synchronized(this) { dirtyFlags = dirtyFlags or 0x400L }
            requestRebind()
        }

    /**
     * Bit 0x200 appears only in the 0xE42 and 0xE40 masks, so a new tint re-evaluates the error
     * branch and the top strip color but nothing else.
     */
    var tintColor: Int? = null
        set(value) {
            field = value
            synchronized(this) { dirtyFlags = dirtyFlags or 0x200L }
            requestRebind()
        }

    @JvmField
    val topTintView: View = boundViews[0] as View

    @JvmField
    val bottomTintView: View = boundViews[1] as View

    @JvmField
    val titleText: TextView = boundViews[4] as TextView

    @JvmField
    val subtitleText: TextView = boundViews[5] as TextView

    @JvmField
    val inputField: NumberDecimalEditText = boundViews[2] as NumberDecimalEditText

    @JvmField
    val captionText: TextView = boundViews[3] as TextView

    /**
     * Stores the input's current text into the state's amount and does nothing while viewModel is
     * null; it is attached as the text watcher's listener during a full rebind.
     */
    @JvmField
    val inputCallback = InverseBindingListener { viewModel?.let { it.amount.set(WalletComposables.getTextString(inputField)) } }

    /**
     * Holds -1 only until init runs invalidateAll, which replaces it with 0x800 alone.
     */
    @JvmField
    var dirtyFlags: Long = -1

    init {
        // Fails early if the component cannot supply the adapters class; the view tags are then
        // cleared, setRootTag links the root views to this binding, and invalidateAll queues the
        // first full bind.
        ensureBindingComponentIsNotNull(InputBindingAdapters::class.java)
        topTintView.tag = null
        bottomTintView.tag = null
        titleText.tag = null
        subtitleText.tag = null
        inputField.tag = null
        captionText.tag = null
        setRootTag(views)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits rather than adding to them; 0x800 alone selects every read
            // and write in executeBindings and also attaches the text watcher.
            dirtyFlags = 0x800L
        }
        requestRebind()
    }

    /**
     * Each case marks the bit for its field id and returns true so the superclass schedules a
     * rebind; a nonzero flag, naming a single property instead of the whole field, falls through
     * to false.
     */
    override fun onFieldChange(fieldId: Int, observable: Any?, flag: Int): Boolean {
        when (fieldId) {
            0 -> {
                observable as ObservableBoolean
                if (flag == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
            }
            1 -> {
                observable as ObservableField<*>
                if (flag == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
                    return true
                }
            }
            2 -> {
                observable as ObservableInt
                if (flag == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                    }
                    return true
                }
            }
            3 -> {
                observable as ObservableField<*>
                if (flag == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x8L
                    }
                    return true
                }
            }
            4 -> {
                observable as ObservableValue<*>
                if (flag == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x10L
                    }
                    return true
                }
            }
            5 -> {
                observable as ObservableValue<*>
                if (flag == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x20L
                    }
                    return true
                }
            }
            6 -> {
                observable as ObservableBoolean
                if (flag == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                    return true
                }
            }
            7 -> {
                observable as ObservableValue<*>
                if (flag == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x80L
                    }
                    return true
                }
            }
            8 -> {
                observable as ObservableBoolean
                if (flag == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                    return true
                }
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val tintColorValue: Int? = tintColor
        val viewModelValue: AmountFieldState? = viewModel

        var enabledDataValue = false
        var errorMessageDataErrorMessageR: ObservableField<*>? = null
        var amountDataAmountR = 0
        var viewModelAmountHintR: String? = null
        var viewModelAmountMessageRJavaLangString: String? = null
        var hasAmountMessage = false
        var viewModelAmountRJavaLangString: String? = null
        var errorDataError = false
        var currencyNameDataCurrencyNameR: String? = null
        var currencyPickerValue = false
        var errorMessageText: String? = null

        if ((dirtyFlags and 0xFFFL) != 0L) {
            if ((dirtyFlags and 0xC01L) != 0L) {
                val enabledData = viewModelValue?.enabled
                // updateRegistration points watch slot 0 at the current state's field, or clears
                // it when viewModel is null; each read below does the same for its own slot.
                updateRegistration(0, enabledData)
                if (enabledData != null) {
                    enabledDataValue = enabledData.d
                }
            }
            if ((dirtyFlags and 0xC02L) != 0L) {
                errorMessageDataErrorMessageR = viewModelValue?.errorMessage
                updateRegistration(1, errorMessageDataErrorMessageR)
                if (errorMessageDataErrorMessageR != null) {
                    errorMessageText = errorMessageDataErrorMessageR.get() as String?
                }
            }
            if ((dirtyFlags and 0xC04L) != 0L) {
                val maxLengthData = viewModelValue?.maxLength
                updateRegistration(2, maxLengthData)
                if (maxLengthData != null) {
                    amountDataAmountR = maxLengthData.d
                }
            }
            if ((dirtyFlags and 0xC08L) != 0L) {
                val amountHintData = viewModelValue?.amountHint
                updateRegistration(3, amountHintData)
                if (amountHintData != null) {
                    viewModelAmountHintR = amountHintData.get() as String?
                }
            }
            if ((dirtyFlags and 0xC10L) != 0L) {
                val amountMessageData = viewModelValue?.amountMessage
                updateRegistration(4, amountMessageData)
                if (amountMessageData != null) {
                    viewModelAmountMessageRJavaLangString = amountMessageData.get() as String?
                }
                // Null and empty text both give false, which hides the caption.
                hasAmountMessage = !TextUtils.isEmpty(viewModelAmountMessageRJavaLangString)
            }
            if ((dirtyFlags and 0xC20L) != 0L) {
                val amountData = viewModelValue?.amount
                updateRegistration(5, amountData)
                if (amountData != null) {
                    viewModelAmountRJavaLangString = amountData.get() as String?
                }
            }
            // The error flag is read when error, errorMessage, tintColor, viewModel or a full
            // rebind changed, because all three choices recorded below depend on it.
            if ((dirtyFlags and 0xE42L) != 0L) {
                val errorData = viewModelValue?.error
                updateRegistration(6, errorData)
                if (errorData != null) {
                    errorDataError = errorData.d
                }
                // Bits above 0x800 record which way each observed condition went.
                if ((dirtyFlags and 0xC40L) != 0L) {
                    // 0x2000 or 0x1000 picks the bottom strip color; 0x80000 or 0x40000 decides
                    // whether the error message may show; 0x200000 or 0x100000 decides whether the
                    // top strip uses the error color or tintColor.
                    dirtyFlags = if (errorDataError) dirtyFlags or 0x2000L else dirtyFlags or 0x1000L
                }
                if ((dirtyFlags and 0xC42L) != 0L) {
                    dirtyFlags = if (errorDataError) dirtyFlags or 0x80000L else dirtyFlags or 0x40000L
                }
                if ((dirtyFlags and 0xE40L) != 0L) {
                    dirtyFlags = if (errorDataError) dirtyFlags or 0x200000L else dirtyFlags or 0x100000L
                }
            }
            if ((dirtyFlags and 0xC80L) != 0L) {
                val currencyNameData = viewModelValue?.currencyName
                updateRegistration(7, currencyNameData)
                if (currencyNameData != null) {
                    currencyNameDataCurrencyNameR = currencyNameData.get() as String?
                }
            }
            if ((dirtyFlags and 0xD00L) != 0L) {
                val currencyPickerData = viewModelValue?.currencyPicker
                updateRegistration(8, currencyPickerData)
                if (currencyPickerData != null) {
                    currencyPickerValue = currencyPickerData.d
                }
                if ((dirtyFlags and 0xD00L) != 0L) {
                    // 0x20000 when the picker flag is true, else 0x10000; with no viewModel the
                    // flag stays false.
                    dirtyFlags = if (currencyPickerValue) dirtyFlags or 0x20000L else dirtyFlags or 0x10000L
                }
            }
        }

        // Each color constant is taken only when its branch bit was set above, else 0; a 0 color
        // is never applied, so the strip keeps its previous tint.
        var colorInt = if ((dirtyFlags and 0x200000L) != 0L) 2131100626 else 0
        var colorInt3 = if ((dirtyFlags and 0x2000L) != 0L) 2131100615 else 0
        val arrowDrawableRes = if ((dirtyFlags and 0x20000L) != 0L) 2131230941 else 0

        var hasErrorMessage = false
        // Error is true here, but errorMessage was not read if only the error flag changed (bit
        // 0x40 without 0x2), so it is read and registered again; hasErrorMessage means non-null
        // text, even empty.
        if ((dirtyFlags and 0x80000L) != 0L) {
            if (viewModelValue != null) {
                errorMessageDataErrorMessageR = viewModelValue.errorMessage
            }
            updateRegistration(1, errorMessageDataErrorMessageR)
            if (errorMessageDataErrorMessageR != null) {
                errorMessageText = errorMessageDataErrorMessageR.get() as String?
            }
            hasErrorMessage = errorMessageText != null
        }
        // safeUnbox turns a null tintColor into 0, which the top strip write then skips.
        val tintColorInt = if ((dirtyFlags and 0x100000L) != 0L) safeUnbox(tintColorValue) else 0
        val colorInt2 = if ((dirtyFlags and 0x1000L) != 0L) 2131099863 else 0
        // Bottom strip gets the error constant when error is true, otherwise colorInt2; it is 0
        // when neither error, viewModel nor a full rebind changed.
        if ((dirtyFlags and 0xC40L) != 0L) {
            if (!errorDataError) {
                colorInt3 = colorInt2
            }
        } else {
            colorInt3 = 0
        }

        val drawableRes = if ((dirtyFlags and 0xD00L) != 0L) {
            if (!currencyPickerValue) 0 else arrowDrawableRes
        } else {
            0
        }

        // Subtitle visibility needs error true and non-null text; the outcome is recorded in
        // 0x8000 or 0x4000.
        val errorMessageFlags = dirtyFlags and 0xC42L
        if (errorMessageFlags != 0L) {
            if (!errorDataError) {
                hasErrorMessage = false
            }
            if (errorMessageFlags != 0L) {
                dirtyFlags = if (hasErrorMessage) {
                    dirtyFlags or 0x8000L
                } else {
                    dirtyFlags or 0x4000L
                }
            }
        } else {
            hasErrorMessage = false
        }
        // Top strip gets tintColor when error is false, else the 0x200000 constant; for example
        // error false with tintColor null gives colorInt 0, so the strip is not retinted.
        val tintFlags = dirtyFlags and 0xE40L
        if (tintFlags != 0L) {
            if (!errorDataError) {
                colorInt = tintColorInt
            }
        } else {
            colorInt = 0
        }
        var showErrorMessage = false
        // Reads the message again so the emptiness check sees current text; for example error true
        // with message "" sets hasErrorMessage and 0x8000, but isEmpty makes showErrorMessage
        // false and the subtitle is hidden.
        if ((dirtyFlags and 0x8000L) != 0L) {
            if (viewModelValue != null) {
                errorMessageDataErrorMessageR = viewModelValue.errorMessage
            }
            updateRegistration(1, errorMessageDataErrorMessageR)
            if (errorMessageDataErrorMessageR != null) {
                errorMessageText = errorMessageDataErrorMessageR.get() as String?
            }
            showErrorMessage = !(errorMessageText?.isEmpty() ?: false)
        }
        val subtitleFlags = dirtyFlags and 0xC42L
        // Forces the subtitle hidden when the error inputs were not re-evaluated or no message
        // qualified.
        if (subtitleFlags == 0L || !hasErrorMessage) {
            showErrorMessage = false
        }

        if (tintFlags != 0L) {
            if (colorInt != 0) {
                val color = ViewDataBindings.getColorFromResource(topTintView, colorInt)
                topTintView.backgroundTintList = ColorStateList.valueOf(color)
            }
        }
        if ((dirtyFlags and 0xC40L) != 0L) {
            if (colorInt3 != 0) {
                val color = ViewDataBindings.getColorFromResource(bottomTintView, colorInt3)
                bottomTintView.backgroundTintList = ColorStateList.valueOf(color)
            }
        }
        if ((dirtyFlags and 0xC80L) != 0L) {
            WalletComposables.setTextIfChanged(titleText, currencyNameDataCurrencyNameR)
        }
        // A 0 resource removes the end drawable, so the arrow disappears when the picker flag is
        // false.
        if ((dirtyFlags and 0xD00L) != 0L) {
            titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0)
        }
        if ((dirtyFlags and 0xC02L) != 0L) {
            WalletComposables.setTextIfChanged(subtitleText, errorMessageText)
        }
        if (subtitleFlags != 0L) {
            ViewExtensions.setVisibleOrGone(subtitleText, showErrorMessage)
        }
        if ((dirtyFlags and 0xC01L) != 0L) {
            inputField.isEnabled = enabledDataValue
        }
        if ((dirtyFlags and 0xC08L) != 0L) {
            inputField.hint = viewModelAmountHintR
        }
        if ((dirtyFlags and 0xC04L) != 0L) {
            WalletComposables.setMaxLength(inputField, amountDataAmountR)
        }
        if ((dirtyFlags and 0xC20L) != 0L) {
            // Text is replaced only when it differs, so the amount the watcher just stored does
            // not reset the caret; after a replace the caret moves to the end.
            if (inputField.text.toString() != viewModelAmountRJavaLangString) {
                inputField.setText(viewModelAmountRJavaLangString)
                val text: CharSequence? = inputField.text
                inputField.setSelection(text?.length ?: 0)
            }
        }
        // Only a full rebind attaches the watcher, so it is set once per invalidateAll rather than
        // on each amount change.
        if ((dirtyFlags and 0x800L) != 0L) {
            setTextWatcher(inputField, inputCallback)
        }
        if ((dirtyFlags and 0xC10L) != 0L) {
            WalletComposables.setTextIfChanged(captionText, viewModelAmountMessageRJavaLangString)
            ViewExtensions.setVisibleOrGone(captionText, hasAmountMessage)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }


    // Only BR._all exists (no variable ids), so no variable is set through here.

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
