/*
 * Fills the total-profit story from total in one executeBindings pass gated by the 0x05 mask.
 * extraText gets recap_light when total's change is above 0.0 and recap_dark otherwise. valueText
 * gets an increase or decrease sentence built from the absolute percent change. labelText gets one
 * of two profit sentences, chosen by the sign of profit.amount, with the formatted amount in
 * green. invalidateAll sets 0x04 and requests a rebind.
 */
package app.recap.binding

import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.invest.ui.colorSubstring
import app.ui.view.getViewDimension
import app.ui.common.NumberUtils
import app.ui.common.WalletComposables
import app.pritatec.support.CurrencyFormatter
import kotlin.math.abs

class TotalProfitBinding(
  bindingComponent: androidx.databinding.DataBindingComponent,
  root: View,
  btPrev: TextView,
  btNext: TextView,
  titleTextView: TextView,
  contentLayout: ConstraintLayout,
) : StoryProfitTotalBinding(
  bindingComponent,
  root,
  btPrev,
  btNext,
  titleTextView,
  contentLayout,
) {
  var dirtyFlags: Long = 0

  override fun executeBindings() {
    var dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    val total = this.total
    // Stays null when no redraw is due; it is read only inside the same 0x05 branch.
    var totalProfitAmountIsPositiveTotalChangeGreaterThan: String? = null
    if (dirtyFlags and 0x05L != 0L) {
      // A null total counts as a change of 0.0, and the test is strict. For example, 0.0 gives 0
      // and later recap_dark.
      val totalChangeGreaterThan = if ((total?.change ?: 0.0) > 0.0) 1 else 0
      val isPositiveInt = totalChangeGreaterThan
      // 0x10 marks the positive-change branch, 0x08 the other one
      if (dirtyFlags and 0x05L != 0L) {
        if (isPositiveInt != 0) {
          dirtyFlags = dirtyFlags or 0x10L
        } else {
          dirtyFlags = dirtyFlags or 0x08L
        }
      }
      val titleTextResources = extraText.resources
      if (isPositiveInt != 0) {
        totalProfitAmountIsPositiveTotalChangeGreaterThan = titleTextResources.getString(R.string.recap_light)
      } else {
        totalProfitAmountIsPositiveTotalChangeGreaterThan = titleTextResources.getString(R.string.recap_dark)
      }
    }
    if (dirtyFlags and 0x05L != 0L) {
      WalletComposables.setTextIfChanged(extraText, totalProfitAmountIsPositiveTotalChangeGreaterThan)
      // total is unwrapped with !!, so it must be set before a dirty bind. abs makes changes of
      // -0.12 and 0.12 format the same; the direction is carried by recap_increase or
      // recap_decrease instead.
      val totalChangePercent = CurrencyFormatter.formatPercent(abs(total!!.change))
      val context = valueText.context
      val totalProfitAmountChange =
        if (NumberUtils.isPositive(total.change)) {
          context.getString(R.string.recap_increase, totalChangePercent)
        } else {
          context.getString(R.string.recap_decrease, totalChangePercent)
        }
      // Only the increase or decrease phrase is inserted, so only that phrase is colored green.
      val totalProfitAmountChangeTotalChangePercentProfitAmountChangeTotalChangePercentTotalProfit =
        context.getString(
          R.string.recap_profit_total,
          totalProfitAmountChange,
        )
      val recapProfitTotalProfitAmountChangeTotalChangePercentProfitAmountChangeTotalChangePercentTotalProfit =
        SpannableString(
          totalProfitAmountChangeTotalChangePercentProfitAmountChangeTotalChangePercentTotalProfit,
        )
      val color = getViewDimension(valueText, R.color.green)
      recapProfitTotalProfitAmountChangeTotalChangePercentProfitAmountChangeTotalChangePercentTotalProfit.colorSubstring(
        color,
        totalProfitAmountChange,
      )
      valueText.text =
        recapProfitTotalProfitAmountChangeTotalChangePercentProfitAmountChangeTotalChangePercentTotalProfit
      val profitAmount = formatters.currencyFormatter.formatCurrencyAmount(total.profit)
      val text =
        if (NumberUtils.isPositive(total.profit.amount)) {
          labelText.context.getString(2132018781, profitAmount)
        } else {
          labelText.context.getString(2132018782, profitAmount)
        }
      val recapProfitAmount = SpannableString(text)
      val color0 = getViewDimension(labelText, R.color.green)
      recapProfitAmount.colorSubstring(color0, profitAmount)
      labelText.text = recapProfitAmount
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return dirtyFlags != 0L
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      // 0x04 lies inside the 0x05 mask, so the next pass redraws all three views.
      dirtyFlags = 0x04L
    }
    requestRebind()
  }

  override fun onFieldChange(id: Int, componentRef: Any?, observableField: Int): Boolean {
    return false
  }


    // Only BR._all exists (no variable ids), so no variable is set through here.

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
