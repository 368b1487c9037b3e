/*
 * Writes valueText as recap_profit_woody, with a pluralized times-per-month phrase inserted and
 * colored green; the count comes from woody.profit. invalidateAll sets 0x04, which falls inside
 * the 0x05 mask that executeBindings checks after clearing the bits under the lock.
 */
package app.recap.binding

import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.invest.ui.colorSubstring
import app.ui.view.getViewDimension

class WoodyProfitBinding(
  bindingComponent: androidx.databinding.DataBindingComponent,
  root: View,
  btPrev: TextView,
  contentLayout: ConstraintLayout,
) : StoryProfitWoodyBinding(bindingComponent, root, btPrev, contentLayout) {
  var dirtyFlags: Long = 0

  override fun executeBindings() {
    var dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    val woody = this.woody
    if (dirtyFlags and 0x05L != 0L) {
      val context = valueText.context
      // woody is unwrapped with !!, so it must be set before a dirty bind. profit picks the plural
      // form and also fills its argument.
      val contentDescription =
        valueText.context.resources
          .getQuantityString(
            R.plurals.recap_times_per_month,
            woody!!.profit,
            woody.profit,
          )
      val recapProfitValue = context.getString(R.string.recap_profit_woody, contentDescription)
      val recapProfit = SpannableString(recapProfitValue)
      val color = getViewDimension(valueText, R.color.green)
      // The colored phrase is the same string that was inserted into the sentence.
      recapProfit.colorSubstring(color, contentDescription)
      valueText.text = recapProfit
    }
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return dirtyFlags != 0L
    }
  }

  public override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x04L
    }
    requestRebind()
  }

  public override fun onFieldChange(id: Int, componentRef: Any?, observableField: Int): Boolean {
    return false
  }


    // Only BR._all exists (no variable ids), so no variable is set through here.

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
