/*
 * One loan type row for the filter list; checked is observable, so toggling it updates the bound
 * view.
 */
package app.injection2

import androidx.databinding.ObservableBoolean
import com.pritatec.data.invest.model.LoanType

data class LoanTypeFilterItem(
    val type: LoanType,
    val name: String,
    val checked: ObservableBoolean
) {
    override fun toString(): String = "EvlaRexListLoanTypeModel(type=$type, name=$name, checked=$checked)"
}
