/*
 * Attaches two click handlers to the layout's texts and routes both clicks to onItemClick, which
 * acts on the fragment held in viewModel. The only dirty bit is the full-refresh bit set by
 * invalidateAll, so executeBindings just attaches the listeners. The first click shows a popup
 * with the cash allocation info and two buttons. The second dismisses the fragment and rebuilds
 * the diversification item list from the pending request held by its listener's view model.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import app.di.StrategyEditFunction
import app.ui.DispatchLambda
import androidx.databinding.DataBindingComponent
import app.listener.OnItemClickListener as ClickCallback
import app.listener.ClickListenerAdapter
import app.popup.PopupButton
import app.popup.PopupHelper
import diversification2.DiversificationFragment
import com.pritatec.data.invest.model.LenderCompanyDO
import com.pritatec.invest.strategy.network.model.automated.DiversificationRatesDO

class StrategyInfoBinding : ProfileHeaderBinding, ClickCallback {
    // listeners
    val clickCallback1: ClickListenerAdapter

    val clickCallback2: ClickListenerAdapter

    // variable values
    var mDirtyFlags: Long = -1

    // The base binding's names for the two texts, the container and the dialog fragment.
    private val subtitleText get() = nameText
    private val titleText get() = regionText
    private val container get() = constraintLayout
    private val listener get() = viewModel

    /**
     * Six slots: indexes 0 to 2 go to the base constructor, and 3 to 5 come from the id table
     * below.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View)
        : this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds))

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root,
        bindings[2] as TextView, bindings[1] as TextView, bindings[0] as ConstraintLayout
    ) {
        // The layout tags used to find these views are cleared once the views are bound.
        subtitleText.tag = null
        titleText.tag = null
        container.tag = null
        setRootTag(root)
        // listeners
        clickCallback1 = ClickListenerAdapter(1, 0, this)
        clickCallback2 = ClickListenerAdapter(2, 0, this)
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
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun onItemClick(v: View, pos: Int) {
        // If viewModel holds no fragment, the click is dropped.
        val f = listener ?: return
        when (pos) {
            1 -> {
                val context = f.requireContext()
                val title = f.getString(R.string.cash_allocation_info_title)
                val text = f.getString(R.string.cash_allocation_info_text)
                val positiveText = f.getString(R.string.common_ok_got_it)
                val positiveButton = PopupButton(positiveText, DispatchLambda(f, 16))
                val negativeText = f.getString(2132018944)
                PopupHelper.showPopup(
                    context,
                    title,
                    text,
                    positiveButton,
                    PopupButton(negativeText, StrategyEditFunction(13)),
                )
            }
            2 -> {
                // The fragment is dismissed before the pending request is checked, so a null
                // pendingRequest still closes it but leaves the items unchanged; f.listener must
                // be a DiversificationFragment, or the cast throws.
                f.dismiss()
                val callback = f.listener
                with((callback as DiversificationFragment).viewModel()) {
                    val diversification = (pendingRequest.get() ?: return) as DiversificationRatesDO
                    // minDiversification is passed as a Float, and lendingCompanies is cast
                    // unchecked to a set of LenderCompanyDO.
                    @Suppress("UNCHECKED_CAST")
                    state.items.set(
                        mapper.buildItems(
                            state.model.get().minDiversification.toFloat(),
                            diversification,
                            lendingCompanies as Set<LenderCompanyDO>,
                        )
                    )
                }
            }
        }
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Bit 0x2 is set only by invalidateAll, so the listeners are attached on each full refresh
        // and at no other time.
        if (dirtyFlags and 0x2L != 0L) {
            subtitleText.setOnClickListener(this.clickCallback1)
            titleText.setOnClickListener(this.clickCallback2)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // These views land in bindings slots 3 to 5, which this class does not read itself.
            sViewsWithIds.put(R.id.header, 3)
            sViewsWithIds.put(R.id.info, 4)
            sViewsWithIds.put(R.id.edit, 5)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
