/*
 * Fills the loans story from loans: valueText gets a pluralized invested-loans sentence with the
 * count in green, labelText gets a loan-type sentence with the type name in green, and iconView
 * shows the loan-type drawable. All three are set in one executeBindings pass gated by the 0x05
 * mask. invalidateAll sets 0x04 and requests that pass.
 */
package app.recap.binding

import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.invest.ui.colorSubstring
import app.ui.view.getViewDimension

class LoansBinding(
  bindingComponent: androidx.databinding.DataBindingComponent,
  root: View,
  ivPrevArrow: ImageView,
  btPrev: TextView,
  btNext: TextView,
  contentLayout: ConstraintLayout,
) : StoryPortfolioLoansBinding(
  bindingComponent,
  root,
  ivPrevArrow,
  btPrev,
  btNext,
  contentLayout,
) {
  var dirtyFlags: Long = 0

  override fun executeBindings() {
    var dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    val loans = this.loans
    // Defaults used when loans is null: count 0 and resource ids 0.
    var loansCountCastInt = 0
    var loansCount = 0
    var loanTypeDrawableResCastInt = 0
    var loanTypeDrawableResCastInt0 = 0
    if ((dirtyFlags and 0x05L != 0L) && (loans != null)) {
      loansCount = loans.loansCount
      // Despite the names, loanTypeDrawableResCastInt holds the drawable id and
      // loanTypeDrawableResCastInt0 holds the string id read from loanTypeStringRes.
      loanTypeDrawableResCastInt = loans.loanTypeDrawableRes
      loanTypeDrawableResCastInt0 = loans.loanTypeStringRes
      loansCountCastInt = loansCount
    }
    if (dirtyFlags and 0x05L != 0L) {
      // The count picks the plural form and fills its argument. With loans null, the form for 0 is
      // formatted with 0.
      val loansCount = valueText.context.resources.getQuantityString(R.plurals.invested_loans, loansCountCastInt, loansCountCastInt)
      val context = valueText.context
      val contentDescription = context.getString(R.string.recap_invested_loans, loansCount)
      val recapInvestedLoans = SpannableString(contentDescription)
      val color = getViewDimension(valueText, R.color.green)
      recapInvestedLoans.colorSubstring(color, loansCount)
      valueText.text = recapInvestedLoans
      // The string id is resolved first so the type name can be both inserted into recap_loan_type
      // and colored on its own.
      val loanTypeDrawableResCastInt0Callcontext = labelText.context.getString(loanTypeDrawableResCastInt0)
      val loanTypeDrawableResCastInt0CallcontextLoanTypeDrawableResCastInt0CallcontextLoanTypeD =
        labelText.context
          .getString(
            R.string.recap_loan_type,
            loanTypeDrawableResCastInt0Callcontext,
          )
      val recapLoanTypeLoanTypeDrawableResCastInt0CallcontextLoanTypeDrawableResCastInt0CallcontextLoanTypeD =
        SpannableString(loanTypeDrawableResCastInt0CallcontextLoanTypeDrawableResCastInt0CallcontextLoanTypeD)
      val color0 = getViewDimension(labelText, R.color.green)
      recapLoanTypeLoanTypeDrawableResCastInt0CallcontextLoanTypeDrawableResCastInt0CallcontextLoanTypeD.colorSubstring(
        color0,
        loanTypeDrawableResCastInt0Callcontext,
      )
      labelText.text = recapLoanTypeLoanTypeDrawableResCastInt0CallcontextLoanTypeDrawableResCastInt0CallcontextLoanTypeD
      // The icon uses the drawable id read from loanTypeDrawableRes.
      iconView.setImageResource(loanTypeDrawableResCastInt)
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return dirtyFlags != 0L
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      // 0x04 matches the 0x05 mask, so the next pass rebuilds all three views.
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
