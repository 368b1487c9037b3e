package app.update.ui

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.pritatec.core.ui.button.AppButton
import com.pritatec.update.ui.UpdateActivity

/**
 * Views and variable of update_activity: the update message, "Update now" ([appButton]) and "Later" ([button]),
 * which shows only when the update is not forced.
 */
abstract class UpdateBannerBindingBase(
    bindingComponent: DataBindingComponent?,
    root: View?,
    @JvmField val layout: ConstraintLayout,
    @JvmField val button: Button,
    @JvmField val textView: TextView,
    @JvmField val appButton: AppButton,
) : ViewDataBinding(bindingComponent, root, 0) {

    /** The screen whose force flag picks the message and the buttons; setting it rebinds the views. */
    var activity: UpdateActivity? = null
        set(value) {
            field = value
            invalidateAll()
        }

    /** BR holds no id for activity; it is set on its property. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
