/*
 * Builds the monthly-profit sentence in valueText from monthly. A pluralized day count and a
 * formatted currency amount go into recap_profit_monthly. Spans then color the total-profit label
 * white and both inserted values green. invalidateAll sets 0x04 and requests a rebind, and
 * executeBindings clears the bits under the lock and redraws when they match the 0x05 mask.
 */
package app.recap.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.invest.ui.colorSubstring
import app.ui.view.getViewDimension
import android.text.SpannableString

class DaysProfitBinding(
  bindingComponent: androidx.databinding.DataBindingComponent,
  root: View,
  btPrev: TextView,
  contentLayout: ConstraintLayout,
) : StoryProfitMonthlyBinding(bindingComponent, root, btPrev, contentLayout) {
  var dirtyFlags: Long = 0

  override fun executeBindings() {
    var dirtyFlags: Long
    synchronized(this) {
      // Copying and clearing under one lock keeps any bit set by a concurrent invalidateAll for
      // the next pass.
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    val monthly = this.monthly
    if (dirtyFlags and 0x05L != 0L) {
      val currencyFormatter = formatters.currencyFormatter
      val context = valueText.context
      val totalProfit = valueText.context.getString(R.string.text_total_profit)
      // monthly is unwrapped with !!, so it must be set before a dirty bind. daysCount picks the
      // plural form and also fills its argument; for example, 30 gives the form the locale uses
      // for 30.
      val daysCountCastIntCallResourcesGetQuantityStringRecapDaysDaysCountCastIntDaysCountCastInt =
        valueText.context.resources
          .getQuantityString(
            R.plurals.recap_days,
            monthly!!.daysCount,
            monthly.daysCount,
          )
      val formattersCurrencyFormatterFormatCurrencyAmountMonthlyProfit =
        currencyFormatter.formatCurrencyAmount(monthly.profit)
      val contentDescription =
        context
          .getString(
            R.string.recap_profit_monthly,
            daysCountCastIntCallResourcesGetQuantityStringRecapDaysDaysCountCastIntDaysCountCastInt,
            formattersCurrencyFormatterFormatCurrencyAmountMonthlyProfit,
          )
      val recapProfit = SpannableString(contentDescription)
      val color = getViewDimension(valueText, R.color.white)
      // Three spans go onto the same SpannableString: the total-profit label in white, then the
      // day count and the amount in green.
      recapProfit.colorSubstring(color, totalProfit)
      val color0 = getViewDimension(valueText, R.color.green)
      recapProfit.colorSubstring(color0, daysCountCastIntCallResourcesGetQuantityStringRecapDaysDaysCountCastIntDaysCountCastInt)
      val color1 = getViewDimension(valueText, R.color.green)
      recapProfit.colorSubstring(color1, formattersCurrencyFormatterFormatCurrencyAmountMonthlyProfit)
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
      // 0x04 lies inside the 0x05 mask, so the next pass rebuilds the text.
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
