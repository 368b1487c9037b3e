/*
 * Binds a card form screen whose toolbar back icon navigates up from the bound fragment, and
 * drives three included child bindings alongside it. Changes reported by the three observed child
 * bindings set bits 0x1, 0x2 and 0x4, and invalidateAll() sets 0x10. The fragment mask also
 * accepts 0x8, which the flag mapping names for the fragment. executeBindings() snapshots and
 * clears the flags under the lock and applies toolbar resources on an initial pass. It installs
 * the navigation listener when 0x8 or 0x10 is set, then runs the three included bindings on every
 * pass.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.Observable
import androidx.databinding.DataBindingComponent
import app.binding.IncludedLayoutSet
import ui.state.NavigationClickListener
import com.pritatec.core.ui.toolbar.ToolbarLayout
import io.realm.internal.p_2

class DepositCardFragmentBinding(
    bindingComponent: DataBindingComponent,
    root: View,
    formSection: SummaryBinding,
    cardFormContainer: LinearLayout,
    toolbarContainer: CardFormFieldsBinding,
    infoSection: InfoBinding,
    loadingView: ProgressBar,
    buyButton: Button,
    botBlocker: ComposeView,
    cardInfoText: ComposeView,
    currentValueData: ComposeView,
    currentValueLabel: ComposeView,
    toolbar: ToolbarLayout
) : DepositCardBinding(
    bindingComponent, root, formSection, cardFormContainer, toolbarContainer, infoSection, loadingView,
    buyButton, botBlocker, cardInfoText, currentValueData, currentValueLabel, toolbar
) {

    // listeners
    @JvmField
    var mFragmentProvider: (() -> Unit)? = null

    /* flag mapping
        flag 0 (0x1L): infoSection
        flag 1 (0x2L): formSection
        flag 2 (0x4L): toolbarContainer
        flag 3 (0x8L): fragment
        flag 4 (0x10L): null
    flag mapping end*/
    @JvmField
    var mDirtyFlags = 0L

    /**
     * Invalidating the children too makes the next pass rebind the whole screen, not only this
     * binding's own views.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        toolbarSummary.invalidateAll()
        cardInfoView.invalidateAll()
        infoView.invalidateAll()
        requestRebind()
    }

    /**
     * Own flags are read under the lock, but the children are queried outside it. Any one pending
     * child makes the whole binding pending.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (toolbarSummary.hasPendingBindings()) {
            return true
        }
        if (cardInfoView.hasPendingBindings()) {
            return true
        }
        if (infoView.hasPendingBindings()) {
            return true
        }
        return false
    }

    public override fun onFieldChange(localFieldId: Int, source: Any?, fieldId: Int): Boolean {
        // Only fieldId 0 from a child marks a bit. Other field ids and unknown localFieldIds
        // return false and leave the flags untouched.
        when (localFieldId) {
            0 -> return onChangeInfoSection(source as InfoBinding?, fieldId)
            1 -> return onChangeFormSection(source as SummaryBinding?, fieldId)
            2 -> return onChangeToolbarContainer(source as CardFormFieldsBinding?, fieldId)
        }
        return false
    }

    private fun onChangeInfoSection(binding: InfoBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeFormSection(binding: SummaryBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeToolbarContainer(binding: CardFormFieldsBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val fragment = this.fragment
        // 0x18 joins the fragment bit and the initial bit. A pass after invalidateAll() has flags
        // 0x10, gives 0x10, and sets up the provider and listener. A pass with only child bits,
        // such as 0x5, gives 0 and skips them.
        val fragmentFlags = dirtyFlags and 0x18L
        var fragmentFragmentProvider: (() -> Unit)? = null

        if (fragmentFlags != 0L && fragment != null) {
            fragmentFragmentProvider = mFragmentProvider
            // The provider is built once and cached, and later passes reuse it. It reads
            // this.fragment when clicked, so a fragment bound later is still reached.
            if (fragmentFragmentProvider == null) {
                // The toolbar's back icon leaves the sheet of the fragment bound at the time of the click.
                fragmentFragmentProvider = { this.fragment?.navigateUp() }
                mFragmentProvider = fragmentFragmentProvider
            }
        }
        if ((dirtyFlags and 0x10L) != 0L) {
            // toolbar navigation icon and title resources
            p_2.B(toolbar, 2131231310, toolbar, "toolbarLayout")
            p_2.x(toolbar, 2132017624, toolbar, "toolbarLayout", "title")
        }
        if (fragmentFlags != 0L) {
            toolbar.setNavigationIconClickListener(NavigationClickListener(1, fragmentFragmentProvider!!))
        }
        // Included bindings run on every pass, whatever bits were dirty, so their own pending
        // changes are flushed here.
        executeBindingsOn(toolbarSummary)
        executeBindingsOn(cardInfoView)
        executeBindingsOn(infoView)
    }

    companion object {
        @JvmField
        val sIncludes = IncludedLayoutSet(14)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            val layoutNames = arrayOf("deposit_card_details", "deposit_card_address_details", "deposit_card_footer")
            // The include slots 3, 4 and 5, the layout names and the resource ids are parallel
            // arrays paired by position.
            sIncludes.setIncludes(2, intArrayOf(3, 4, 5), layoutNames, intArrayOf(2131558531, 2131558530, 2131558533))
            sViewsWithIds = SparseIntArray()
            // These ids continue the index sequence at 6 through 13, after the include slots.
            sViewsWithIds.put(2131362611, 6)
            sViewsWithIds.put(2131362604, 7)
            sViewsWithIds.put(2131362612, 8)
            sViewsWithIds.put(2131362610, 9)
            sViewsWithIds.put(2131363284, 10)
            sViewsWithIds.put(2131362852, 11)
            sViewsWithIds.put(2131363283, 12)
            sViewsWithIds.put(2131363285, 13)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
