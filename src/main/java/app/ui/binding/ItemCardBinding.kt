/*
 * Binds one chooser item to a card's icon, title and subtitle views. Setting item or calling
 * invalidateAll marks a dirty bit and schedules a rebind. executeBindings then takes and clears
 * the bits under the lock, reads the item once, and writes all four view properties together.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import app.bonds.ui.setVisibleOrGone
import app.chooser.ChooserModel
import androidx.databinding.DataBindingComponent
import app.ui.common.setTextIfChanged

class ItemCardBinding(
    component: DataBindingComponent,
    root: View,
    @JvmField val iconView: ImageView,
    @JvmField val titleView: TextView,
    @JvmField val subtitleView: TextView,
    @JvmField val rootLayout: ConstraintLayout,
) : ViewDataBinding(component, root, 0) {

    /**
     * Every assignment, including null or the same value, ORs in bit 0x1 and schedules a rebind.
     */
    var item: ChooserModel? = null
        set(value) {
            field = value
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            requestRebind()
        }

    @JvmField
    var dirtyFlags: Long = 0

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // This layout declares no variables, so none is set.
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns 0x2 instead of OR-ing it, so it replaces any pending bits. Both 0x1 and
            // 0x2 fall inside the 0x3 mask checked by executeBindings.
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var titleText: String? = null
        var subtitleText: String? = null
        var titleVisible = false
        var iconVisible = false

        // The bits are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and triggers another rebind.
        var dirtyFlags = synchronized(this) {
            val f = this.dirtyFlags
            this.dirtyFlags = 0
            f
        }

        val itemLocal = item
        val hasField = (dirtyFlags and 0x3L) != 0L
        if (hasField) {
            if (itemLocal != null) {
                iconVisible = itemLocal.selected
                titleText = itemLocal.amount
                subtitleText = itemLocal.title
            }
            // String resource used to format the amount
            val formatted = String.format(titleView.resources.getString(2132017864), titleText)
            if (titleText != null) {
                titleVisible = true
            }
            titleText = formatted
        }

        if (hasField) {
            setTextIfChanged(titleView, titleText)
            setVisibleOrGone(titleView, titleVisible)
            setVisibleOrGone(iconView, iconVisible)
            setTextIfChanged(subtitleView, subtitleText)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0
    }
}
