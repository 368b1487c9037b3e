/*
 * Binds a row of four icons and a title to an item's progress count and error flag. progress
 * decides which icons are selected, and an error hides the title while keeping its space. progress
 * is watched on slot 0 and error on slot 1, setting bits 0x1 and 0x2, while invalidateAll sets
 * 0x8, which both masks include. executeBindings takes and clears the flags under the lock, then
 * updates only the groups whose bits are set.
 */
package app.ui.binding

import com.finance.investing.pritatec.R
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.d
import androidx.databinding.Observable
import app.bonds.ui.BondUtils
import androidx.databinding.DataBindingComponent

class StarRatingBinding(
    bindingComponent: DataBindingComponent,
    root: View,
    titleView: TextView,
    firstIcon: ImageView,
    secondIcon: ImageView,
    thirdIcon: ImageView,
    fourthIcon: ImageView
) : IconRowBinding(
    bindingComponent,
    root,
    titleView,
    firstIcon,
    secondIcon,
    thirdIcon,
    fourthIcon
) {
    /**
     * Pending-change bits: 0x1 progress, 0x2 error, 0x8 full rebind. Every access in this class
     * holds the instance lock.
     */
    @JvmField
    var mDirtyFlags: Long = 0L

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var item = this.item
        var itemProgressD = false
        var itemProgressD1 = false
        var itemProgressD2 = false
        var itemProgressM = 0
        var booleanViewModelD = false
        var itemErrorD: Boolean

        if ((dirtyFlags and 0xfL) != 0L) {
            if ((dirtyFlags and 0xdL) != 0L) {
                val progress = item?.progress
                updateRegistration(0, progress)
                // A null item or null progress counts as 0, which selects no icon.
                itemProgressM = progress?.d ?: 0
                itemProgressD = itemProgressM > 0
                itemProgressD1 = itemProgressM > 1
                itemProgressD2 = itemProgressM > 2
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                val error = item?.error
                updateRegistration(1, error)
                itemErrorD = error?.d ?: false
                // The title is visible when there is no error. It becomes invisible rather than
                // gone, so the row keeps its layout.
                booleanViewModelD = !itemErrorD
            }
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            with(BondUtils) {
                titleView.setVisibleOrInvisible(booleanViewModelD)
            }
        }
        // Each icon is selected once progress passes its threshold: first above 0, third above 1,
        // fourth above 2, second above 3. For example, progress 2 selects only the first and third
        // icons.
        if ((dirtyFlags and 0xdL) != 0L) {
            firstIcon.setSelected(itemProgressD)
            secondIcon.setSelected(itemProgressM > 3)
            thirdIcon.setSelected(itemProgressD1)
            fourthIcon.setSelected(itemProgressD2)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Slot 0 carries the ObservableInt progress and slot 1 the ObservableBoolean error, whatever
     * the handler names say.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeBooleanViewModelP(`object` as ObservableInt?, fieldId)
            1 -> return onChangeItemP(`object` as ObservableBoolean?, fieldId)
        }
        return false
    }

    private fun onChangeBooleanViewModelP(`object`: ObservableInt?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeItemP(`object`: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds =
                    SparseIntArray()
            // Registered once when the class is loaded; maps the divider view's id to index 6.
            sViewsWithIds.put(R.id.dividerView, 6)
        }
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
