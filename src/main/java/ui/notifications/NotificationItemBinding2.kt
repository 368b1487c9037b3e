/*
 * Binds a notification banner whose action button is locked until a countdown from the use case
 * ends. executeBindings subscribes to the countdown's remaining ObservableField, so each change to
 * it comes back through onFieldChange as bit 1 and causes a rebind. Title, message and expand
 * arrow come from the item. The action button shows the label plus the remaining time, and it is
 * disabled while time remains.
 */
package ui.notifications

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.finance.investing.pritatec.R
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.databinding.DataBindingComponent
import app.bonds.ui.BondUtils
import app.ui.common.WalletComposables
import com.pritatec.core.ui.expandable.ExpandableLayout

class NotificationBannerBinding(
    component: DataBindingComponent,
    root: View,
    line1: View,
    button: ImageButton,
    offer: TextView,
    phone: ExpandableLayout,
    description: TextView,
    title: Button,
) : NotificationsFragmentBinding(
    component,
    root,
    line1,
    button,
    offer,
    phone,
    description,
    title,
) {
    // Bits: 1 = countdown text changed, 2 = use case, 4 = item, 8 = everything
    var dirtyFlags = 0L

    /**
     * 8 stands for every binding, so all three masked sections run on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Local field 0 is the remaining-time field registered in executeBindings; fieldId 0 is the
     * whole-object change, the only one that marks bit 1.
     */
    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        if (localFieldId == 0) {
            sender as ObservableField<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        val flags = synchronized(this) {
            val current = dirtyFlags
            dirtyFlags = 0L
            current
        }
        val useCase = this.useCase
        val item = this.item

        var countdown: String? = null
        var isCountdownOver = false
        // 0xf matches any dirty bit, so the countdown is re-read on every pass.
        if ((flags and 0xfL) != 0L) {
            val remaining = useCase?.countdown?.remaining
            // Re-registering on each pass follows a replaced use case or countdown field, and
            // registering null stops listening.
            updateRegistration(0, remaining)
            countdown = remaining?.get()
            // A null value ends the countdown, and so does a missing use case or countdown.
            isCountdownOver = countdown == null
        }

        var title: String? = null
        var message: String? = null
        var isExpandable = false
        var rotation = 0
        // 0xc matches a new item (4) or full invalidation (8); countdown ticks leave title and
        // message alone.
        if ((flags and 0xcL) != 0L) {
            title = item?.title
            message = item?.message
            isExpandable = item?.isExpandable ?: false
            if (item?.isExpanded == true) {
                rotation = 180
            }
        }

        var actionText: String? = null
        if ((flags and 0xfL) != 0L) {
            val label = item?.actionButton?.label
            // While the countdown runs, its remaining time is appended to the label
            actionText = if (isCountdownOver) label else "$label ($countdown)"
        }

        if ((flags and 0xcL) != 0L) {
            if (getBuildSdkInt() >= 11) {
                expandButton.rotation = rotation.toFloat()
            }
            BondUtils.setVisible(expandButton, isExpandable)
            WalletComposables.setText(messageText, message)
            WalletComposables.setText(titleText, title)
        }
        // 0xb matches bits 1, 2 and 8, so enablement follows the countdown but not an item change
        // alone.
        if ((flags and 0xbL) != 0L) {
            actionButton.isEnabled = isCountdownOver
        }
        if ((flags and 0xfL) != 0L) {
            WalletComposables.setText(actionButton, actionText)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray()

        /**
         * Inflates the notification_verify_email_item layout into this binding type.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NotificationBannerBinding =
            DataBindingUtil.inflate(inflater, R.layout.notification_verify_email_item, parent, attachToParent)

        init {
            // Maps three view ids to binding indices 5, 6 and 7.
            viewsWithIds.put(2131362182, 5)
            viewsWithIds.put(2131362774, 6)
            viewsWithIds.put(2131362771, 7)
        }
    }
}
