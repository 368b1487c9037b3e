package docs.binding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * The shimmering placeholder row of the documents sheet while it loads (layout docs_loading_item);
 * it binds no value.
 */
class DocsLoadingItemBinding(
    component: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
) : ViewDataBinding(component, root, localFieldCount) {

    @JvmField
    var mDirtyFlags: Long = -1L

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x1L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        synchronized(this) { mDirtyFlags = 0L }
    }

    /** Public so that the module's binder mapper can tag the root with this binding. */
    public override fun setRootTag(view: View) = super.setRootTag(view)

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    companion object {
        /** The views without a binding tag: none, every view of docs_loading_item is tagged. */
        @JvmField
        val sViewsWithIds: SparseIntArray? = null

        /** Inflates docs_loading_item; DataBindingUtil's mapper creates its binding from the root tag. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DocsLoadingItemBinding =
            DataBindingUtil.inflate(inflater, app.R.layout.docs_loading_item, parent, attachToParent)
    }
}
