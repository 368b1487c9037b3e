package app.recap.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.pritatec.support.CurrencyFormatter

/**
 * Binding of story_deposit_rank_fragment (the recap module mapper's case): the share of deposit cases that the user's deposits reach.
 * The mapper maps the views and clears their tags; the page fragment sets [rank] right after
 * inflating, before the first pass runs.
 */
class StoryDepositRankBindingImpl(
  bindingComponent: androidx.databinding.DataBindingComponent,
  root: View,
  valueText: TextView,
  contentLayout: ConstraintLayout,
) : StoryDepositRankBinding(bindingComponent, root, valueText, contentLayout) {
  var dirtyFlags: Long = 0

  override fun executeBindings() {
    val flags: Long
    synchronized(this) {
      flags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    val story = this.rank
    if (flags != 0L && story != null) {
      val percent = CurrencyFormatter.formatPercent(story.depositCountPercent)
      valueText.text = valueText.resources.getQuantityString(R.plurals.recap_part_of_cases, story.count, percent)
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
