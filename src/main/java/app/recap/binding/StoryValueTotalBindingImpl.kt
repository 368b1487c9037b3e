package app.recap.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Binding of story_value_total_fragment (the recap module mapper's case): the portfolio's total value.
 * The mapper maps the views and clears their tags; the page fragment sets [total] right after
 * inflating, before the first pass runs.
 */
class StoryValueTotalBindingImpl(
  bindingComponent: androidx.databinding.DataBindingComponent,
  root: View,
  valueText: TextView,
  contentLayout: ConstraintLayout,
) : StoryValueTotalBinding(bindingComponent, root, valueText, contentLayout) {
  var dirtyFlags: Long = 0

  override fun executeBindings() {
    val flags: Long
    synchronized(this) {
      flags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    val story = this.total
    if (flags != 0L && story != null) {
      valueText.text = valueText.context.getString(R.string.recap_label_value, formatters.currencyFormatter.formatCurrencyAmount(story.amount))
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
