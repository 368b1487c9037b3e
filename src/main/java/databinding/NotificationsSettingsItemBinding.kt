package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.push.settings.NotificationsSettingsItem
import app.push.settings.R
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * The binding of notifications_settings_item, one notification group's row: its title and description, the
 * subscription switch (checked, and usable while enabled and not loading; a flip writes back to the item's checked
 * flag) and the progress shown while the change is saved. The adapter's click target is the switch ([button]).
 */
class NotificationsSettingsItemBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    @JvmField val descriptionText: TextView,
    @JvmField val loadingProgress: ProgressBar,
    @JvmField val titleText: TextView,
    @JvmField val toggleSwitch: SwitchMaterial,
) : ViewDataBinding(bindingComponent, root, 3) {

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
        this(bindingComponent, root, bindings[4] as TextView, bindings[3] as ProgressBar, bindings[1] as TextView,
            bindings[2] as SwitchMaterial) {
        descriptionText.tag = null
        loadingProgress.tag = null
        root.tag = null
        titleText.tag = null
        toggleSwitch.tag = null
        setRootTag(root)
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null))

    /** The switch, under the name the adapter gives it. */
    val button: SwitchMaterial get() = toggleSwitch

    /** Writes the switch's state back to the bound item's checked flag. */
    @JvmField
    var checkedChangeCallback: (Boolean) -> Unit = { checked -> item?.checked?.set(checked) }

    @JvmField
    var dirtyFlags = -1L

    var item: NotificationsSettingsItem? = null
        set(value) {
            field = value
            updateRegistration(0, value?.enabled)
            updateRegistration(1, value?.loading)
            updateRegistration(2, value?.checked)
            synchronized(this) { dirtyFlags = dirtyFlags or 8L }
            super.requestRebind()
        }

    init {
        toggleSwitch.setOnCheckedChangeListener { _, checked -> if (checked != item?.checked?.get()) checkedChangeCallback(checked) }
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 16L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /** A change of the item's enabled, loading or checked flag (local fields 0, 1, 2) rebinds the row. */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId !in 0..2) return false
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl localFieldId) }
        return true
    }

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
        val item = item
        val loading = item?.loading?.get() ?: false
        titleText.text = item?.title
        descriptionText.text = item?.description
        if (toggleSwitch.isChecked != (item?.checked?.get() ?: false)) toggleSwitch.isChecked = item?.checked?.get() ?: false
        toggleSwitch.isEnabled = (item?.enabled?.get() ?: false) && !loading
        loadingProgress.visibility = if (loading) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean,
                    component: DataBindingComponent? = DataBindingUtil.getDefaultComponent()): NotificationsSettingsItemBinding {
            val root = inflater.inflate(R.layout.notifications_settings_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return NotificationsSettingsItemBinding(component, root)
        }
    }
}
