/*
 * Holder for the lender_company_rating row, exposing its typed binding to CashOutBindingBase
 * through binding().
 */
package dradanor.creation

import androidx.databinding.ViewDataBinding
import app.databinding.LenderCompanyRatingBinding

internal class LabelRangeViewHolder(val binding: LenderCompanyRatingBinding) : CashOutBindingBase(binding) {
    override fun binding(): ViewDataBinding = binding
}
