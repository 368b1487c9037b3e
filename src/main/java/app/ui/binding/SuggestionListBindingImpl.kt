/*
 * Shows a RecyclerView of suggestions from a GalvoVikState only when the list is non-empty,
 * isHighlighted is true and isExpanded is false. The suggestions field is watched as field 0 (bit
 * 0x1), and invalidateAll sets 0x10. executeBindings submits the list to a ListAdapter and sizes a
 * GridLayoutManager's span count to the list length, then sets visibility, recording intermediate
 * outcomes in bits 0x20 to 0x100.
 */
package app.ui.binding

import android.view.View
import androidx.databinding.Observable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingComponent
import app.databinding.fields.NonNullObservableField as ObservableValue
import app.ui.view.ViewExtensions
import com.pritatec.core.ui.input.suggestion.GalvoVikState

class SuggestionListBindingImpl(bindingComponent: DataBindingComponent, root: View, view: RecyclerView) :
    SuggestionListBinding(bindingComponent, root, view) {

    @JvmField
    var dirtyFlags: Long = 0

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun onFieldChange(fieldId: Int, observable: Any?, flag: Int): Boolean {
        when (fieldId) {
            0 -> {
                observable as ObservableValue<*>
                if (flag == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
            }
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val state: GalvoVikState? = this.state
        val enabled: Boolean = isHighlighted
        val expanded: Boolean = isExpanded

        val andMask = 0x1FL and dirtyFlags
        var list: List<*>? = null
        var listSize = 0
        var willShow = false
        var shouldFinalShow = false

        // Any bit in 0x1F rereads the list; a null state, field or list leaves listSize 0 and
        // willShow false.
        if (andMask != 0L) {
            val suggestions = state?.suggestions
            updateRegistration(0, suggestions)
            if (suggestions != null) {
                list = suggestions.get() as List<*>?
            }
            if (list != null) {
                listSize = list.size
            }
            willShow = listSize > 0
            if (andMask != 0L) {
                dirtyFlags = if (willShow) dirtyFlags or 64L else dirtyFlags or 32L
            }
        }

        // enabledLocal becomes isHighlighted and willShow; false hides the list whatever
        // isExpanded holds.
        var enabledLocal = enabled
        if ((dirtyFlags and 0x1FL) != 0L) {
            if (!willShow) {
                enabledLocal = false
            }
            if ((dirtyFlags and 0x1FL) != 0L) {
                dirtyFlags = if (enabledLocal) dirtyFlags or 0x100L else dirtyFlags or 0x80L
            }
        } else {
            enabledLocal = false
        }

        val expandedLocal = if ((dirtyFlags and 0x100L) != 0L) !expanded else false

        val visibilityFlags = 0x1FL and dirtyFlags
        // Example: three suggestions, highlighted true and expanded false give enabledLocal true,
        // expandedLocal true and a visible list with three spans.
        if (visibilityFlags != 0L && enabledLocal) {
            shouldFinalShow = expandedLocal
        }

        if ((dirtyFlags and 0x13L) != 0L) {
            if (list != null) {
                val adapter = suggestionList.adapter
                // Other adapter types, or no adapter, are skipped; the cast to ListAdapter<Any?,
                // *> is unchecked.
                val listAdapter = if (adapter is ListAdapter<*, *>) adapter as ListAdapter<Any?, *> else null
                listAdapter?.submitList(list as List<Any?>)
            }
            // GridLayoutManager needs a span count of at least 1, so an empty list leaves the
            // previous count in place.
            if (listSize >= 1) {
                val layoutManager = suggestionList.layoutManager
                val lm = if (layoutManager is GridLayoutManager) layoutManager else null
                lm?.spanCount = listSize
            }
        }

        if (visibilityFlags != 0L) {
            ViewExtensions.setVisibleOrGone(suggestionList, shouldFinalShow)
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


    // Only BR._all exists (no variable ids), so no variable is set through here.

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
