/*
 * Binds one drop-down row to a GenericDropDownModel and the selected name. Changes are recorded as
 * bits in mDirtyFlags and a rebind is requested. executeBindings later reads and clears those bits
 * under the object's lock and refreshes only the views whose mask overlaps them. The model
 * supplies the row text, the upper divider and, through bottomLine, the start indent. The check
 * icon depends on both the model and selectedName.
 */
package app.forms.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.bonds.ui.BondUtils
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.GenericDropDownModel
import app.ui.common.UiComponents
import app.ui.common.WalletComposables
import androidx.databinding.DataBindingComponent

class GenericDropDownItemBinding(
  component: DataBindingComponent,
  view: View,
  @JvmField val indentView: View,
  @JvmField val checkIcon: ImageView,
  @JvmField val container: ConstraintLayout,
  @JvmField val nameText: TextView,
  @JvmField val upperLine: View
) : ViewDataBinding(component, view, 0) {
  @JvmField
  var selectedName: String? = null

  @JvmField
  var model: GenericDropDownModel? = null

  /**
   * Bit 4 means everything is dirty. Mask 5 gates the model-driven views and mask 7 gates the
   * check icon, so bit 2 reaches only the check icon.
   */
  @JvmField
  var mDirtyFlags: Long = 0L

  /**
   * Every mask in executeBindings contains 4, so a full invalidate refreshes all four views.
   */
  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4L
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
    return false
  }

  public override fun executeBindings() {
    var dirtyFlags: Long
    // Flags are copied and cleared under the same lock that invalidateAll takes, so bits set
    // during binding stay for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val model: GenericDropDownModel? = this.model
    val selectedName: String? = this.selectedName
    var nameTextTo: String? = null
    val androidxDatabindingVieInstructionBindingIndentViewVer: Int
    val showUpperLine: Boolean
    val isSelected: Boolean
    if ((dirtyFlags and 7L) != 0L) {
      val modelFlags = dirtyFlags and 5L
      if (modelFlags != 0L) {
        val bottomLine: Boolean
        if (model != null) {
          showUpperLine = model.upperLine
          bottomLine = model.bottomLine
        } else {
          showUpperLine = false
          bottomLine = false
        }
        if (modelFlags != 0L) {
          dirtyFlags = dirtyFlags or if (bottomLine) 16L else 8L
        }
        // items without a bottom line are indented by 16
        androidxDatabindingVieInstructionBindingIndentViewVer = if (bottomLine) 0 else 16
      } else {
        androidxDatabindingVieInstructionBindingIndentViewVer = 0
        showUpperLine = false
      }
      if (model != null) {
        nameTextTo = model.name
      }
      // Selection compares by value, so selectedName need only equal model.name.
      isSelected = nameTextTo == selectedName
    } else {
      isSelected = false
      androidxDatabindingVieInstructionBindingIndentViewVer = 0
      showUpperLine = false
    }
    if ((dirtyFlags and 5L) != 0L) {
      // For example, bottomLine false gives 16 dp, which is converted to pixels and truncated to
      // an Int margin, while bottomLine true gives a margin of 0.
      val marginStart: Float = UiComponents.dpToPx(this.indentView, androidxDatabindingVieInstructionBindingIndentViewVer)
      val params = this.indentView.layoutParams as ViewGroup.MarginLayoutParams
      params.marginStart = marginStart.toInt()
      this.indentView.layoutParams = params
      WalletComposables.setTextIfChanged(this.nameText, nameTextTo)
      BondUtils.setVisible(this.upperLine, showUpperLine)
    }
    if ((dirtyFlags and 7L) != 0L) {
      BondUtils.setVisible(this.checkIcon, isSelected)
    }
  }

  companion object {
    @JvmField
    val NONE: Int = 0
  }


    // Only BR._all exists (no variable ids), so no variable is set through here.

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
