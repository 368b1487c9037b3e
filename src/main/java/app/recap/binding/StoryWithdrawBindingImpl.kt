package app.recap.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Binding of story_withdraw_fragment (the recap module mapper's case): how many withdrawals the user made.
 * The mapper maps the views and clears their tags; the page fragment sets [withdraw] right after
 * inflating, before the first pass runs.
 */
class StoryWithdrawBindingImpl(
  bindingComponent: androidx.databinding.DataBindingComponent,
  root: View,
  valueText: TextView,
  contentLayout: ConstraintLayout,
) : StoryWithdrawBinding(bindingComponent, root, valueText, contentLayout) {
  var dirtyFlags: Long = 0

  override fun executeBindings() {
    val flags: Long
    synchronized(this) {
      flags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    val story = this.withdraw
    if (flags != 0L && story != null) {
      valueText.text = valueText.resources.getQuantityString(R.plurals.recap_part_of_withdrawals, story.count, story.count)
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return dirtyFlags != 0L
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x01L
    }
    requestRebind()
  }

  override fun onFieldChange(id: Int, componentRef: Any?, observableField: Int): Boolean = false

  // Only BR._all exists (no variable ids), so no variable is set through here.
  override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
