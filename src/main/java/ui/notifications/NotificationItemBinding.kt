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
import notification.Notice

/**
 * Views and variable of notification_notice_item, a notice row: title, body, the expandable part with its
 * arrow, the background container, the dismiss button (shown for a primary notice) and the primary or
 * secondary action button that carries the notice's link. NotificationView2 names some views differently
 * ([titleView], [descriptionView], [dismiss], [expandableView], [expandIcon]) and the notice [notice].
 */
abstract class NotificationItemBinding(
    bindingComponent: DataBindingComponent?,
    root: View?,
    @JvmField val container: View,
    @JvmField val expandButton: ImageButton,
    @JvmField val titleText: TextView,
    @JvmField val tertiaryButton: Button,
    @JvmField val expandableLayout: ExpandableLayout,
    @JvmField val bodyText: TextView,
    @JvmField val primaryButton: Button,
    @JvmField val secondaryButton: Button,
) : ViewDataBinding(bindingComponent, root, 0) {

    val titleView: TextView get() = titleText
    val descriptionView: TextView get() = bodyText
    val dismiss: Button get() = tertiaryButton
    val expandableView: ExpandableLayout get() = expandableLayout
    val expandIcon: ImageButton get() = expandButton

    /** The notice shown; setting it rebinds the views. */
    var notice: Notice? = null
        set(value) {
            field = value
            invalidateAll()
        }

    val item: Notice? get() = notice

    /** BR holds no id for notice; it is set on its property. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NotificationItemBinding =
            DataBindingUtil.inflate(inflater, R.layout.notification_notice_item, parent, attachToParent)
    }
}

/** A notice that may be dismissed shows the dismiss button and its action in the primary style. */
internal val Notice.isPrimary: Boolean get() = dismissable
