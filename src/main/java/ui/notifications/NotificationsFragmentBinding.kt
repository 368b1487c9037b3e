package ui.notifications

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.pritatec.core.ui.expandable.ExpandableLayout
import notification.CountdownState
import notification.Notice
import notification.NotificationUseCase
import notification.UrlButton

/**
 * Views and variables of notification_verify_email_item, the banner that asks to verify the email:
 * title, body, the expandable part and the resend action, which counts down while it is disabled.
 * NotificationBannerView names some views differently ([expandIcon], [titleView], [descriptionView],
 * [actionText]), and NotificationBannerBinding one ([messageText]).
 */
abstract class NotificationsFragmentBinding(
    bindingComponent: DataBindingComponent?,
    root: View?,
    @JvmField val container: View,
    @JvmField val expandButton: ImageButton,
    @JvmField val titleText: TextView,
    @JvmField val expandableView: ExpandableLayout,
    @JvmField val bodyText: TextView,
    @JvmField val actionButton: Button,
) : ViewDataBinding(bindingComponent, root, 1) {

    val expandIcon: ImageButton get() = expandButton
    val titleView: TextView get() = titleText
    val descriptionView: TextView get() = bodyText
    val messageText: TextView get() = bodyText
    val actionText: Button get() = actionButton

    /** The use case whose countdown the action shows; setting it rebinds the views. */
    var useCase: NotificationUseCase? = null
        set(value) {
            field = value
            invalidateAll()
        }

    /** The notice shown; setting it rebinds the views. */
    var notice: Notice? = null
        set(value) {
            field = value
            invalidateAll()
        }

    val item: Notice? get() = notice

    /** BR holds no ids for useCase and notice; they are set on their properties. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

}

/** NotificationBannerBinding's names for the use case's countdown and the notice's fields. */
internal val NotificationUseCase.countdown: CountdownState get() = state
internal val CountdownState.remaining: ObservableField<String> get() = msLeft
internal val Notice.message: String get() = description
internal val Notice.isExpandable: Boolean get() = expandable
internal val Notice.isExpanded: Boolean get() = expanded
internal val Notice.actionButton: UrlButton? get() = urlBtn
internal val UrlButton.label: String get() = name
