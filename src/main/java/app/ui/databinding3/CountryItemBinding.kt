/*
 * Binds a country input row: a flag image, a text field showing the country name, and hint text
 * split between the input layout and the field. Setting a variable ORs a bit into mDirtyFlags and
 * requests a rebind; executeBindings then takes and clears those bits and updates only the views
 * whose bits are set.
 */
package app.ui.databinding3

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.ui.common.CountryUtils
import app.ui.common.UiComponents
import app.ui.common.WalletComposables
import android.view.LayoutInflater
import android.view.ViewGroup
import app.R
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBindings
import androidx.databinding.DataBindingComponent
import androidx.appcompat.content.res.AppCompatResources

public class CountryItemBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ImageError(component, view, bindings[0] as FrameLayout, bindings[3] as ImageView, bindings[1] as TextInputLayout, bindings[2] as TextInputEditText) {
    public var mDirtyFlags = -1L

    public val clickListener: View.OnClickListener

    /**
     * Maps five slots from the view tree; the primary constructor casts the first four, and
     * viewIds adds one more view at slot 4.
     */
    public constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBindings.mapBindings(component, view, 5, null, viewIds)
    )

    init {
        // Throws when the binding component is null, naming UiComponents as the required type.
        ensureBindingComponentIsNotNull(UiComponents::class.java)
        container.tag = null
        flagImage.tag = null
        countryInputLayout.tag = null
        countryInput.tag = null
        setRootTag(view)
        // onCountryClick is read at click time, so replacing it needs no rebind, and a null
        // handler makes clicks do nothing.
        clickListener = View.OnClickListener { onCountryClick?.invoke() }
        invalidateAll()
    }

    /**
     * Replaces rather than ORs the bits: bit 8 alone means a full refresh because every mask
     * tested in executeBindings includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    override fun variableChanged(flag: Long) {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or flag
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * No observable fields are registered, so field changes never cause a rebind.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Copies and clears the dirty bits under the lock, so bits set while this runs wait for the
     * next pass.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val model = country
        val selectedCountry = hint
        val nameFlags = dirtyFlags and 0xdL
        var shouldDisplayHintInTextViewInput: String? = null
        var isNameEmpty = false
        val countryNameAndCode: String?
        val cCode: String?
        if (nameFlags != 0L) {
            countryNameAndCode = model?.name
            if (countryNameAndCode != null) {
                isNameEmpty = countryNameAndCode.isEmpty()
            }
            if (nameFlags != 0L) {
                if (isNameEmpty) {
                    dirtyFlags = dirtyFlags or 160L
                } else {
                    dirtyFlags = dirtyFlags or 80L
                }
            }

            cCode = if ((dirtyFlags and 9L) != 0L && model != null) {
                model.code
            } else {
                null
            }
        } else {
            cCode = null
            countryNameAndCode = null
        }

        val hintFlags = 0xdL and dirtyFlags
        val hintInEditTextInput: String?
        if (hintFlags != 0L) {
            shouldDisplayHintInTextViewInput = if (isNameEmpty) "" else selectedCountry
            hintInEditTextInput = if (isNameEmpty) selectedCountry else ""
        } else {
            hintInEditTextInput = null
        }

        if ((dirtyFlags and 9L) != 0L) {
            val flagView = flagImage
            val context = flagView.context
            // Needs a country whenever bit 1 or 8 is dirty, since its code is asserted non-null
            // here.
            val flagResourceId = CountryUtils.flagResource(context, cCode!!)
            flagView.background = AppCompatResources.getDrawable(flagView.context, 2131231237)
            flagView.setImageResource(flagResourceId)
            WalletComposables.setTextIfChanged(countryInput, countryNameAndCode)
        }

        if (hintFlags != 0L) {
            countryInputLayout.hint = shouldDisplayHintInTextViewInput
            countryInput.hint = hintInEditTextInput
        }

        if ((dirtyFlags and 8L) != 0L) {
            // Attached only on a full refresh, since the listener object never changes.
            countryInput.setOnClickListener(clickListener)
        }
    }

    public companion object {
        /** Inflates country_input_view (frame 0, input layout 1, text field 2, flag 3). */
        @JvmStatic
        public fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CountryItemBinding {
            val root = inflater.inflate(R.layout.country_input_view, parent, false)
            if (attachToParent) parent?.addView(root)
            return CountryItemBinding(DataBindingUtil.getDefaultComponent(), root)
        }

        public val viewIds: SparseIntArray = SparseIntArray().apply {
            put(2131362500, 4)
        }
    }
}
