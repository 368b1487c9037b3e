/*
 * Binds the endpoint picker screen: a toolbar, a radio group and an apply button, driven by the
 * fragment and the selected endpoint held by DallaDorBinding. dirtyFlags records which parts are
 * stale. invalidateAll marks everything and requests a rebind, and executeBindings later takes and
 * clears the flags under the lock and touches only the views whose bits are set. Apply button taps
 * come back through clickHandlerOnClickListener to onClick, which either reports the endpoint as
 * already active or asks the user before a restart.
 */
package app.devconfig.binding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import android.widget.Button
import android.widget.RadioGroup
import android.widget.Toast
import app.devconfig.R
import app.dallador.CancelClickListener
import app.dallador.RestartAfterUrlChangeListener
import androidx.databinding.DataBindingComponent
import app.ui.common.AppUiHelpers
import app.ui.handler.ClickHandler
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pritatec.core.ui.toolbar.ToolbarLayout
import databinding.listeners.ClickListener
import io.realm.internal.p_2
import ui.state.NavigationClickListener

/**
 * Slots in bindings come from mapBindings: 0 is the toolbar, 1 the apply button and 2 the radio
 * group, which gets its slot through sViewsWithIds.
 */
class DallaDorFragmentBinding private constructor(bindingComponent: DataBindingComponent, root: View, bindings: Array<Any?>
) : DallaDorBinding(bindingComponent, root, bindings[1] as Button, bindings[0] as ToolbarLayout,
            bindings[2] as RadioGroup), ClickHandler {

    constructor(bindingComponent: DataBindingComponent, root: View) : this(bindingComponent, root,
            mapBindings(bindingComponent, root, 3, null, sViewsWithIds))

    @JvmField
    // The back action (FragmentArgumentsProvider kind 8, an R8 holder spanning other modules' fragments).
    var clickHandler2: (() -> Unit)? = null

    /**
     * Bit 0x4 asks for a full pass, and the masks in executeBindings tie 0x1 to the selected
     * endpoint and 0x2 to the fragment. The -1 start value is replaced by 0x4 when init calls
     * invalidateAll.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val clickHandlerOnClickListener: ClickListener

    init {
        ensureBindingComponentIsNotNull(AppUiHelpers::class.java)
        applyButton.setTag(null)
        toolbar.setTag(null)
        setRootTag(root)
        clickHandlerOnClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun onClick(view: View, eventSource: Int) {
        val fragment = this.fragment
        if (fragment != null) {
            // Picking the endpoint already in use ends in a toast with no dialog. Any other choice
            // needs confirmation, and the restart is left to RestartAfterUrlChangeListener.
            if (fragment.selectedEndpoint == fragment.apiConfigManager.currentEndpoint()) {
                Toast.makeText(fragment.requireContext(), fragment.selectedEndpoint + " is already preset." +
                        "\n" +
                        "No additional actions required", Toast.LENGTH_LONG).show()
                return
            }
            MaterialAlertDialogBuilder(fragment.requireContext(), 0)
                    .setTitle("Change api url ?")
                    .setMessage("To set " + fragment.selectedEndpoint + " you need to restart the app.")
                    .setPositiveButton("Change and Restart", RestartAfterUrlChangeListener(fragment))
                    .setNegativeButton("Cancel", CancelClickListener())
                    .create()
                    .show()
        }
    }

    override fun executeBindings() {
        var dirtyFlagsLocal = 0L
        // Taking and clearing the flags in one locked step means a bit set while the views update
        // starts another pass instead of being lost.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val javaLangStringSelectedEndpoint = this.selectedEndpoint
        val fragment = this.fragment
        // Example: after invalidateAll the snapshot is 0x4, so 0x4 and 0x5 = 0x4 and 0x4 and 0x6 =
        // 0x4, and the full pass also rebinds the title and the back handler.
        val selectedEndpointDirty = dirtyFlagsLocal and 0x5L
        val fragmentDirty = dirtyFlagsLocal and 0x6L
        var clickHandler: (() -> Unit)? = null

        if (fragmentDirty != 0L && fragment != null) {
            // reuse the cached handler, pointing it at the current fragment
            clickHandler = clickHandler2 ?: { this.fragment?.navigateBack(); Unit }.also { clickHandler2 = it }
        }

        if ((dirtyFlagsLocal and 0x4L) != 0L) {
            this.applyButton.setOnClickListener(this.clickHandlerOnClickListener)
            p_2.B(this.toolbar, 2131231310, this.toolbar, "toolbarLayout")
        }
        if (fragmentDirty != 0L) {
            this.toolbar.setNavigationIconClickListener(NavigationClickListener(1, clickHandler!!))
        }
        if (selectedEndpointDirty != 0L) {
            // selectedEndpoint must be non-null whenever bit 0x1 or 0x4 is set, or !! throws.
            this.toolbar.setTitle(javaLangStringSelectedEndpoint!!)
        }
    }

    companion object {
        /** Inflates dev_endpoints_fragment, unattached, with the default binding component. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DallaDorFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.dev_endpoints_fragment, null, false)

        /**
         * Places views that have ids but no expressions into their binding slot. It is filled once
         * by the init block below, before any constructor reads it.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.endpoint_rg, 2)
        }
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
