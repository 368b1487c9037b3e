package app.recap.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Binding of story_days_with_us_fragment (the recap module mapper's case): the days the user has been with us and how often a month they logged in.
 * The mapper maps the views and clears their tags; the page fragment sets [daysWithUs] right after
 * inflating, before the first pass runs.
 */
class StoryDaysWithUsBindingImpl(
  bindingComponent: androidx.databinding.DataBindingComponent,
  root: View,
  valueText: TextView,
  labelText: TextView,
  contentLayout: ConstraintLayout,
) : StoryDaysWithUsBinding(bindingComponent, root, valueText, labelText, contentLayout) {
  var dirtyFlags: Long = 0

  override fun executeBindings() {
    val flags: Long
    synchronized(this) {
      flags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    val story = this.daysWithUs
    if (flags != 0L && story != null) {
      val resources = valueText.resources
      valueText.text = resources.getQuantityString(R.plurals.recap_days, story.daysCount, story.daysCount)
      labelText.text = resources.getQuantityString(R.plurals.recap_times_per_month, story.loginCount, story.loginCount)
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
