package app.wiring

import com.pritatec.data.invest.model.BuyBackOption
import com.pritatec.data.invest.model.LenderCompanyDO
import com.pritatec.data.invest.model.LoanType
import com.pritatec.data.invest.model.LoanTypeDO
import com.pritatec.data.invest.model.PrimaryFiltersDO
import com.pritatec.data.invest.model.PritatecScore
import com.pritatec.data.invest.model.remoteProperty

object EvlaRexConfigs {

    /**
     * The filter a new selection starts from, which lets through every lender offered: the scores,
     * buyback options and loan types the primary filters offer, and the statuses and countries of
     * the lenders. Only the numbered scores ("1" to "10") are taken, so SW is left out; the edit
     * flow adds it back when a chosen lender has that score.
     */
    @JvmStatic
    fun buildFilterConfig(lenderCompanies: List<LenderCompanyDO>, primaryFilters: PrimaryFiltersDO): EvlaRexConfig =
        EvlaRexConfig(
            pritatecScores = primaryFilters.pritatecRiskScore
                .mapNotNullTo(LinkedHashSet()) { option -> option.value.toIntOrNull()?.takeIf { it in 1..10 }?.let { PritatecScore.entries[it - 1] } },
            statuses = lenderCompanies.mapTo(LinkedHashSet()) { it.status },
            buybackOptions = primaryFilters.buyback.mapNotNullTo(LinkedHashSet()) { option ->
                when (option.value) {
                    "yes" -> BuyBackOption.WITH
                    "no" -> BuyBackOption.WITHOUT
                    else -> null
                }
            },
            countriesIso = lenderCompanies.mapTo(LinkedHashSet()) { it.country.code },
            loanTypes = primaryFilters.loanType.mapNotNullTo(LinkedHashSet()) { option ->
                LoanType.entries.firstOrNull { it != LoanType.UNKNOWN && it.remoteProperty == option.value }
                    ?.let { LoanTypeDO(it, option.name) }
            }
        )
}
