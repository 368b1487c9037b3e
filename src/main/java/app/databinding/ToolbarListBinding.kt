/*
 * Binds a toolbar over a list. The title, navigation icon and back action depend on whether the
 * fragment's confirmation is in edit mode, and the list adapter receives the view model's items.
 * Bits 2 and 8 refresh the toolbar from the fragment, bits 1, 4 and 8 resubmit the list, and bit 8
 * alone is the full rebind from invalidateAll. The toolbar button reaches onItemClick, which calls
 * the fragment's notifyListenerDismiss.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.fields.NonNullObservableField
import app.dispatch.HashCombiner
import androidx.databinding.DataBindingComponent
import app.listener.ClickListenerAdapter
import app.listener.OnItemClickListener
import androidx.navigation.fragment.NavHostFragment
import drawables.Drawables
import ui.state.NavigationClickListener
import app.dispatch.HashCombiner as ToolbarAdapter
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.invest.strategy.ui.automated.SlidingDradaNorCreationArgs

/**
 * Slot 0 is the toolbar and slot 1 the list.
 */
class ToolbarListBinding private constructor(
    component: DataBindingComponent,
    view: View,
    bindings: Array<Any?>
) : RecyclerToolbarBinding(component, view, bindings[1] as RecyclerView, bindings[0] as ToolbarLayout),
    OnItemClickListener {
    /**
     * Cached back-navigation callback, built on first need and reused on later rebinds.
     */
    @JvmField
    var mClickActionOpenPlaceholderFragmentJava1: (() -> Unit)? = null

    // The base binding's names for the list, the confirmation fragment and its view model.
    private val contentList get() = recyclerView
    private val clickAction get() = firstModel
    private val viewModel get() = secondModel

    /**
     * Starts with every bit set; init's invalidateAll narrows it to 8.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val clickListener: ClickListenerAdapter

    init {
        ensureBindingComponentIsNotNull(ToolbarAdapter::class.java)
        contentList.tag = null
        toolbar.tag = null
        setRootTag(view)
        // Id 1 is the only adapter, so onItemClick does not look at the position.
        clickListener = ClickListenerAdapter(1, 0, this)
        invalidateAll()
    }

    constructor(component: DataBindingComponent, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 2, null, null)
    )

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Local field 0 with property id 0 sets bit 1, which on the next pass resubmits the list only.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        if (localFieldId == 0) {
            obj as NonNullObservableField<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                return true
            }
        }
        return false
    }

    override fun onItemClick(view: View?, position: Int) {
        // Nothing happens when no fragment is bound.
        val fragment = clickAction
        fragment?.notifyListenerDismiss()
    }

    public override fun executeBindings() {
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val clickAction = this.clickAction
        val viewModel = this.viewModel
        // fragment changed or full rebind
        val fragmentFlags = dirtyFlags and 0xaL
        var navigationCallback: (() -> Unit)? = null
        var title: String? = null
        var navigationIcon: Drawable? = null
        if (fragmentFlags != 0L) {
            var confirmation: SlidingDradaNorCreationArgs.Confirmation? = null
            if (clickAction != null) {
                // With no fragment, confirmation stays null and edit mode counts as false.
                confirmation = clickAction.firstLazy.value
                navigationCallback = mClickActionOpenPlaceholderFragmentJava1
                if (navigationCallback == null) {
                    // The navigation icon goes back from this step, as on the other steps.
                    navigationCallback = { clickAction?.let { NavHostFragment.findNavController(it).navigateUp() }; Unit }
                    mClickActionOpenPlaceholderFragmentJava1 = navigationCallback
                }
            }
            // Example: isEditMode true gives the edit-mode title and no navigation icon. False or
            // a missing fragment gives the other title and loads the icon.
            val editMode = confirmation?.isEditMode ?: false
            dirtyFlags = dirtyFlags or if (editMode) 160L else 80L
            title = toolbar.resources.getString(if (editMode) 2132019158 else 2132017500)
            navigationIcon = if (editMode) null else Drawables.load(toolbar.context, 2131231310)
        }
        val listFlags = dirtyFlags and 0xdL
        // Stays null when the view model, adapter or item store is missing.
        var list: List<*>? = null
        if (listFlags != 0L) {
            // The items are a StateStore, not a bindable field: the fragment submits their changes (setItems).
            list = viewModel?.adapter?.items?.value
        }
        if (listFlags != 0L) {
            // A null list leaves the adapter's current list in place. An adapter that is not a
            // ListAdapter is skipped by the safe cast.
            if (list != null) {
                val listAdapter = contentList.adapter as? ListAdapter<Any?, *>
                listAdapter?.submitList(list as List<Any?>)
            }
        }
        if ((dirtyFlags and 8L) != 0L) {
            // The button listener, text and tint change only on a full rebind.
            toolbar.setButtonClickListener(clickListener)
            val buttonText = toolbar.resources.getString(2132018944)
            toolbar.setButtonText(buttonText)
            HashCombiner.setIconTintResource(toolbar, 2131100647, toolbar, "toolbarLayout")
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            // In edit mode the null icon clears the navigation icon. Without a fragment, the click
            // listener gets a null callback.
            toolbar.setNavigationIcon(navigationIcon)
            toolbar.setNavigationIconClickListener(NavigationClickListener(1, navigationCallback))
            toolbar.setTitle(title!!) // set above under the same bits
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

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
