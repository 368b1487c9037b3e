/*
 * Binds the drop-down list screen. The toolbar title and the RecyclerView's items come from two
 * observable fields on the view model's DropdownState, and the toolbar's navigation click goes to
 * a GenericDropDownFragmentArgumentsSupplier that holds the fragment. Changes to the observables
 * arrive in onFieldChange, which sets a dirty bit. executeBindings then takes and clears all bits
 * and re-reads only the parts whose masks overlap them. The two fields are registered inside
 * executeBindings, so the first full pass after invalidateAll is what starts change notifications.
 */
package app.forms.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment.GenericDropDownViewModel
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment.DropdownState
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment.GenericDropDownFragment
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment.GenericDropDownFragmentArgumentsSupplier
import app.databinding.fields.NonNullObservableField
import androidx.databinding.DataBindingComponent
import io.realm.internal.p_2
import ui.state.NavigationClickListener

class GenericDropDownListBinding(
  component: DataBindingComponent,
  view: View,
  @JvmField val recyclerView: RecyclerView,
  @JvmField val toolbar: ToolbarLayout
) : ViewDataBinding(component, view, 2) {
  @JvmField
  var viewModel: GenericDropDownViewModel? = null

  @JvmField
  var fragment: GenericDropDownFragment? = null

  @JvmField
  var clickHandler: GenericDropDownFragmentArgumentsSupplier? = null

  /**
   * Bit 1 marks a title change, bit 2 an items change and bit 16 a full invalidate. Bit 4 joins
   * the fragment mask 0x14 and bit 8 the view-model masks. For example, a title change sets 1,
   * which matches 0x19 but not 0x1a, so only the title is re-read and the list is not resubmitted.
   */
  @JvmField
  var mDirtyFlags: Long = 0L

  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 16L
    }
    
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  public override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
    // Returning true tells the base class a rebind is needed. Any fieldId other than 0 leaves the
    // flags unchanged.
    when (localFieldId) {
      0 -> {
        @Suppress("UNUSED_VARIABLE")
        val titleSender = sender as NonNullObservableField<*>?
        // 0 is BR._all
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
          }
          return true
        }
      }
      1 -> {
        @Suppress("UNUSED_VARIABLE")
        val itemsSender = sender as NonNullObservableField<*>?
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
          }
          return true
        }
      }
    }
    return false
  }

  public override fun executeBindings() {
    val dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val fragment: GenericDropDownFragment? = this.fragment
    val viewModel: GenericDropDownViewModel? = this.viewModel
    val clickFlags = dirtyFlags and 0x14L
    var clickHandler: GenericDropDownFragmentArgumentsSupplier? = null
    if (clickFlags != 0L && fragment != null) {
      // the handler instance is reused across rebinds
      clickHandler = this.clickHandler
      if (clickHandler == null) {
        clickHandler = GenericDropDownFragmentArgumentsSupplier()
        this.clickHandler = clickHandler
      }
      clickHandler.fragment = fragment
    }
    var listTitle: String? = null
    var listItems: List<*>? = null
    if ((dirtyFlags and 0x1bL) != 0L) {
      val viewModelState: DropdownState? = viewModel?.state
      if ((dirtyFlags and 0x19L) != 0L) {
        val stringListTitle0 = viewModelState?.title
        // updateRegistration moves slot 0's listener to the current title field, or drops it when
        // the state or field is null, so later changes reach onFieldChange.
        updateRegistration(0, stringListTitle0)
        listTitle = stringListTitle0?.get() as String?
      }
      if ((dirtyFlags and 0x1aL) != 0L) {
        val arrayListItems0 = viewModelState?.items
        updateRegistration(1, arrayListItems0)
        listItems = arrayListItems0?.get() as List<*>?
      }
    }
    if ((dirtyFlags and 0x1aL) != 0L) {
      // A null list leaves the adapter's current contents in place, and an adapter that is not a
      // ListAdapter receives nothing.
      if (listItems != null) {
        val adapter: RecyclerView.Adapter<*>? = this.recyclerView.adapter
        @Suppress("UNCHECKED_CAST")
        val listAdapter = adapter as? ListAdapter<Any?, *>
        listAdapter?.submitList(listItems)
      }
    }
    if ((dirtyFlags and 0x10L) != 0L) {
      // navigation icon drawable
      p_2.B(this.toolbar, 2131231310, this.toolbar, "toolbarLayout")
    }
    if (clickFlags != 0L) {
      // The listener is rebuilt on every pass that has the fragment bit or the full-invalidate
      // bit, wrapping the handler prepared above.
      this.toolbar.setNavigationIconClickListener(NavigationClickListener(1, clickHandler!!))
    }
    if ((dirtyFlags and 0x19L) != 0L) {
      this.toolbar.setTitle(listTitle!!)
    }
  }


    // Only BR._all exists (no variable ids), so no variable is set through here.

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
