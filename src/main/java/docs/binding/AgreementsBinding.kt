/*
 * Binds the agreements screen. On rebind it reads AgreementsArgs from the fragment's arguments,
 * hands their agreements to the list's adapter, and sets up the toolbar button. Pending work is
 * kept as bits in dirtyFlags under a lock: invalidateAll sets bit 0x2 and requests a rebind, and
 * executeBindings takes and clears the bits before acting on them. The toolbar button leads to
 * onClick, which dismisses the fragment.
 */
package docs.binding

import android.os.Build
import android.os.Parcelable
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.BindingAdapters
import app.callback.ToolbarClickListener
import androidx.databinding.DataBindingComponent
import app.ui.adapters.DocsFragment
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.docs.ui.agreements.AgreementsArgs
import io.realm.internal.p_2

public class AgreementsBinding private constructor(
  component: DataBindingComponent,
  view: View,
  
  public val agreementsList: RecyclerView,
  public val toolbar: ToolbarLayout,
) : ViewDataBinding(component, view, 0), ToolbarClickListener {
  /**
   * Starts with every bit set, but the init block below replaces it with 0x2 before any rebind can
   * run.
   */
  public var dirtyFlags: Long = -1

  public val buttonClickHandler: View.OnClickListener

  public var fragment: DocsFragment? = null

  init {
    ensureBindingComponentIsNotNull(BindingAdapters::class.java)
    this.agreementsList.tag = null
    this.toolbar.tag = null
    setRootTag(view)
    buttonClickHandler = View.OnClickListener { onClick(it, 1) }
    invalidateAll()
  }

  private constructor(
    component: DataBindingComponent,
    view: View,
    bindings: Array<Any?>,
  ) : this(component, view, bindings[1] as RecyclerView, bindings[0] as ToolbarLayout)

  /**
   * mapBindings collects the layout's two bound views; the private constructor takes the
   * RecyclerView from index 1 and the toolbar from index 0.
   */
  public constructor(component: DataBindingComponent, view: View) : this(
    component, view, mapBindings(component, view, 2, null, null))

  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      // Taking and clearing the bits inside the lock means a change flagged while the bindings run
      // is kept for the next pass rather than lost.
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0
    }

    val fragment = this.fragment
    val argsAgreements: List<Any?>?
    if ((dirtyFlags and 0x3L) != 0L) {
      // The mask 0x3 matches either bit, so the 0x2 set by invalidateAll is enough to reread the
      // arguments.
      val fragmentArgs: AgreementsArgs?
      if(fragment != null) {
        // read fragment.args
        val bundle = fragment.requireArguments()
        // requireArguments throws when the fragment has no arguments at all; a missing or
        // wrong-typed KEY_ARGS entry ends in the IllegalArgumentException below.
        val parcelable: Parcelable?
        if (Build.VERSION.SDK_INT >= 33) {
          parcelable = bundle.getParcelable("KEY_ARGS", AgreementsArgs::class.java)
        } else {
          // Below API 33 the untyped lookup is used, and the safe cast turns a parcelable of
          // another type into null.
          @Suppress("DEPRECATION")
          val legacyParcelable = bundle.getParcelable<Parcelable>("KEY_ARGS")
          parcelable = legacyParcelable as? AgreementsArgs
        }
        if (parcelable == null) {
          throw IllegalArgumentException("Parcelable with key=KEY_ARGS not found.")
        }
        fragmentArgs = parcelable as AgreementsArgs
      } else {
        fragmentArgs = null
      }
      // read fragment.args.agreements
      argsAgreements = fragmentArgs?.agreements
    } else {
      argsAgreements = null
    }

    val buttonIcon: Int = if ((dirtyFlags and 0x2L) != 0L) 2131230983 else 0

    if ((dirtyFlags and 0x3L) != 0L) {
      // A null list skips the update, so the adapter keeps what it showed before; an adapter that
      // is not a ListAdapter is left untouched.
      if (argsAgreements != null) {
        @Suppress("UNCHECKED_CAST")
        val adapter = this.agreementsList.adapter as? ListAdapter<Any?, *>
        adapter?.submitList(argsAgreements)
      }
    }

    if ((dirtyFlags and 0x2L) != 0L) {
      this.toolbar.setButtonClickListener(buttonClickHandler)
      this.toolbar.setButtonIcon(buttonIcon)
      p_2.w(this.toolbar, 2131099858, this.toolbar, "toolbarLayout")
      p_2.x(this.toolbar, 2132018985, this.toolbar, "toolbarLayout", "title")
    }
  }

  public override fun invalidateAll(): Unit {
    synchronized(this) {
          dirtyFlags = 0x2L
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
      return false
  }

  /**
   * Dismisses the bound fragment when one is set; with no fragment the click does nothing.
   */
  public override fun onClick(view: View?, position: Int): Unit {
    val fragment = this.fragment
    if(fragment != null) {
      fragment.dismiss()
    }
  }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    companion object {
        /** Inflates agreements_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AgreementsBinding =
            DataBindingUtil.inflate(inflater, com.pritatec.docs.R.layout.agreements_fragment, parent, attachToParent)
    }
}
