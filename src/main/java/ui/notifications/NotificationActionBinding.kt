/*
 * Binds a notification's title, message, expand arrow and one action label to a
 * NotificationItemBinding layout. executeBindings reads the current item and shows the action on
 * either the primary or the secondary button.
 */
package ui.notifications

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.bonds.ui.BondUtils
import app.ui.common.WalletComposables
import com.pritatec.core.ui.expandable.ExpandableLayout

/**
 * The constructor parameters go to the superclass in the same order, and their names are used as
 * they stand.
 */
class NotificationActionBinding(
    bindingComponent: DataBindingComponent,
    root: View,
    status: View,
    action: ImageButton,
    send: TextView,
    texts: Button,
    updated: ExpandableLayout,
    phone: TextView,
    contact: Button,
    file: Button
) : NotificationItemBinding(
    bindingComponent,
    root,
    status,
    action,
    send,
    texts,
    updated,
    phone,
    contact,
    file
) {
    /**
     * Bit 1 marks a new item and bit 2 a full invalidation.
     */
    var dirtyFlags = 0L

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so this is always false.
     */
    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        // Reads and clears the flags under the lock so that later changes queue another pass.
        val flags = synchronized(this) {
            val current = dirtyFlags
            dirtyFlags = 0L
            current
        }
        val item = this.item
        if ((flags and 3L) != 0L) {
            val actionButtonState = item?.actionButton
            val label = actionButtonState?.label
            // An action only counts when the action button state has a non-null action; a label
            // without one stays hidden.
            val hasAction = actionButtonState?.action != null
            val isPrimary = item?.isPrimary ?: false
            // A null item gives 0, so the arrow points back to its resting position.
            val rotation = if (item?.isExpanded == true) 180 else 0

            if (getBuildSdkInt() >= 11) {
                expandButton.rotation = rotation.toFloat()
            }
            BondUtils.setVisible(expandButton, item?.isExpandable ?: false)
            WalletComposables.setText(bodyText, item?.message)
            // tertiaryButton only follows isPrimary, whether or not an action exists.
            BondUtils.setVisible(tertiaryButton, isPrimary)
            WalletComposables.setText(titleText, item?.title)
            WalletComposables.setText(primaryButton, label)
            // With an action, exactly one of primaryButton or secondaryButton shows; both get the
            // same label.
            BondUtils.setVisible(primaryButton, hasAction && isPrimary)
            WalletComposables.setText(secondaryButton, label)
            BondUtils.setVisible(secondaryButton, hasAction && !isPrimary)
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
         * Maps three view ids to binding indices 7, 8 and 9.
         */
        init {
            viewsWithIds.put(2131362182, 7)
            viewsWithIds.put(2131362774, 8)
            viewsWithIds.put(2131362771, 9)
        }
    }
}
