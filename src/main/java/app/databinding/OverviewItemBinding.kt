/*
 * Binds one side of a two-sided switch: whether the SegmentItem is selected decides which text
 * gets which of two colors and which of two indicator views shows. setViewModel and invalidateAll
 * mark bits in mDirtyFlags and ask for a rebind. executeBindings reads selected once and applies
 * colors and visibility to both sides together, so the two halves mirror each other. No observable
 * field is registered, so a later change inside the item shows only after setViewModel or
 * invalidateAll.
 */
package app.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import app.ui.common.WalletComposables as ItemBindingAdapters
import app.ui.common.WalletComposables
import com.pritatec.invest.strategy.ui.overview.SwitchState as SegmentItem

/**
 * Takes the five views from mapBindings: slot 0 the container, 1 and 2 the indicators, 3 and 4 the
 * texts.
 */
class OverviewItemBinding private constructor(
    component: DataBindingComponent,
    view: View,
    bindings: Array<Any?>
) : ViewDataBinding(component, view, 0) {
    @JvmField
    var viewModel: SegmentItem? = null

    @JvmField
    val container: FrameLayout = bindings[0] as FrameLayout

    @JvmField
    val primaryText: TextView = bindings[3] as TextView

    @JvmField
    val secondaryText: TextView = bindings[4] as TextView

    /**
     * Bit 1 means a new view model and bit 2 a full rebind. It starts with every bit set, and init
     * narrows it to 2 through invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val primaryIndicator: View

    @JvmField
    val secondaryIndicator: View

    /**
     * Fails early if no binding component was given, clears the views' binding tags, ties the root
     * view to this binding and then queues the first bind.
     */
    init {
        ensureBindingComponentIsNotNull(ItemBindingAdapters::class.java)
        container.tag = null
        primaryText.tag = null
        primaryIndicator = bindings[1] as View
        primaryIndicator.tag = null
        secondaryIndicator = bindings[2] as View
        secondaryIndicator.tag = null
        secondaryText.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * mapBindings walks the layout into five slots, with no include layouts and no views found by
     * id.
     */
    constructor(component: DataBindingComponent, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 5, null, null)
    )

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * No observable field is registered, so no field event needs a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Stores the item, marks bit 1, notifies listeners of BR id 13, the id setVariable accepts,
     * and schedules executeBindings.
     */
    fun setViewModel(viewModel: SegmentItem?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(13)
        requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        val changed = dirtyFlags and 3L
        var selected = false
        var primaryColor = 0
        var secondaryColor = 0
        if (changed != 0L) {
            // A null item counts as not selected.
            if (viewModel != null) {
                selected = viewModel.selected
            }
            dirtyFlags = dirtyFlags or if (selected) 40L else 20L
            // the selected side swaps the two text colors
            secondaryColor = if (selected) {
                ViewDataBinding.getColorFromResource(secondaryText, 2131099673)
            } else {
                ViewDataBinding.getColorFromResource(secondaryText, 2131100528)
            }
            primaryColor = if (selected) {
                ViewDataBinding.getColorFromResource(primaryText, 2131100528)
            } else {
                ViewDataBinding.getColorFromResource(primaryText, 2131099673)
            }
        }
        // Example: selected true shows primaryIndicator, makes secondaryIndicator invisible and
        // swaps the two text colors. With a null item the secondary side shows as the selected
        // one.
        if ((dirtyFlags and 3L) != 0L) {
            primaryText.setTextColor(primaryColor)
            WalletComposables.setVisibleOrInvisible(primaryIndicator, selected)
            WalletComposables.setVisibleOrInvisible(secondaryIndicator, !selected)
            secondaryText.setTextColor(secondaryColor)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    companion object {
        const val EMPTY: Int = 0
    }

    /** Sets the variable whose BR id is given; false for an id this layout does not declare. */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            13 -> setViewModel(value as SegmentItem?)
            else -> return false
        }
        return true
    }
}
