package docs.binding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.state.UiEvent

/**
 * One document row of the documents sheet (layout docs_item): the document's name, and the icon
 * that downloads it. Bit 0x1 is the item, 0x2 a full rebind.
 */
class DocsItemBinding(
    component: DataBindingComponent?,
    root: View,
    @JvmField val icon: ImageView,
    @JvmField val title: TextView,
) : ViewDataBinding(component, root, 0) {

    @JvmField
    var mDirtyFlags: Long = -1L

    /** The document shown; null until the adapter binds one. */
    var uiState: UiEvent? = null
        set(value) {
            field = value
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            requestRebind()
        }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x2L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val dirty: Long
        synchronized(this) {
            dirty = mDirtyFlags
            mDirtyFlags = 0L
        }
        if ((dirty and 0x3L) != 0L) {
            title.text = uiState?.name
        }
    }

    /** Public so that the module's binder mapper can tag the root with this binding. */
    public override fun setRootTag(view: View) = super.setRootTag(view)

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    companion object {
        /** The views without a binding tag: none, every view of docs_item is tagged. */
        @JvmField
        val sViewsWithIds: SparseIntArray? = null

        /** Inflates docs_item; DataBindingUtil's mapper creates the binding that its root tag names. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DocsItemBinding =
            DataBindingUtil.inflate(inflater, app.R.layout.docs_item, parent, attachToParent)
    }
}
