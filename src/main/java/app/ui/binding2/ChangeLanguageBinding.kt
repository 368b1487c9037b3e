package app.ui.binding2

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.pritatec.account.ui.settings.language.ChangeLanguageFragment
import com.pritatec.core.ui.toolbar.ToolbarLayout

/**
 * The change_language_fragment binding (the account module mapper's case 5): the toolbar with the
 * screen's title, whose back icon closes the screen through the bound fragment, and the list.
 */
class ChangeLanguageBinding(bindingComponent: DataBindingComponent?, root: View, recyclerView: RecyclerView,
                            toolbarLayout: ToolbarLayout) : LanguageListBinding(bindingComponent, root, recyclerView, toolbarLayout) {
    @JvmField
    var dirtyFlags = -1L

    /** Maps the inflated layout: the toolbar root (bound view 0) and the list (binding_1). */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null))

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
        this(bindingComponent, root, bindings[1] as RecyclerView, bindings[0] as ToolbarLayout) {
        toolbar.tag = null
        recyclerView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setFragment(fragment: ChangeLanguageFragment?) {
        mFragment = fragment
        synchronized(this) { dirtyFlags = dirtyFlags or 1L }
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 2L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
        toolbar.setTitle(toolbar.context.getString(R.string.settings_language_row))
        val fragment = mFragment ?: return
        toolbar.setNavigationIconClickListener { fragment.navigateBack() }
    }
}
