/*
 * Turns a set of lender companies and a list of per-company rates into display rows. A row is kept
 * only when its company has a rate and a status other than UNKNOWN, and rows follow the set's
 * iteration order. Every kept row starts underlined, and after the loop only the final row is
 * copied with underline turned off.
 */
package diversification2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import com.pritatec.data.common.model.getDisplayCountry
import com.pritatec.data.invest.model.LCStatus
import com.pritatec.data.invest.model.LenderCompanyDO
import com.pritatec.data.invest.model.getRatingDrawable
import com.pritatec.data.invest.model.getRatingRaw
import com.pritatec.invest.strategy.network.model.automated.DiversificationRatesDO

class DiversificationItemMapper: DiversificationItemMapperContract {
    override fun buildItems(
        minDiversification: Float,
        diversificationRates: DiversificationRatesDO,
        lenderCompanies: Set<LenderCompanyDO>
    ): List<DiversificationItem> {
        val items = mutableListOf<DiversificationItem>()

        // underline depends on position among the kept rows, so the last row shown has none.
        lenderCompanies.forEach { lenderCompany ->
            val rate = diversificationRates.rates.find { it.id == lenderCompany.id }

            // Each company is matched to the first rate with an equal id. A company with no rate
            // yields null and is dropped.
            val diversificationItem = rate?.let {
                DiversificationItem(
                    id = lenderCompany.id,
                    status = lenderCompany.status,
                    name = lenderCompany.name,
                    country = lenderCompany.country.code.getDisplayCountry(),
                    selected = ObservableBoolean(false),
                    lenderCompany = lenderCompany,
                    riskScore = lenderCompany.pritatecRiskScore.score,
                    rating = getRatingRaw(lenderCompany.pritatecRiskScore.score),
                    ratingDrawable = getRatingDrawable(lenderCompany.pritatecRiskScore.score),
                    underline = true,
                    minDiversification = minDiversification,
                    diversificationRate = ObservableFloat(it.rate)
                )
            }

            // Example: companies A, B and C, with rates only for A and C, and C marked UNKNOWN. B
            // has no rate and C is filtered out here, which leaves only A. A is then the last row,
            // so its underline is turned off.
            diversificationItem?.takeIf { it.status != LCStatus.UNKNOWN }?.let {
                items.add(it)
            }
        }

        // An empty list is left unchanged. The copy keeps the same observable objects as the row
        // it replaces.
        items.lastOrNull()?.let { items[items.lastIndex] = it.copy(underline = false) }
        return items
    }
}
