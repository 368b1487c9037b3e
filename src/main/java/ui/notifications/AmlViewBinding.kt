package ui.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.finance.investing.pritatec.R
import com.pritatec.core.ui.expandable.ExpandableLayout
import notification.ParcelableItem

/**
 * Views and variable of notification_aml_view, the AML notice: title, description, the expandable
 * part with its arrow, the link, email and dismiss buttons. AmlView names the views after their ids;
 * NotificationView names some of them differently ([expandView], [buttonLink], ...).
 */
abstract class AmlViewBinding(
    bindingComponent: DataBindingComponent?,
    root: View?,
    @JvmField val collapseExpand: ImageButton,
    @JvmField val urlButton: Button,
    @JvmField val urlButtonOutline: Button,
    @JvmField val description: TextView,
    @JvmField val dismiss: Button,
    @JvmField val amlExpandable: ExpandableLayout,
    @JvmField val title: TextView,
    @JvmField val btnFix: Button,
    @JvmField val btnTerminate: Button,
) : ViewDataBinding(bindingComponent, root, 0) {

    val expanderButton: ImageButton get() = collapseExpand
    val expandView: ExpandableLayout get() = amlExpandable
    val buttonLink: Button get() = urlButton
    val buttonLinkOnly: Button get() = urlButtonOutline
    val buttonEmail: Button get() = btnFix
    val buttonMailDisabled: Button get() = btnTerminate

    /** The notice shown (an Aml or an AmlNotification); setting it rebinds the views. */
    var notification: ParcelableItem? = null
        set(value) {
            field = value
            invalidateAll()
        }

    /** BR holds no id for notification; it is set on its property. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AmlViewBinding =
            DataBindingUtil.inflate(inflater, R.layout.notification_aml_view, parent, attachToParent)
    }
}
