package diversification2

import com.pritatec.data.invest.model.LenderCompanyDO
import com.pritatec.invest.strategy.network.model.automated.DiversificationRatesDO

/** Builds the diversification screen's rows: one per lender company that has a rate. */
interface DiversificationItemMapperContract {
    fun buildItems(
        minDiversification: Float,
        diversificationRates: DiversificationRatesDO,
        lenderCompanies: Set<LenderCompanyDO>
    ): List<DiversificationItem>

    /** The same rows under the name the rate-reset path calls. */
    fun mapItems(
        minDiversification: Float,
        diversificationRates: DiversificationRatesDO,
        lenderCompanies: Set<LenderCompanyDO>
    ): List<DiversificationItem> = buildItems(minDiversification, diversificationRates, lenderCompanies)
}
