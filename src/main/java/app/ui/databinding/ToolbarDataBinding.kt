/*
 * Binds the toolbar of a list screen to its presenter Fragment. The title comes from the
 * fragment's KEY_INFO_TITLE argument, and the navigation icon dismisses the presenter as a
 * DialogFragment. invalidateAll sets 0x2 and requests a rebind, and executeBindings takes and
 * clears the flags under the lock. Only a pass with bit 0x2 also calls p_2.B on the toolbar. The
 * companion fills a one-entry id table once.
 */
package app.ui.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingComponent
import androidx.fragment.app.DialogFragment
import com.pritatec.core.ui.toolbar.ToolbarLayout
import io.realm.internal.p_2

public class ToolbarDataBinding public constructor(
    dataBindingComponent: DataBindingComponent,
    mRoot: View,
    recyclerView: RecyclerView,
    toolbarLayout: ToolbarLayout
) : ListScreenBinding(dataBindingComponent, mRoot, recyclerView, toolbarLayout) {
  /**
   * Null until the first bind that has a presenter; that bind creates it, and later binds reuse
   * it.
   */
  @JvmField
  public var navigationHandler: View.OnClickListener? = null

  @JvmField
  public var mDirtyFlags: Long = 0

  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): kotlin.Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): kotlin.Boolean {
    return false
  }

  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var kKEYINFOTITLEJavaLangString: String? = null
    var navigationHandlerAppUiArgsArgumentsProvider: View.OnClickListener? = null
    // With no presenter, both locals stay null and the !! calls below throw NullPointerException.
    val presenter: Fragment? = this.presenter
    if ((dirtyFlags and 0x3L) != 0L) {


      // requireArguments throws IllegalStateException when the fragment has no arguments, and
      // requireNotNull throws IllegalArgumentException when the title key is missing.
      if (presenter != null) {
        // read presenter.args.KEY_INFO_TITLE
        kKEYINFOTITLEJavaLangString = requireNotNull(presenter.requireArguments().getString("KEY_INFO_TITLE"))
        // read navigationHandler
        navigationHandlerAppUiArgsArgumentsProvider = navigationHandler
        // The handler is created once and kept.
        if (navigationHandlerAppUiArgsArgumentsProvider == null) {
          // The back icon closes the sheet that is the presenter at click time.
          navigationHandlerAppUiArgsArgumentsProvider = View.OnClickListener { (this.presenter as DialogFragment).dismiss() }
          navigationHandler = navigationHandlerAppUiArgsArgumentsProvider
        }
      }
    }
    // Runs only on passes that carry 0x2, such as after invalidateAll, not on a pass flagged with
    // 0x1 alone.
    if ((dirtyFlags and 0x2L) != 0L) {
      p_2.B(toolbar, 2131230983, toolbar, "toolbarLayout")
    }
    if ((dirtyFlags and 0x3L) != 0L) {
      // The listener and title are set again on every flagged pass, even though the listener
      // object stays the same.
      toolbar.setNavigationIconClickListener(navigationHandlerAppUiArgsArgumentsProvider!!)
      toolbar.setTitle(kKEYINFOTITLEJavaLangString!!)
    }
  }

  public companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      // Registers one id with value 1; the table is shared by all instances and filled once when
      // the companion initialises.
      sViewsWithIds.put(2131362983, 1)
    }
  }


    // Only BR._all exists (no variable ids), so no variable is set through here.

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
