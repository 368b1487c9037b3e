/*
 * Binds a fixed empty look to a row layout with an action button, a tinted container, an icon and
 * two text lines. It takes no variables, so only invalidateAll marks it dirty, and executeBindings
 * then hides, disables and clears every view.
 */
package ui.notifications

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import app.bonds.ui.BondUtils
import app.ui.common.WalletComposables

class PlaceholderBinding(
    component: DataBindingComponent,
    root: View,
    val actionButton: ImageButton,
    val container: ConstraintLayout,
    val center: ImageView,
    val title: TextView,
    val subtitle: TextView,
) : ViewDataBinding(component, root, 0) {
    /**
     * Starts clean; bit 2 is only set by invalidateAll.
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

    /** No variables: nothing is set. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {
        // Reads and clears the flags under the lock.
        val flags = synchronized(this) {
            val current = dirtyFlags
            dirtyFlags = 0L
            current
        }
        // 3 matches the full invalidation bit 2, the only bit ever set here.
        if ((flags and 3L) != 0L) {
            // The color is looked up through the container's resources.
            val backgroundColor = getColorFromResource(container, 2131100602)
            // Placeholder state: everything hidden, disabled and empty
            BondUtils.setVisible(actionButton, false)
            container.isEnabled = false
            container.backgroundTintList = ColorStateList.valueOf(backgroundColor)
            // Resource id 0 clears any image set before.
            center.setImageResource(0)
            BondUtils.setVisible(center, false)
            // Null text clears both lines.
            WalletComposables.setText(title, null)
            WalletComposables.setText(subtitle, null)
        }
    }

    override fun hasPendingBindings(): Boolean {
        // Pending only while invalidateAll's bit is still set.
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }
}
