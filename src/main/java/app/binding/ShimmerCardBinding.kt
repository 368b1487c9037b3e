/*
 * Shows a title/value card from a TitleRowItem, swapping the text views for shimmer placeholders
 * while the item is loading. setData, or setVariable with BR id 13, stores the item, marks bit 1,
 * notifies observers of id 13 and schedules a rebind. invalidateAll marks bit 0x2. Either bit
 * passes the 0x3 mask in executeBindings, which then re-applies every view from the stored item.
 */
package app.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.bonds.ui.BondUtils
import app.invest.ui2.InvestUiUtils
import app.ui.common.WalletComposables
import rows.TitleRowItem
import androidx.databinding.DataBindingComponent
import ui.info.InfoModel
import io.supercharge.shimmerlayout.ShimmerLayout

class ShimmerCardBinding(bindingComponent: DataBindingComponent, view: View, val rootLayout: ConstraintLayout,
                         val titleView: TextView, val subtitleView: TextView, val titleShimmer: ShimmerLayout,
                         val valueView: TextView, val valueSubView: TextView, val valueShimmer: ShimmerLayout) : ViewDataBinding(bindingComponent, view, 0) {
    var mDirtyFlags: Long = 0

    @JvmField
    var data: TitleRowItem? = null

    fun setData(data: TitleRowItem?) {
        this.data = data
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1 }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    public override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x2 }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) { return if (mDirtyFlags == 0L) false else true; }
    }

    public override fun onFieldChange(
            localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var allowValue = 0L
        var valueText: String? = null
        var dataTitle: String? = null
        var title: InfoModel? = null
        synchronized(this) {
            allowValue = mDirtyFlags
            mDirtyFlags = 0
        }
        val data = this.data
        val dataP: Boolean
        val dataO: Boolean
        val titleSubTitle = allowValue and 0x3L
        if (titleSubTitle != 0L && data != null) {
            // dataP goes to the text views' visibility helpers and dataO to the shimmers', and the
            // two are always opposite while an item is present. With null data both are false and
            // the texts become null.
            dataP = !data.isLoading
            dataO = data.isLoading
            title = data.info
            dataTitle = data.title
            valueText = data.value
        } else {
            dataP = false
            dataO = false
        }
        if (titleSubTitle != 0L) {
            BondUtils.setVisibleOrInvisible(titleView, dataP)
            // The title and subtitle get the same text and info icon, as do valueView and
            // valueSubView; only the visibility helper each one uses differs.
            InvestUiUtils.setTextWithInfoIcon(titleView, dataTitle, title)
            BondUtils.setVisibleOrGone(subtitleView, dataP)
            InvestUiUtils.setTextWithInfoIcon(subtitleView, dataTitle, title)
            BondUtils.setVisibleOrGone(titleShimmer, dataO)
            WalletComposables.setTextIfChanged(valueView, valueText)
            BondUtils.setVisibleOrInvisible(valueView, dataP)
            WalletComposables.setTextIfChanged(valueSubView, valueText)
            BondUtils.setVisibleOrGone(valueSubView, dataP)
            BondUtils.setVisibleOrGone(valueShimmer, dataO)
        }
    }

    companion object {
        /** Inflates text_field_amount_item (the layout the core mapper binds to this class); DataBindingUtil's mapper creates the binding that its root tag names. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, root: android.view.ViewGroup?, attachToRoot: Boolean): ShimmerCardBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, app.R.layout.text_field_amount_item, root, attachToRoot)
        val NO_ID = 0
    }

    /** Sets the variable whose BR id is given; false for an id this layout does not declare. */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            // A value that is not a TitleRowItem throws on this cast instead of returning false.
            13 -> setData(value as TitleRowItem?)
            else -> return false
        }
        return true
    }
}
