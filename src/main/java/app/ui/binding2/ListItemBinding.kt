/*
 * Binds one language row. setItem stores the item, ORs bit 1 into the flags and requests a rebind,
 * and invalidateAll sets the flags to 2. executeBindings then clears the flags, copies the item's
 * name into the title and shows the check icon only when selected is true, so a null item hides
 * it.
 */
package app.ui.binding2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import app.ui.common.setTextIfChanged
import app.ui.visibility.setVisibleOrGone
import language.LanguageModel

/**
 * The change_language_item row (the account module mapper's case 6): the language's name, and the
 * check icon shown on the selected language.
 */
class ListItemBinding(bindingComponent: DataBindingComponent?, root: View, icon: ImageView, title: TextView,
                      itemLayout: ConstraintLayout) : ImageTitleBinding(bindingComponent, root, icon, title, itemLayout) {
    /**
     * Starts at -1 so every bit reads dirty and the first pass runs before any setter;
     * executeBindings resets it to 0 without checking which bits were set.
     */
    @JvmField
    var dirtyFlags = -1L

    override fun setItem(item: LanguageModel?) {
        mViewModel = item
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
        val item = mViewModel
        setTextIfChanged(titleView, item?.name)
        setVisibleOrGone(imageView, item?.selected == true)
    }

    companion object {
        @JvmField
        val viewsWithIds: android.util.SparseIntArray? = null
    }
}
