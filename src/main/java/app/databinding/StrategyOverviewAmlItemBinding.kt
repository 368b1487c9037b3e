/*
 * Binds one AML notification item of the strategy overview list. setOverview or setVariable stores
 * the item and sets bit 0x1, and executeBindings pushes the item's notification into the AmlView.
 * A full rebind uses bit 0x2. Either bit refreshes the view, and a null item clears the
 * notification.
 */
package app.databinding

import adapters.OverviewBindingAdapters
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import com.pritatec.invest.strategy.ui.overview.NotificationItem
import com.pritatec.notifications.aml.AmlView

class StrategyOverviewAmlItemBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ViewDataBinding(component, view, 0) {

    // data
    @JvmField
    internal var overview: NotificationItem? = null

    /**
     * Starts at -1; the invalidateAll call in the init block replaces it with 0x2.
     */
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val amlView: AmlView

    constructor(component: DataBindingComponent?, view: View) : this(component, view, mapBindings(component, view, 1, null, null))

    init {
        ensureBindingComponentIsNotNull(OverviewBindingAdapters::class.java)
        amlView = bindings[0] as AmlView
        amlView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * No observables are registered, since the superclass gets 0 local fields, so there is nothing
     * to react to.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    internal fun setOverview(overview: NotificationItem?) {
        this.overview = overview
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // 13 is the same variable id that setVariable accepts for the item.
        notifyPropertyChanged(13)
        requestRebind()
    }

    public override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val overview = overview
        val overviewFlags = dirtyFlags and 3L
        val overviewNotification = if (overviewFlags != 0L && overview != null) overview.notification else null
        if (overviewFlags != 0L) {
            amlView.setNotification(overviewNotification)
        }
    }

    companion object {
        /**
         * Matches the 0 passed to the ViewDataBinding constructor.
         */
        @JvmField
        val LOCAL_FIELD_COUNT = 0
    }

    /** Sets the variable whose BR id is given; false for an id this layout does not declare. */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            // A non-null value of any other type fails the cast.
            13 -> setOverview(value as NotificationItem?)
            else -> return false
        }
        return true
    }
}
