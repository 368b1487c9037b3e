package app.ui.databinding3

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pritatec.data.common.model.CountryModel

/**
 * Views and variables of country_input_view, the country field: its frame, the flag, the input layout and the
 * text field; the chosen country and the hint. Setting a variable marks its bit ([variableChanged]).
 */
abstract class ImageError(
    component: DataBindingComponent?,
    root: View,
    @JvmField val container: FrameLayout,
    @JvmField val flagImage: ImageView,
    @JvmField val countryInputLayout: TextInputLayout,
    @JvmField val countryInput: TextInputEditText,
) : ViewDataBinding(component, root, 0) {

    var country: CountryModel? = null
        set(value) {
            field = value
            variableChanged(1L)
        }

    var hint: String? = null
        set(value) {
            field = value
            variableChanged(4L)
        }

    /** Opens the country picker when the field is tapped (the host view sets it). */
    var onCountryClick: (() -> Unit)? = null

    /** Marks the variable's dirty bit and schedules a rebind. */
    protected abstract fun variableChanged(flag: Long)

    // BR holds no id for country or hint; they are set through their properties.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
