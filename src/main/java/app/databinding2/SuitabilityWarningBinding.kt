/*
 * Binds one survey question row: its label, the chosen option's title, a divider and a warning
 * line. The warning's text, color, alpha and icon depend on whether it blocks. executeBindings
 * snapshots and clears the dirty bits under the lock, reads rowState and adds bits that choose the
 * icon. It then writes every view in one block when either low bit was set. onFieldChange ignores
 * changes, so only invalidateAll triggers a rebind.
 */
package app.databinding2

import app.ui.common.WalletComposables
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import app.bonds.ui.BondUtils
import com.pritatec.suitability.network.model.SuitabilitySurvey
import androidx.databinding.DataBindingComponent

class SuitabilityWarningBinding(component: DataBindingComponent?, root: View, optionContainer: View, labelText: TextView,
                                emptyLabelText: TextView, divider: View, titleText: TextView,
                                warningText: TextView, warningIcon: ImageView) : RowBindingBase(component, root, optionContainer, labelText, emptyLabelText, divider, titleText, warningText, warningIcon) {
  /**
   * Guarded by synchronized(this). Either low bit forces a full rebind; higher bits exist only
   * during executeBindings.
   */
  @JvmField
  var dirtyFlags: Long = 0L

  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L
    }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
    return false
  }

  public override fun executeBindings() {
    var dirtyFlags = synchronized(this) {
      val flags = this.dirtyFlags
      this.dirtyFlags = 0L
      flags
    }
    val rowStateVal = rowState
    val stateFlags = dirtyFlags and 0x3L
    var warningMessage: String? = null
    var warningIconRes = 0
    val selectable: Boolean
    val label: String?
    val message: String?
    val blocking: Boolean
    val hasMessage: Boolean
    val warningShown: Boolean
    val dividerShown: Boolean
    val title: String?
    val warningColor: Int
    val warningAlpha: Float
    val noOption: Boolean
    val hasOption: Boolean
    if (stateFlags != 0L) {
      val warning: SuitabilitySurvey.Question.Warning?
      val underline: Boolean
      val option: SuitabilitySurvey.Question.Option?
      if (rowStateVal != null) {
        warning = rowStateVal.warning
        underline = rowStateVal.underline
        option = rowStateVal.selectedOption
        selectable = rowStateVal.selectable
        label = rowStateVal.name
      } else {
        // A null rowState yields a disabled row with no label, option or warning.
        label = null
        warning = null
        option = null
        underline = false
        selectable = false
      }
      if (warning != null) {
        message = warning.message
        blocking = warning.isBlocking
      } else {
        message = null
        blocking = false
      }
      // the bits above 0x3 only select which icon is used below
      if (stateFlags != 0L) {
        // A blocking warning adds 0xa8, whose 0x8 bit selects the blocking icon. Otherwise 0x54
        // adds 0x4, which selects the info icon.
        dirtyFlags = dirtyFlags or if (blocking) 0xa8L else 0x54L
      }
      warningShown = warning != null
      dividerShown = !underline
      // noOption and hasOption are complements: the label shows when there is an option and the
      // empty label when there is not, both showing the same name.
      noOption = option == null
      hasOption = option != null
      title = if (option != null) option.title else null
      hasMessage = message != null
      // A blocking warning takes one color resource at full alpha; a non-blocking one takes
      // another at 0.5 alpha.
      warningColor = ViewDataBinding.getColorFromResource(warningText, if (blocking) 2131100616 else 2131100647)
      warningAlpha = if (blocking) 1.0f else 0.5f
      if ((dirtyFlags and 0x3L) != 0L) {
        dirtyFlags = dirtyFlags or if (hasMessage) 0x200L else 0x100L
      }
    } else {
      warningAlpha = 0.0f
      label = null
      title = null
      message = null
      warningColor = 0
      noOption = false
      hasOption = false
      hasMessage = false
      warningShown = false
      dividerShown = false
      selectable = false
      blocking = false
    }
    val infoIconRes = if ((dirtyFlags and 0x4L) != 0L) 2131231267 else 0
    val blockingIconRes = if ((dirtyFlags and 0x8L) != 0L) 2131231360 else 0
    val bindFlags = dirtyFlags and 0x3L
    if (bindFlags != 0L) {
      // A warning without a message falls back to a string resource instead of binding null text.
      warningMessage = if (hasMessage) message else warningText.resources.getString(2132019206)
    }
    if (bindFlags != 0L) {
      // Both icon ids depend on the bits set in the blocking branch. For example, a blocking
      // warning with a null message gives the blocking icon, the fallback text, full alpha and
      // both warning views visible.
      warningIconRes = if (blocking) blockingIconRes else infoIconRes
    }
    if (bindFlags != 0L) {
      optionContainer.isEnabled = selectable
      WalletComposables.textIfChanged(labelText, label)
      BondUtils.setVisibleOrGone(labelText, hasOption)
      WalletComposables.textIfChanged(emptyLabelText, label)
      BondUtils.setVisibleOrGone(emptyLabelText, noOption)
      // When underline is true the divider is hidden but keeps its space.
      BondUtils.setVisibleOrInvisible(divider, dividerShown)
      titleText.isEnabled = selectable
      WalletComposables.textIfChanged(titleText, title)
      BondUtils.setVisibleOrGone(titleText, hasOption)
      WalletComposables.textIfChanged(warningText, warningMessage)
      warningText.setTextColor(warningColor)
      BondUtils.setVisibleOrGone(warningText, warningShown)
      warningIcon.setImageResource(warningIconRes)
      BondUtils.setVisibleOrGone(warningIcon, warningShown)
      // View.setAlpha exists only from API 11, hence the check.
      if (ViewDataBinding.getBuildSdkInt() >= 11) {
        warningText.alpha = warningAlpha
      }
    }
  }

  companion object {

    @JvmField
    val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      sViewsWithIds.put(2131362094, 8)
    }
  }

  /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
  override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
