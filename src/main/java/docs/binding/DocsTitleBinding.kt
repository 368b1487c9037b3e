/*
 * Binds a title row: the args property supplies the title text, and enabled decides the title's
 * bottom margin and whether the divider shows. Each setter ORs its own bit (0x1 for args, 0x2 for
 * enabled) into dirtyFlags under a lock and requests a rebind. executeBindings then updates only
 * the views whose mask matches.
 */
package docs.binding

import android.view.View
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.bindings.Dimensions
import androidx.databinding.DataBindingComponent
import app.ui.views.ViewVisibility
import com.pritatec.docs.ui.DocsArgs

public class DocsTitleBinding(
  component: DataBindingComponent,
  view: View,
  
  public val container: FrameLayout,
  public val titleView: TextView,
  public val `divider`: View,
) : ViewDataBinding(component, view, 0) {
  /**
   * Starts clear, so nothing binds until a setter or invalidateAll runs.
   */
  public var dirtyFlags: Long = 0

  public var args: DocsArgs? = null
    set(value) {
      field = value
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x1L
      }
      requestRebind()
    }

  public var `enabled`: Boolean? = null
    set(value) {
      field = value
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x2L
      }
      requestRebind()
    }

  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0
    }

    val argsTitle: Int
    val args = this.args
    if ((dirtyFlags and 0x5L) != 0L) {
      `argsTitle` = args?.title ?: 0
    } else {
      `argsTitle` = 0
    }

    var safeUnboxEnabled: Int = 0
    val `enabled` = this.enabled
    // safeUnbox turns a null enabled into false, so with enabled = null Dimensions.bottomMarginFor
    // gets 0 and the divider is set to gone.
    if ((dirtyFlags and 0x6L) != 0L) {
      // read androidx.databinding.ViewDataBinding.safeUnbox(enabled)
      safeUnboxEnabled = if (ViewDataBinding.safeUnbox(enabled)) 1 else 0
      // read androidx.databinding.ViewDataBinding.safeUnbox(enabled) ? 16L : 8L
      dirtyFlags = dirtyFlags or if (safeUnboxEnabled != 0) 16L else 8L
    }

    if ((dirtyFlags and 0x5L) != 0L) {
      this.titleView.setText(argsTitle)
    }

    if ((dirtyFlags and 0x6L) != 0L) {
      val bottomMargin = Dimensions.bottomMarginFor(this.titleView, safeUnboxEnabled)
      // The cast needs the title's parent to give it MarginLayoutParams; assigning the params back
      // makes the new margin take effect.
      val params = this.titleView.layoutParams as ViewGroup.MarginLayoutParams
      params.bottomMargin = bottomMargin.toInt()
      this.titleView.layoutParams = params
      ViewVisibility.setVisibleOrGone(`divider`, safeUnboxEnabled != 0)
    }
  }

  public override fun invalidateAll(): Unit {
    synchronized(this) {
          // Overwrites the flags with 0x4 rather than OR-ing into them; since 0x4 sits in both the
          // 0x5 and 0x6 masks, the title and the margin and divider still all rebind.
          dirtyFlags = 0x4L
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

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    companion object {
        /** Inflates agreement_item; DataBindingUtil's mapper creates the binding that its root tag names. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DocsTitleBinding =
            DataBindingUtil.inflate(inflater, com.pritatec.docs.R.layout.agreement_item, parent, attachToParent)
    }
}
