/*
 * Binds a status row's state to a leading icon, a trailing icon and a label. Changes are tracked
 * in mDirtyFlags: invalidateAll sets bit 0x2 and requests a rebind. executeBindings then takes and
 * clears the flags under the same lock and reads mStatusState once. When bit 0x1 or 0x2 is set, it
 * picks the completed or pending icon and colour, shows the trailing icon only when completed, and
 * sets the label text and its alpha.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import app.common.setImageTint
import app.common.setTextRes
import app.visibility.setVisible

class ItemStatusBinding(
    bindingComponent: DataBindingComponent?, root: View, leadIcon: ImageView, trailIcon: ImageView,
    labelText: TextView,
) : StatusBindingBase(bindingComponent, root, leadIcon, trailIcon, labelText) {
  /**
   * Pending-change bits. Every read and write in this class happens under synchronized(this), so a
   * rebind never sees a half-updated set.
   */
  var mDirtyFlags: Long = 0L
  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L
    }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return if (mDirtyFlags != 0L) {
        true
      } else false
    }
  }

  public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
    return false
  }

  public override fun executeBindings() {
    var dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val statusState = mStatusState
    val stateFlags = dirtyFlags and 0x3L
    var iconFinalRes = 0
    var labelRes: Int
    var iconRes: Int
    var isCompleted: Boolean
    var completionAlpha: Float
    if (stateFlags != 0L) {
      if (statusState != null) {
        labelRes = statusState.labelRes
        iconRes = statusState.iconRes
        isCompleted = statusState.isCompleted
      } else {
        isCompleted = false
        labelRes = 0
        iconRes = 0
      }
      if (stateFlags != 0L) {
        // These derived bits choose the resources below. Completed ORs in 0xa8, which includes 0x8
        // (completed icon) and 0x20 (its colour). Pending ORs in 0x54, which includes 0x4 (pending
        // icon) and 0x10 (pending colour).
        dirtyFlags = if (isCompleted) {
          dirtyFlags or 0xa8L
        } else {
          dirtyFlags or 0x54L
        }
      }

      // Pending labels are dimmed to 30% opacity; completed ones are fully opaque.
      completionAlpha = if (isCompleted) 1.0f else 0.3f
    } else {
      completionAlpha = 0.0f
      isCompleted = false
      labelRes = 0
      iconRes = 0
    }
    var iconColorRes = if (dirtyFlags and 0x20L != 0L) 2131099853 else 0
    val pendingColorRes = if (dirtyFlags and 0x10L != 0L) 2131100618 else 0
    val pendingIconRes = if (dirtyFlags and 0x4L != 0L) 2131230985 else 0
    val completedIconRes = if (dirtyFlags and 0x8L != 0L) 2131230977 else 0
    val bindFlags = dirtyFlags and 0x3L
    if (bindFlags != 0L) {
      iconFinalRes = if (isCompleted) completedIconRes else pendingIconRes
      // A completed row keeps the colour chosen by bit 0x20.
      if (!isCompleted) {
        iconColorRes = pendingColorRes
      }
    } else {
      iconColorRes = 0
    }
    if (bindFlags != 0L) {

      leadIcon.setImageResource(iconFinalRes)

      setImageTint(leadIcon, u1.a_2.c(leadIcon.context, iconColorRes))

      trailIcon.setImageResource(iconRes)

      setVisible(trailIcon, isCompleted)

      mBindingComponent.a()
      setTextRes(labelText, labelRes)

      if (ViewDataBinding.getBuildSdkInt() >= 11) {
        labelText.alpha = completionAlpha
      }
    }
  }

  companion object {

    val sViewsWithIds: SparseIntArray = SparseIntArray().apply {

      put(R.id.trailIcon, 4)
    }
  }

  /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
  override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
