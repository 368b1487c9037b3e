package app.ui.binding2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.Observable
import androidx.databinding.DataBindingComponent
import app.ui.common.setTextIfChanged
import app.ui.common.setTextResource
import app.ui.visibility.setVisibleOrGone
import app.ui.visibility.setVisibleOrInvisible
import personalinfo.PersonalInformationItem

/**
 * Binds one personal information row: label, value, icon and divider.
 */
class ListItemBinding2(bindingComponent: DataBindingComponent, root: View, divider: View, iconView: ImageView,
                       labelView: TextView, valueView: TextView, rootLayout: ConstraintLayout) :
        ViewDataBinding(bindingComponent, root, 0) {
    val rootLayout: ConstraintLayout = rootLayout
    val iconView: ImageView = iconView
    val labelView: TextView = labelView
    val divider: View = divider
    val valueView: TextView = valueView
    var dirtyFlags = 0x0L
    var item: PersonalInformationItem? = null
    override fun invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit. 0x3 adds the item bit 0x1.
            dirtyFlags = 0x2L
        }
        requestRebind()
    }
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = false
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0x0L
        }
        val dirtyFlagsItem = dirtyFlags
        val item = item
        var itemNullableBoolean = false
        var itemNullableBooleanBoolean = false
        var itemNullableInt = 0
        var itemNullableString: String? = null

        val dirtyFlagsTitleRes = dirtyFlagsItem and 0x3L
        if (dirtyFlagsTitleRes != 0x0L) {
            val itemNullable = item
            if (itemNullable != null) {
                itemNullableString = itemNullable.value
                // copyEnabled drives both whether the row is enabled and whether the icon is
                // visible.
                itemNullableBoolean = itemNullable.copyEnabled
                itemNullableInt = itemNullable.titleRes
                itemNullableBooleanBoolean = itemNullable.underline
            }
            // The divider flag is the inverse of underline. A null item leaves underline false, so
            // the flag becomes true.
            itemNullableBooleanBoolean = !itemNullableBooleanBoolean
        }
        if ((dirtyFlagsItem and 0x3L) != 0x0L) {
            rootLayout.setEnabled(itemNullableBoolean)
            setVisibleOrGone(iconView, itemNullableBoolean)
            mBindingComponent.a()
            setTextResource(labelView, itemNullableInt)
            setVisibleOrInvisible(divider, itemNullableBooleanBoolean)
            // A null value is passed through as null text.
            setTextIfChanged(valueView, itemNullableString)
        }
    }

    override fun hasPendingBindings() =
            synchronized(this) { dirtyFlags != 0x0L }
    companion object {
        const val BINDING_COMPONENT_INDEX = 0

        fun inflate(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?, attach: Boolean): ListItemBinding2 =
            androidx.databinding.DataBindingUtil.inflate(inflater, app.R.layout.personal_information_item, parent, attach)
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
