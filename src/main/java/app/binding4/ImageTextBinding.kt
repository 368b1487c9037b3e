/*
 * Fills an ImageView and two TextViews from the inherited item. The image gets
 * item.backgroundResId, and the two texts get title and subtitle. invalidateAll stores flag 2 and
 * requests a rebind. executeBindings takes and clears the flags under lock, then applies all three
 * values whenever bit 1 or bit 2 is set.
 */
package app.binding4

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.common.setTextIfChanged

class ImageTextBinding(
    c: androidx.databinding.DataBindingComponent,
    view1: View,
    view2: ImageView,
    textView1: TextView,
    textView2: TextView
) : ImageTextsBinding(c, view1, view2, textView1, textView2) {
    var dirtyFlags = 0L

    public override fun executeBindings() {
        val dirty: Long
        var title: String? = null
        var iconResId = 0
        var subtitle: String? = null
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0
        }
        val item = item
        // A null item leaves the defaults in place: image resource 0 and null texts. These are
        // still applied by the block below.
        if (dirty and 3 != 0L && item != null) {
            title = item.title
            iconResId = item.backgroundResId
            subtitle = item.subtitle
        }
        if (dirty and 3 != 0L) {
            // The image resource is set on every pass, while both texts go through
            // setTextIfChanged.
            iconView.setImageResource(iconResId)
            setTextIfChanged(firstText, title)
            setTextIfChanged(secondText, subtitle)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * With nothing observed, no field change ever marks this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }


    companion object {
        val sViewsWithIds: android.util.SparseIntArray = SparseIntArray().apply {
            put(R.id.headerCyclical, 4)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
