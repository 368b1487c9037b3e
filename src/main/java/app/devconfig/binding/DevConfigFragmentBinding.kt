/*
 * Binds the developer settings menu: a toolbar, a header row, a footer row and a recycler, using
 * the fragment and title held by DevConfigBinding. Two ClickListener instances, with ids 2 and 1,
 * send header and footer taps to onClick. onClick picks a navigation action by that id and runs it
 * on the fragment's NavController. invalidateAll sets the full-pass bit 0x4, and executeBindings
 * applies only the parts whose bits are set.
 */
package app.devconfig.binding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.devconfig.R
import app.dispatch.navigateTo
import androidx.databinding.DataBindingComponent
import app.ui.common.AppUiHelpers
import androidx.navigation.fragment.findNavController
import app.ui.handler.ClickHandler
import com.pritatec.core.ui.toolbar.ToolbarLayout
import databinding.listeners.ClickListener
import io.realm.internal.p_2
import ui.state.NavigationClickListener

/**
 * Slots come from mapBindings: 0 is the toolbar, 1 the footer, 2 the header and 10 the recycler.
 * Slots 3 to 9 hold the id-only views listed in sViewsWithIds.
 */
class DevConfigFragmentBinding private constructor(bindingComponent: DataBindingComponent, root: View, bindings: Array<Any?>
) : DevConfigBinding(bindingComponent, root, bindings[2] as View, bindings[1] as View, bindings[0] as ToolbarLayout,
            bindings[10] as RecyclerView), ClickHandler {

    constructor(bindingComponent: DataBindingComponent, root: View) : this(bindingComponent, root,
            mapBindings(bindingComponent, root, 11, null, sViewsWithIds))

    @JvmField
    var navigationHandler1: (() -> Unit)? = null

    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val featuresNavigationHandlerOnClickListener: ClickListener
    @JvmField
    val endpointsNavigationHandlerOnClickListener: ClickListener

    init {
        ensureBindingComponentIsNotNull(AppUiHelpers::class.java)
        headerView.setTag(null)
        footerView.setTag(null)
        toolbar.setTag(null)
        setRootTag(root)
        // The ids given here are the eventSource values that onClick switches on, so they must
        // stay matched with its cases.
        featuresNavigationHandlerOnClickListener = ClickListener(this, 2)
        endpointsNavigationHandlerOnClickListener = ClickListener(this, 1)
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
        // Example: a footer tap arrives with eventSource 1 and opens the endpoints screen, and a
        // header tap arrives with 2 and opens the features screen. Any other id, or a null
        // fragment, does nothing.
        when(eventSource) {
            1 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    navigateTo(R.id.actionConfigFragmentToEndpointsFragment, "actionConfigFragmentToEndpointsFragment(...)",
                            findNavController(fragment))
                }
            }
            2 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    navigateTo(R.id.actionConfigFragmentToFeaturesFragment, "actionConfigFragmentToFeaturesFragment(...)",
                            findNavController(fragment))
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlagsLocal = 0L
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val fragment = this.fragment
        val javaLangStringTitle = this.title
        // 0x4 passes both this mask and the title mask, so a full pass sets both the back handler
        // and the title. Bit 0x1 alone rebuilds only the back handler.
        val fragmentDirty = dirtyFlagsLocal and 0x5L
        var navigationHandler: (() -> Unit)? = null

        if (fragmentDirty != 0L && fragment != null) {
            // reuse the cached handler, pointing it at the current fragment
            navigationHandler = navigationHandler1 ?: { this.fragment?.navigateUp() ?: Unit }.also { navigationHandler1 = it }
        }
        val titleDirty = dirtyFlagsLocal and 0x6L

        // Click listeners and the toolbar setup are applied only on a full pass, since nothing
        // here changes them between passes.
        if ((dirtyFlagsLocal and 0x4L) != 0L) {
            this.headerView.setOnClickListener(this.featuresNavigationHandlerOnClickListener)
            this.footerView.setOnClickListener(this.endpointsNavigationHandlerOnClickListener)
            p_2.B(this.toolbar, 2131230983, this.toolbar, "toolbarLayout")
        }
        if (fragmentDirty != 0L) {
            this.toolbar.setNavigationIconClickListener(NavigationClickListener(1, navigationHandler!!))
        }
        if (titleDirty != 0L) {
            // title must be non-null whenever bit 0x2 or 0x4 is set, or !! throws.
            this.toolbar.setTitle(javaLangStringTitle!!)
        }
    }

    companion object {
        /** Inflates dev_config_fragment, unattached, with the default binding component. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DevConfigFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.dev_config_fragment, null, false)

        /**
         * Slots 3 to 9 hold views that have ids but no expressions. Slot 10 holds the recycler
         * that the primary constructor casts from bindings.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.config_features_header, 3)
            sViewsWithIds.put(R.id.config_endpoints_mana_header, 4)
            sViewsWithIds.put(R.id.config_endpoints_header, 5)
            sViewsWithIds.put(R.id.config_endpoint_arrow, 6)
            sViewsWithIds.put(R.id.config_features_arrow, 7)
            sViewsWithIds.put(R.id.config_endpoint_mana_arrow, 8)
            sViewsWithIds.put(R.id.root_drawer_fragment, 9)
            sViewsWithIds.put(R.id.recycler, 10)
        }
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
