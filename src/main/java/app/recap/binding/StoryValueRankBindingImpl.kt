package app.recap.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.pritatec.support.CurrencyFormatter
import kotlin.math.abs

/**
 * Binding of story_value_rank_fragment (the recap module mapper's case): how much the portfolio value changed, as an increase or a decrease.
 * The mapper maps the views and clears their tags; the page fragment sets [rank] right after
 * inflating, before the first pass runs.
 */
class StoryValueRankBindingImpl(
  bindingComponent: androidx.databinding.DataBindingComponent,
  root: View,
  valueText: TextView,
  labelText: TextView,
  contentLayout: ConstraintLayout,
) : StoryValueRankBinding(bindingComponent, root, valueText, labelText, contentLayout) {
  var dirtyFlags: Long = 0

  override fun executeBindings() {
    val flags: Long
    synchronized(this) {
      flags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    val story = this.rank
    if (flags != 0L && story != null) {
      // The sign is dropped from the percent; the direction picks recap_increase or recap_decrease.
      val percent = CurrencyFormatter.formatPercent(abs(story.change))
      val context = valueText.context
      valueText.text = context.getString(if (story.change > 0.0) R.string.recap_increase else R.string.recap_decrease, percent)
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
